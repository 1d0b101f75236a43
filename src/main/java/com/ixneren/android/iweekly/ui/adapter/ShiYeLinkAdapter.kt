/*
 * Binds each link string to a row whose only bound view is an image. Tapping that image opens the
 * string through ArticleNavigator.openLink with the adapter's context.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.navigation.ArticleNavigator

class ShiYeLinkAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.shiye_link_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: String) {

        // The listener captures item from this bind and each rebind replaces it, so a recycled row
        // opens its current link.
        holder.itemView.findViewById<ImageView>(R.id.iv_pic).setOnClickListener {
            ArticleNavigator.openLink(context, item)
        }
    }
}
