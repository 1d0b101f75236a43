/*
 * Shows purchasable goods as rows with the good's name and a price prefixed by "¥", keeping one
 * row selected at a time.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.PayListResponse
import kotlinx.android.synthetic.main.pay_list_item_layout.view.*

class PayListAdapter(arrayListOf: ArrayList<PayListResponse.Good>) :
    BaseQuickAdapter<PayListResponse.Good, BaseViewHolder>(R.layout.pay_list_item_layout) {

    // Layout position of the selected row. Because it starts at 0, the first row is selected
    // before any tap.
    var selectedPosition = 0
    var lastSelectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PayListResponse.Good) {
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.itemView.tv_item_GoodsName.text = item.goodName
        holder.itemView.tv_item_GoodsPrice.text = "¥" + item.showPrice

        // A tap marks its own view selected at once and rebinds only the previously selected row,
        // whose convert then clears the selection because the positions no longer match. Tapping
        // the row that is already selected rebinds that same row, and it stays selected.
        holder.itemView.setOnClickListener {
            holder.itemView.isSelected = true
            lastSelectedPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(lastSelectedPosition)
        }
    }
}
