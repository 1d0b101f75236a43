/*
 * Binds saved Article items to collect_item_layout, showing each article's first picture, title
 * and description.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Article

/**
 * 我的 收藏 适配器
 */
class CollectAdapter(context: Context, list: ArrayList<Article>) :
    BaseQuickAdapter<Article, BaseViewHolder>(R.layout.collect_item_layout, list) {
    /**
     * Kept for the Glide loads in convert.
     */
    val mContext: Context = context

    /**
     * The default image covers both the loading time and a failed load; title and desc are copied
     * as given.
     */
    override fun convert(holder: BaseViewHolder, item: Article) {
        // Only the first picture is shown. An article needs at least one picture.
        Glide.with(mContext).load(item.picture[0].url)
            .error(R.drawable.iweekly_default).placeholder(R.drawable.iweekly_default)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_pic))
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text = item.desc

    }
}
