/*
 * Binds each Articletag into a subscription row with a Glide cover image, the cname, the ename
 * prefixed by "#", and a toggle icon. The icon is drawn from defaultsubscribe and issubscribe.
 * Tapping the icon on a row whose defaultsubscribe is "0" reports the adapter position and the
 * current issubscribe value to the registered SubscriptionChangeListener. The tap then flips the
 * icon locally.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Articletag
import cn.com.obrafen.util.DensityUtil

class NewSubscriptionAdapter(data: ArrayList<Articletag>) :
    BaseQuickAdapter<Articletag, BaseViewHolder>(R.layout.rv_subscription_item_layout, data) {

    @SuppressLint("SetTextI18n")
    interface SubscriptionChangeListener {
        fun onSubscriptionChanged(position: Int, isSubValue: String)
    }

    @set:JvmName("setOnPageChangeListener1")
    var listener: SubscriptionChangeListener? = null

    /**
     * Has the same effect as assigning listener directly. Passing null removes the callback, and
     * taps then only change the icon.
     */
    fun setOnSubscriptionChangeListener(listener: SubscriptionChangeListener?) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Articletag) {
        val iv_item_Pic = holder.itemView.findViewById<ImageView>(R.id.iv_item_pic)

        val btn_subscribe =
            holder.itemView.findViewById<ImageView>(R.id.btn_subscribe_item_select)

        // picture[0] throws when the column has no pictures. The placeholder shows while loading,
        // and the image is center-cropped before its corners are rounded with a radius of 8
        // converted by DensityUtil.dip2px.
        Glide.with(context)
            .load(item.phoneColumnProperty.picture[0].url)
            .placeholder(R.drawable.subscription_list_default)
            .transform(CenterCrop(), RoundedCorners(DensityUtil.dip2px(context, 8)))
            .into(iv_item_Pic)

        holder.itemView.findViewById<TextView>(R.id.tv_item_cname).text =
            item.phoneColumnProperty.cname

        holder.itemView.findViewById<TextView>(R.id.tv_item_ename).text =
            "#" + item.phoneColumnProperty.ename

        // defaultsubscribe "1" always shows the subscribed icon. Otherwise only issubscribe "0"
        // shows the unsubscribed icon, and "1" or any other value shows the subscribed one.
        if (item.defaultsubscribe == "1") {
            //默认订阅的栏目始终显示已订阅图标
            btn_subscribe.setImageResource(R.drawable.new_subscription_item_click)
        } else {
            if (item.issubscribe == "0") {
                btn_subscribe.setImageResource(R.drawable.new_subscription_disclicked)
            } else {
                btn_subscribe.setImageResource(R.drawable.new_subscription_item_click)
            }
        }

        btn_subscribe.setOnClickListener {
            // Only an exact "0" lets the tap through. "1" and any other value return early, even
            // though the display check above tests only for "1".
            if (item.defaultsubscribe != "0") return@setOnClickListener
            if (item.issubscribe == "1") {
                // adapterPosition is read at tap time, so it follows moves since binding. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener?.onSubscriptionChanged(holder.adapterPosition, item.issubscribe)
                btn_subscribe.setImageResource(R.drawable.new_subscription_disclicked)
            } else {
                listener?.onSubscriptionChanged(holder.adapterPosition, item.issubscribe)
                btn_subscribe.setImageResource(R.drawable.new_subscription_item_click)
            }
        }
    }
}
