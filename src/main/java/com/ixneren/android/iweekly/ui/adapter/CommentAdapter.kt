/*
 * Binds top-level comment cards, each with its author, text, time, like state and its own nested
 * list of replies. Author details come from userInfoMap, which callers replace through
 * updateUserInfoMap. Every bind builds a fresh CommentAdapter2 for the row and starts a network
 * request whose CommentLoadCallback fills that nested adapter once a response arrives, so
 * rebinding a row fetches its replies again. Taps on a reply are handed to imageClickListener
 * along with the Comment.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Card
import com.ixneren.android.iweekly.bean.Comment
import com.ixneren.android.iweekly.bean.User
import com.ixneren.android.iweekly.net.getIweeklyCardUrlApiService

import com.ixneren.android.iweekly.util.DateFormatter

import kotlin.jvm.JvmName

/**
 * 评论详情页 适配器
 */
class CommentAdapter(context: Context, list: ArrayList<Card>) :
    BaseQuickAdapter<Card, BaseViewHolder>(R.layout.comment_item_layout, list) {
    val mContext: Context = context
    var imageClickListener: OnImageClickListener? = null
    /**
     * Keyed by uid; starts empty, so rows bound before a map is supplied show no avatar or name.
     */
    var userInfoMap = HashMap<String, User>()
    override fun convert(holder: BaseViewHolder, item: Card) {


        // If there is no entry for the uid, the avatar and name views are cleared.
        userInfoMap[item.uid]?.let {
            Glide.with(mContext).load(it.avatar).circleCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_pic))
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = it.nickname
        } ?: run {
            Glide.with(mContext).clear(holder.itemView.findViewById<ImageView>(R.id.iv_pic))
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = ""
        }
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = item.contents
        holder.itemView.findViewById<TextView>(R.id.tv_time).text =
            DateFormatter.format(item.time)
        // Only the value 1 counts as liked; any other value shows the unliked icon.
        if (item.isfav == 1) {
            holder.itemView.findViewById<ImageView>(R.id.iv_fav)
                .setImageResource(R.drawable.comment_like)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_fav)
                .setImageResource(R.drawable.comment_dislike)
        }


        //下级评论布局
        val adapter = CommentAdapter2(mContext)
        // A new layout manager and adapter are set on each bind, replacing whatever the recycled
        // row held.
        holder.itemView.findViewById<RecyclerView>(R.id.rv_comment2).layoutManager =
            LinearLayoutManager(mContext)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_comment2).adapter = adapter
        // The position i indexes the nested adapter's data, not the outer card list.
        adapter.setOnItemClickListener { adapter, view, i ->
            val commentBean = (adapter as CommentAdapter2).data[i]
            imageClickListener?.onImageClick(i, commentBean)
        }
        //  获取二级评论数据
        getIweeklyCardUrlApiService().getCommentData2(
            item.id.toString(),
            "2"
        ).enqueue(CommentLoadCallback(adapter))


    }

    interface OnImageClickListener {
        fun onImageClick(position: Int, comment: Comment)
    }

    @JvmName("setOnImageClickListener1")
    fun assignImageClickListener(a: CommentAdapter.OnImageClickListener?) {
        this.imageClickListener = a
    }

    /**
     * Swaps the map reference without notifying, so only rows bound afterwards use the new
     * entries.
     */
    fun updateUserInfoMap(userInfoMap: HashMap<String, User>) {
        this.userInfoMap = userInfoMap
    }
}
