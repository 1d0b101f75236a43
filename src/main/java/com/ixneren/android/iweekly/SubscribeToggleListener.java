/*
 * Click handler for one subscription row's button. It toggles the column's subscribe flag between
 * "0" and "1" and swaps the button image to match.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import com.zhy.adapter.abslistview.ViewHolder;

class SubscribeToggleListener implements View.OnClickListener {

    final SubscriptionItemAdapter adapter ;

    /**
     * Index into sortedColumns captured when the row was bound; it must still match that list when
     * clicked.
     */
    final int position ;

    final ViewHolder holder ;

    SubscribeToggleListener(SubscriptionItemAdapter adapter,int position,ViewHolder holder) {
        this.adapter = adapter ;

        this.position = position ;

        this.holder = holder ;
    }

    @Override
    public void onClick(View view) {
        // Columns subscribed by default stay subscribed: the click only redraws the selected image
        // and leaves the flag unchanged.
        if (adapter.activity.sortedColumns.get(position).getDeaultsubscribe()
                .equals("1")) {
            holder.setImageResource(R.id.subscribe_btn,
                    R.drawable.new_subscription_item_click);
        } else {
            // Only "0" counts as unsubscribed; any other value, including "1", is set to "0" and
            // shown as unselected.
            if (adapter.activity.sortedColumns.get(
                    position).getIssubscribe().equals("0")) {
                adapter.activity.sortedColumns.get(
                        position).setIssubscribe("1");
                holder.setImageResource(R.id.subscribe_btn,
                        R.drawable.new_subscription_item_click);

            } else {
                adapter.activity.sortedColumns.get(
                        position).setIssubscribe("0");
                holder.setImageResource(R.id.subscribe_btn,
                        R.drawable.new_subscription_disclicked);
            }
        }
    }
}
