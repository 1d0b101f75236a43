/*
 * Binds one row of the subscription list: the cover image, the state of the subscribe button, and
 * the CnName and EnName text. Row data is read from the activity's sortedColumns at the row
 * position, not from the item argument, so that list must stay index-aligned with the list given
 * to the constructor.
 */
package com.ixneren.android.iweekly;

import android.content.Context;


import java.util.List;

class SubscriptionItemAdapter extends com.zhy.adapter.abslistview.CommonAdapter {
    final NewSubscriptionListActivity activity;

    SubscriptionItemAdapter(NewSubscriptionListActivity activity, Context context, int layoutId, List itemList){
        super(context,layoutId,itemList);
        this.activity = activity;
    }
    @Override
    protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, Object item, int position) {
        // An empty URL shows the bundled default image; any other value, null included, goes to
        // Glide through SubscribeImageTarget.
        if ("".equals(activity.sortedColumns.get(position).getUrl())) {
            holder.setImageResource(R.id.subscribe_img, R.drawable.subscription_list_default);
        } else {
            SubscribeImageTarget target = new SubscribeImageTarget( this,
                    holder);
            com.bumptech.glide.Glide.with( activity).asBitmap().load(
                    activity.sortedColumns.get(position).getUrl())
                    .into(target);
        }
        // Default subscriptions always show the selected image and get no click listener. Other
        // rows show the unselected image when Issubscribe is "0", and the toggle listener is given
        // this adapter, the position and the holder.
        if (activity.sortedColumns.get(position).getDeaultsubscribe().equals("1")) {
            holder.setImageResource(R.id.subscribe_btn,
                    R.drawable.new_subscription_item_click);
        } else {
            if (activity.sortedColumns.get(position).getIssubscribe()
                    .equals("0"))
                holder.setImageResource(R.id.subscribe_btn,
                        R.drawable.new_subscription_disclicked);
            else
                holder.setImageResource(R.id.subscribe_btn,
                        R.drawable.new_subscription_item_click);
            holder.setOnClickListener(R.id.subscribe_btn, new SubscribeToggleListener(this,position, holder));
        }
        holder.setText(R.id.subscribe_cname,
                activity.sortedColumns.get(position).getCnName());
        // The English name is shown with a leading #, so Style appears as #Style.
        holder.setText(R.id.subscribe_ename,
                "#"+activity.sortedColumns.get(position).getEnName());
    }
}
