/*
 * Shows each search label string as the text of one row. tv_search_label is the only view it
 * binds.
 */
package com.ixneren.android.iweekly.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import kotlinx.android.synthetic.main.search_label_item_layout.view.*

class SearchLabelAdapter(arrayListOf:ArrayList<String>)
    : BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_label_item_layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.tv_search_label.text = item
    }
}
