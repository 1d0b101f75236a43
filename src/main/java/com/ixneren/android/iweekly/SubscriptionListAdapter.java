package com.ixneren.android.iweekly;

import android.content.Context;

import cn.com.obrafen.model.SubscribeOrderList;

import java.util.List;

class SubscriptionListAdapter extends b.m.a.a.b_2 {
  SubscriptionListAdapter(SubscriptionListFragment fragment, Context context, int layoutId,
      List data) {
    super(context, layoutId, data);
    this.fragment = fragment;
  }

  final SubscriptionListFragment fragment;

  /**
   * Row data comes from fragment.originSubscribed by position, not from item, so that list must
   * stay index-aligned with the adapter data.
   */
  @Override
  protected void a(b.m.a.a.d_2 holder, Object item, int position) {
    SubscribeOrderList.SubscribeColumn originInfo = fragment.originSubscribed.get(position);
    b.k.a.b.f_2.g().a(originInfo.getUrl(), new IconImageLoadListener(this, holder));
    if ("1".equals(originInfo.getIssubscribe())) {
      holder.c(R.id.origin_subscribe, R.drawable.item_has_subscribe);
    } else {
      holder.c(R.id.origin_subscribe, R.drawable.item_has_not_subscribe);
    }
    holder.a(R.id.origin_title, originInfo.getEnName() + "    " + originInfo.getCnName());
    holder.a(R.id.origin_desc, originInfo.getDesc());
    // A new toggle listener is made on every bind, capturing this row's position and holder.
    holder.a(R.id.gridView_item, new SubscribeToggleClickListener(this, position, holder));
  }
}
