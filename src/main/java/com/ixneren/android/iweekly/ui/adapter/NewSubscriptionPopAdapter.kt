/*
 * Binds Articletag rows for the subscription pop-up, showing the English and Chinese names and a
 * status icon with three states. Default subscriptions get their own icon and a non-clickable row.
 * The other rows are clickable and show subscribed or not from issubscribe.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Articletag

class NewSubscriptionPopAdapter(
    data: ArrayList<Articletag>
) : BaseQuickAdapter<Articletag, BaseViewHolder>(R.layout.rv_subscription_pop_item_layout,data) {


    override fun convert(holder: BaseViewHolder, item: Articletag) {

        val iv_isSub = holder.itemView.findViewById<ImageView>(R.id.iv_isSub)
        holder.itemView.findViewById<TextView>(R.id.tv_enTagName).text = item.phoneColumnProperty.ename
        holder.itemView.findViewById<TextView>(R.id.tv_cnTagName).text = item.phoneColumnProperty.cname

        if (item.defaultsubscribe == "1") {
            iv_isSub.setImageResource(R.drawable.item_default_subscribe)
            holder.itemView.isClickable = false
            return
        }
        // This reset is required because a recycled view may still carry the false set for a
        // default row.
        holder.itemView.isClickable = true
        // Only "1" counts as subscribed. "0" or any other value shows the not-subscribed icon.
        if (item.issubscribe == "1") {
            iv_isSub.setImageResource(R.drawable.item_has_subscribe)
        } else {
            iv_isSub.setImageResource(R.drawable.item_has_not_subscribe)
        }
    }
}
