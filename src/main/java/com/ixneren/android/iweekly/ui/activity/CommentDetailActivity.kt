/*
 * Shows one card with its author and the comments on it, and lets the signed-in user add a
 * comment, send a delete request for the card, or share its text. The card and its author arrive
 * as JSON strings in the intent extras. initViews parses them before calling loadComments, because
 * that request uses card.id. loadComments fills the adapter's list and rebuilds userMap, which is
 * then passed to the adapter with replaceUserInfoMap. postComment and deleteComment send JSON
 * bodies through iweeklyCardUrlApiService. A successful post reloads the list, and a successful
 * delete hands control back through ActivityLauncher.finishWithResult.
 */
package com.ixneren.android.iweekly.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Card
import com.ixneren.android.iweekly.bean.CommentResponse
import com.ixneren.android.iweekly.bean.User
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.iweeklyCardUrlApiService
import com.ixneren.android.iweekly.ui.adapter.CommentAdapter2

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_comment_detail.*

import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.DateFormatter
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.withExtras

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.ixneren.android.iweekly.helper.ShareHelper

class CommentDetailActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    /**
     * Set in initViews and force-unwrapped in onClick and in the post callbacks, so showing or
     * hiding the keyboard relies on initViews having run first.
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Created on first access, which is when initViews attaches it to rv_comment2.
     */
    private val commentAdapter by lazy { CommentAdapter2(this) }
    /**
     * Placeholder instances that initViews replaces with the parsed extras; until then card.id
     * holds whatever Card() defaults to.
     */
    var card = Card()
    var user = User()
    /**
     * Keyed by uid, so a user who appears again in a later reload overwrites their earlier entry.
     * The map is never cleared, so users from earlier loads stay in it.
     */
    val userMap = hashMapOf<String, User>()

    override fun getLayoutId() = R.layout.activity_comment_detail

    override fun initViews(savedInstanceState: Bundle?) {
        iv_delete.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_comment.setOnClickListener(this)
        send_comment_real.setOnClickListener(this)
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The extras are expected to hold JSON text for a Card and a User, which Gson turns back
        // into objects below.
        val card_s = intent.getStringExtra("card").toString()
        val user_s = intent.getStringExtra("user").toString()
        val gson = Gson()
        card = gson.fromJson(card_s, Card::class.java)
        user = gson.fromJson(user_s, User::class.java)
        tv_title.text = "评论"
        Glide.with(this@CommentDetailActivity).load(user.avatar)
            .circleCrop().into(iv_pic)
        tv_name.text = user.nickname
        tv_time.text = DateFormatter.format(card.time)
        tv_content.text = card.contents
        rv_comment2.layoutManager = LinearLayoutManager(this)
        rv_comment2.adapter = commentAdapter
        // Called last, so the layout manager and adapter are already attached when the
        // asynchronous response arrives.
        loadComments()
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Runs after initViews on first display and again when returning from LoginActivity, so a
        // login done there updates the delete icon.
        val uid = PreferenceStore.getString("uid", "").toString()
        // With no stored uid the visibility is left as it was, so the layout's own setting stays
        // in effect.
        if (uid.isNotEmpty()) {
            // Only the card's author sees the delete icon; for example, a stored uid "15" and
            // user.uid "15" show it, and any other uid hides it.
            if (user.uid == uid) {
                iv_delete.visibility = View.VISIBLE
            } else {
                iv_delete.visibility = View.GONE
            }
        }
    }

    private fun postComment(cardid: Int) {
        // time is in whole seconds, so 1700000000123 ms becomes "1700000000". cardid stays an Int
        // while the other values are strings.
        val map = mapOf(
            "uid" to PreferenceStore.getString("uid", "").toString(),
            "cardid" to cardid,
            "time" to (Calendar.getInstance().timeInMillis / 1000).toString(),
            "content" to comment_content_edit.text.toString()
        )
        // The map is copied key by key into a JSONObject, and its string form is sent as the
        // request body along with "2".
        val commentJson = JSONObject()
        commentJson.put("uid",map["uid"])
        commentJson.put("cardid",map["cardid"])
        commentJson.put("time",map["time"])
        commentJson.put("content",map["content"])
        val request = commentJson.toString()
        iweeklyCardUrlApiService.addComment("2", request).enqueue(object :
            Callback<ResponseBody> {
            // On a network failure the input bar collapses back to the tv_comment prompt and the
            // keyboard hides, with no message shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                tv_comment.visibility = View.VISIBLE
                comment_layout.visibility = View.GONE
                inputMethodManager!!.hideSoftInputFromWindow(comment_content_edit.windowToken, 0)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        "发布成功".showToast(this@CommentDetailActivity)
                        // The whole list is reloaded instead of the comment being inserted
                        // locally, so the new comment appears as the server returns it.
                        loadComments()
                        tv_comment.visibility = View.VISIBLE
                        comment_layout.visibility = View.GONE
                        inputMethodManager!!.hideSoftInputFromWindow(comment_content_edit.windowToken, 0)
                    }
                }
            }

        })
    }

    /**
     * Sends the stored uid and card.id with submit "delete". The response content is never read:
     * any successful response with a body finishes the screen.
     */
    fun deleteComment() {
        val map_delete = mapOf(
            "uid" to PreferenceStore.getString("uid", "").toString(),
            "id" to card.id,
            "submit" to "delete"
        )

        val commentJson = JSONObject()
        commentJson.put("uid",map_delete["uid"])
        commentJson.put("id",map_delete["id"])
        commentJson.put("submit",map_delete["submit"])

        val request_delete = commentJson.toString()
        iweeklyCardUrlApiService.deleteComment("2", request_delete).enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                "删除失败".showToast(this@CommentDetailActivity)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        ActivityLauncher.finishWithResult(this@CommentDetailActivity)
                    }
                }
            }

        })
    }

    /**
     * Requests every comment for card.id. On success it replaces the adapter's list, merges each
     * returned user into userMap, and hands the whole map to the adapter.
     */
    fun loadComments() {
        iweeklyCardUrlApiService.getCommentData2(card.id.toString(), "2")
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    "加载失败".showToast(this@CommentDetailActivity)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val gson = Gson()
                            // string() consumes the body, so it is read once into f and then
                            // parsed from that copy.
                            val f=it.string()
                            val data =
                                gson.fromJson(
                                    f,
                                    CommentResponse::class.java
                                )
                            commentAdapter.setList(data.comment)
                            for (dd in data.userList.user) {
                                // Each entry is rebuilt as a fresh User that carries only uid,
                                // avatar and nickname.
                                val user = User().apply {
                                    uid = dd.uid
                                    avatar = dd.avatar
                                    nickname = dd.nickname
                                }
                                userMap[dd.uid] = user
                            }
                            commentAdapter.replaceUserInfoMap(userMap)
                        }
                    }
                }

            })
    }


    /**
     * If v is null, its id is null, which matches no branch and so falls through to else.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_delete -> {
                // A visitor who is not logged in is sent to LoginActivity instead of having the
                // delete request sent.
                if (PreferenceStore.getString("uid", "").toString().isNotEmpty()) {
                    deleteComment()
                } else {
                    startActivity(Intent(this, LoginActivity::class.java).withExtras())
                }
            }
            R.id.iv_share -> {
                // Only card.contents is shared; the four other arguments are empty strings.
                ShareHelper.share(this, "", "", "", "", card.contents)
            }
            R.id.tv_comment -> {
                // Swaps the prompt for the input layout, then focuses the edit box and asks the
                // input method to show the keyboard.
                tv_comment.visibility = View.GONE
                comment_layout.visibility = View.VISIBLE
                comment_content_edit.isFocusable = true
                comment_content_edit.requestFocus()
                inputMethodManager!!.showSoftInput(comment_content_edit, 0)
            }
            R.id.send_comment_real -> {
                // The login check comes first and the empty check second, so a logged-out user is
                // sent to log in even when the text is blank.
                if (PreferenceStore.getString("uid", "").toString().isEmpty()) {
                    startActivity(Intent(this, LoginActivity::class.java).withExtras())
                } else if (comment_content_edit.text.toString().isNotEmpty()) {
                    postComment(card.id)
                } else {
                    "评论不能为空".showToast(this@CommentDetailActivity)
                }
            }
            else -> {
            }
        }

    }


}
