/*
 * List adapter that binds each row from fragment.originSubscribed by position rather than from the
 * item passed in, so that list must line up with the adapter's data. Each row gets an
 * asynchronously loaded icon, a subscribe icon for its state, a title, a description and a click
 * listener that toggles the state.
 */
package com.ixneren.android.iweekly;

import android.content.Context;

import cn.com.obrafen.model.SubscribeOrderList;

import java.util.List;

class SubscriptionListAdapter extends com.zhy.adapter.abslistview.CommonAdapter {
  SubscriptionListAdapter(SubscriptionListFragment fragment, Context context, int layoutId,
      List data) {
    super(context, layoutId, data);
    this.fragment = fragment;
  }

  final SubscriptionListFragment fragment;

  @Override
  protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, Object item, int position) {
    SubscribeOrderList.SubscribeColumn originInfo = fragment.originSubscribed.get(position);
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(originInfo.getUrl(), new IconImageLoadListener(this, holder));
    // Only "1" counts as subscribed; "0", null or any other value shows the not-subscribed icon.
    if ("1".equals(originInfo.getIssubscribe())) {
      holder.setImageResource(R.id.origin_subscribe, R.drawable.item_has_subscribe);
    } else {
      holder.setImageResource(R.id.origin_subscribe, R.drawable.item_has_not_subscribe);
    }
    // getEnName and getCnName are joined with four spaces.
    holder.setText(R.id.origin_title, originInfo.getEnName() + "    " + originInfo.getCnName());
    holder.setText(R.id.origin_desc, originInfo.getDesc());
    holder.setOnClickListener(R.id.gridView_item, new SubscribeToggleClickListener(this, position, holder));
  }
}
