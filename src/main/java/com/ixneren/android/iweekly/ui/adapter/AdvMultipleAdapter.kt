/*
 * Shows a list of Top ads, choosing a layout per item from its URL: addresses ending in ".mp4" get
 * the video layout, all others the image layout, and convert fills in only image rows. An image
 * row can host a vertical ViewPager2 whose adapter is a second AdvMultipleAdapter over
 * verticallist. Page selections from those inner pagers flow through the shared pageCallback to
 * whatever pageChangeListener holds at that moment. The hosting context must be an AdvActivity,
 * since inner-page clicks open links through it.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.view.View
import android.widget.ImageView

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Top
import com.ixneren.android.iweekly.ui.activity.AdvActivity

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

import com.ixneren.android.iweekly.util.AdTracker

import kotlin.jvm.JvmName

class AdvMultipleAdapter(data: ArrayList<Top>, private val verticallist: ArrayList<Top>) :
    BaseDelegateMultiAdapter<Top, BaseViewHolder>(data) {
    var viewPager: ViewPager2? = null
    var pageChangeListener: PageSelectListener? = null
    private val imageType = 1
    private val videoType = 2
    /**
     * One callback object serves every inner pager, so unregistering before registering in convert
     * keeps it on each pager at most once, even when a row is rebound.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageChangeListener?.onPageSelected2(position) ?: return
        }
    }

    init {

        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Top>() {
            override fun getItemType(data: List<Top>, position: Int): Int {

                // For example "a/b.mp4" maps to 2 and "a/b.jpg" to 1; the check is case-sensitive,
                // so ".MP4" counts as an image.
                return if (data[position].url.endsWith(".mp4")) videoType else imageType

            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(imageType, R.layout.adv_multiple_item_layout)?.addItemType(
                videoType, R.layout.adv_multiple_item_layout2
            )

        }
    }

    override fun convert(holder: BaseViewHolder, item: Top) {
        when (holder.itemViewType) {
            imageType -> {
                holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager).visibility = View.GONE

                Glide.with(context).load(item.url)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_item_pic))
                if (verticallist.size > 0) {
                    // Passing an empty vertical list stops the inner adapter from creating a pager
                    // of its own.
                    val adapter = AdvMultipleAdapter(verticallist, ArrayList())
                    holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager).visibility =
                        View.VISIBLE
                    if (holder.adapterPosition == 1) {
                        holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager).visibility =
                            View.VISIBLE
                    } else {
                        holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager).visibility =
                            View.GONE
                    }
                    holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager).adapter =
                        adapter
                    holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager).orientation =
                        ViewPager2.ORIENTATION_VERTICAL
                    // Opens on the second inner page without animation; ViewPager2 clamps the
                    // index, so with one item in verticallist it stays on page 0.
                    holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager)
                        .setCurrentItem(1, false)

                    // The index i comes from the inner adapter, whose data is verticallist, so it
                    // indexes verticallist directly; the click is reported before the link opens.
                    adapter.setOnItemClickListener { adapter, view, i ->
                        AdTracker.reportClick(verticallist[i].platformMonitoring)
                        (context as AdvActivity).openLink(verticallist[i].link)

                    }
                    holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager)
                        .unregisterOnPageChangeCallback(pageCallback)
                    holder.itemView.findViewById<ViewPager2>(R.id.item_viewpager)
                        .registerOnPageChangeCallback(pageCallback)
                }
            }
        }

    }

    @JvmName("setOnPageChangeListener1")
    fun assignPageChangeListener(b1: AdvMultipleAdapter.PageSelectListener?) {
        this.pageChangeListener = b1
    }

    /**
     * Uses the same rule as convert, but acts only on the viewPager field: position 1 shows it,
     * any other position hides it.
     */
    fun setPagerVisible(position: Int) {
        if (position == 1) {
            viewPager?.visibility = View.VISIBLE
        } else {
            viewPager?.visibility = View.GONE
        }
    }

    interface PageSelectListener {
        fun onPageSelected2(position: Int)
    }
}
