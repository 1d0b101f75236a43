/*
 * On click, flips one subscription entry between "1" and "0" and swaps the row's subscribe icon to
 * match. The new state is written straight into fragment.originSubscribed.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class SubscribeToggleClickListener implements View.OnClickListener {
  final SubscriptionListAdapter adapter;
  final int position;
  final com.zhy.adapter.abslistview.ViewHolder holder;

  SubscribeToggleClickListener(SubscriptionListAdapter adapter, int position,
      com.zhy.adapter.abslistview.ViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // position is fixed when the row is bound. Values other than "1" or "0" are left unchanged,
    // and the icon is not touched.
    if (adapter.fragment.originSubscribed.get(position).getIssubscribe().equals("1")) {
      holder.setImageResource(R.id.origin_subscribe, R.drawable.item_has_not_subscribe);
      adapter.fragment.originSubscribed.get(position).setIssubscribe("0");
    } else if (adapter.fragment.originSubscribed.get(position).getIssubscribe().equals("0")) {
      holder.setImageResource(R.id.origin_subscribe, R.drawable.item_has_subscribe);
      adapter.fragment.originSubscribed.get(position).setIssubscribe("1");
    }
  }
}
