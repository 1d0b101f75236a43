package com.ixneren.android.iweekly.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Article
import kotlinx.android.synthetic.main.search_result_item_layout.view.*
import n9.ApiParamHelper

class SearchResultAdapter(arrayListOf: ArrayList<Article>)
    : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.search_result_item_layout) {
    override fun convert(holder: BaseViewHolder, item: Article) {
        val iv_item_Pic = holder.itemView.findViewById<ImageView>(R.id.iv_item_pic)!!
        holder.itemView.tv_item_title.text = item.title
        holder.itemView.tv_item_desc.text = item.desc
        // inputtime must be present and numeric. Null throws NullPointerException and non-numeric
        // text throws NumberFormatException.
        holder.itemView.tv_item_time.text = ApiParamHelper.formatTime(item.inputtime!!.toLong())

        // Only the first picture is loaded, with no placeholder. An empty picture list throws.
        Glide.with(context)
            .load(item.picture[0].url)
            .into(iv_item_Pic)
    }
}
