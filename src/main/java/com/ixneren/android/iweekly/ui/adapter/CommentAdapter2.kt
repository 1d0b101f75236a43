/*
 * Binds reply comments as a name prefix plus text, looking the author up by uid in userInfoMap.
 */
package com.ixneren.android.iweekly.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.bean.Comment
import com.ixneren.android.iweekly.bean.User

/***
*  评论详情页面-二级 适配器
 *
 *  */
class CommentAdapter2(mContext: Context) :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.comment_item2_layout) {
    /**
     * Empty until replaceUserInfoMap runs, so names stay blank until then.
     */
    var userInfoMap = HashMap<String, User>()
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Comment) {
        // The name shows as "nickname:  " only when the uid is in the map. Otherwise the name view
        // is cleared.
        userInfoMap[item.uid]?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = "${it.nickname}:  "
        } ?: run {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = ""
        }
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = item.content
    }

    /**
     * Replaces the map without a notify call, so rows already bound keep their old name text until
     * they are bound again.
     */
    fun replaceUserInfoMap(UserInfo2: HashMap<String, User>) {
        userInfoMap=UserInfo2
    }


}
