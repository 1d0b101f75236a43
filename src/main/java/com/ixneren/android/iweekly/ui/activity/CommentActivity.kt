/*
 * Shows the comments for one article and lets the user post a comment, reply to a card or a nested
 * comment, toggle likes and open a detail screen. initViews reads the article id, wires the
 * listeners and calls loadComments, which fills the adapter and the shared userMap. Clicks store
 * commentMode, card and replyUid, and the send button later reads them to choose between
 * submitComment and sendReply. After a successful post the list reloads and the input bar folds
 * back to the placeholder. Sending and the like and reply icons open LoginActivity when the stored
 * uid is empty.
 */
package com.ixneren.android.iweekly.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Card
import com.ixneren.android.iweekly.bean.Comment
import com.ixneren.android.iweekly.bean.CommentResponse
import com.ixneren.android.iweekly.bean.User
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.iweeklyCardUrlApiService
import com.ixneren.android.iweekly.ui.adapter.CommentAdapter
import com.ixneren.android.iweekly.util.GhostFragment

import java.util.Calendar

import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.withExtras

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * Assigned only at the end of initViews; the !! uses in the click handlers depend on that
     * having run first.
     */
    private var inputMethodManager: InputMethodManager? = null
    var position: Int = 0
    /**
     * Starts at 0, which matches neither branch of the send switch, so pressing send before
     * choosing a mode does nothing past the empty-text check.
     */
    var commentMode: Int = 0 // 1-评论，2-评论某人
    /**
     * Read from the "articleId" extra with toString, so a missing extra becomes the text "null"
     * rather than staying empty.
     */
    private var articleId: String = ""
    private val adapter: CommentAdapter by lazy { CommentAdapter(this, arrayListOf()) }
    /**
     * Maps uid to User and is filled by loadComments; entries are only added or overwritten, so
     * users from earlier loads stay. Passed to the adapter and used for the detail screen's "user"
     * extra.
     */
    private val userMap = hashMapOf<String, User>()
    /**
     * The card last tapped. sendReply uses its id, and the image listener swaps it for a new Card
     * that carries only the comment's cardid.
     */
    var card: Card = Card()
    /**
     * The uid of the person being answered, sent as "ruid" by sendReply.
     */
    var replyUid: String = ""

    override fun initData() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.send_comment_real -> {
                // An empty stored uid is taken as signed out, and the user is sent to
                // LoginActivity instead.
                if(PreferenceStore.get("uid", "").toString().isNotEmpty()) {
                    if (findViewById<EditText>(R.id.comment_content_edit).text.toString().isEmpty()) {
                        "评论不能为空".showToast(this)
                        return
                    }
                    // Mode 1 posts a comment on the article and mode 2 posts a reply on the
                    // current card.
                    when (commentMode) {
                        1 -> {
                            submitComment()
                        }
                        2 -> {
                            // 评论某人
                            sendReply(card.id)
                        }
                    }
                }else {
                    startActivity(Intent(this@CommentActivity, LoginActivity::class.java).withExtras())
                }
            }
            R.id.tv_comment -> {
                // Opens the input bar for a comment on the article itself, hiding the placeholder
                // text.
                commentMode = 1
                findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.comment_layout).visibility = View.VISIBLE
                findViewById<EditText>(R.id.comment_content_edit).isFocusable = true
                findViewById<EditText>(R.id.comment_content_edit).requestFocus()
                inputMethodManager!!.showSoftInput(
                    findViewById<EditText>(R.id.comment_content_edit),
                    0
                )
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The id is used both to fetch comments and as "articleid" in submitComment.
        articleId = intent.getStringExtra("articleId").toString()
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.send_comment_real).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_comment).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "评论"
        findViewById<RecyclerView>(R.id.rv_comment).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_comment).adapter = adapter
        // These two ids are the ones handled by the child click listener below.
        adapter.addChildClickViewIds(R.id.iv_fav, R.id.iv_comment)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            this.position = position
            // card is replaced before the login check, so even a signed-out tap changes which card
            // a later reply targets.
            card = (adapter as CommentAdapter).data[position]
            if(PreferenceStore.get("uid", "").toString().isNotEmpty()) {
                when (view.id) {
                    R.id.iv_fav -> {
                        // The flag and icon flip at once, before the request; FavCallback ignores
                        // the outcome, so the local state is kept whatever the server answers.
                        if (card.isfav == 0) {
                            card.isfav = 1
                            // view is the tapped iv_fav itself, and findViewById on a view returns
                            // that view when its id matches.
                            view.findViewById<ImageView>(R.id.iv_fav).setImageResource(R.drawable.comment_like)
                            addFav(card)
                        } else {
                            card.isfav = 0
                            view.findViewById<ImageView>(R.id.iv_fav).setImageResource(R.drawable.comment_dislike)
                            cancelFav(card)
                        }
                    }
                    R.id.iv_comment -> {
                        commentMode = 2
                        replyUid = card.uid
                        findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.comment_layout).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.comment_content_edit).isFocusable = true
                        findViewById<EditText>(R.id.comment_content_edit).requestFocus()
                        // Toggles the keyboard rather than forcing it open as the tv_comment
                        // branch does.
                        inputMethodManager!!.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }else {
                startActivity(Intent(this@CommentActivity, LoginActivity::class.java).withExtras())
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            card = (adapter as CommentAdapter).data[position]
            // If the card's uid is not in userMap, Gson serializes the missing user as the text
            // "null".
            val bundle = arrayOf<Pair<String, Any?>>(
                "card" to Gson().toJson(card),
                "user" to Gson().toJson(userMap[card.uid])
            )
            val intent = Intent(this@CommentActivity, CommentDetailActivity::class.java).withExtras(*bundle)
            val fragmentManager = supportFragmentManager
            val ghost = GhostFragment()
            // Raising the shared counter gives each launch its own request code.
            ActivityLauncher.requestCode++
            ghost.prepareResult(ActivityLauncher.requestCode, intent) { intent ->
                intent?.let { loadComments() }
                fragmentManager.beginTransaction().remove(ghost).commitAllowingStateLoss()
            }
            // The fragment is added after prepareResult so its callback is already in place when
            // it starts the activity.
            fragmentManager.beginTransaction().add(ghost, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
        }
        // Taps on an image inside a nested comment set up a reply to that comment's author. There
        // is no login check here; the send button performs it.
        adapter.assignImageClickListener(object : CommentAdapter.OnImageClickListener {
            override fun onImageClick(position: Int, comment: Comment) {
                commentMode = 2
                card = Card()
                card.id = comment.cardid
                replyUid = comment.uid
                findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.comment_layout).visibility = View.VISIBLE
                findViewById<EditText>(R.id.comment_content_edit).isFocusable = true
                findViewById<EditText>(R.id.comment_content_edit).requestFocus()
                inputMethodManager!!.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        })
        // loadComments is asynchronous, so inputMethodManager is assigned before any of its
        // callbacks run.
        loadComments()
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Posts a reply to the given card, addressed to replyUid, using the current text of the input
     * field.
     */
    fun sendReply(cardId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("uid", PreferenceStore.get("uid", "").toString())
        jsonObject.put("cardid", cardId)
        // Time is sent in whole seconds, e.g. 1234567 ms becomes "1234".
        jsonObject.put("time", (Calendar.getInstance().timeInMillis / 1000).toString())
        jsonObject.put("content", findViewById<EditText>(R.id.comment_content_edit).text.toString())
        jsonObject.put("ruid", replyUid)
        var reqBodyText = jsonObject.toString()
        iweeklyCardUrlApiService.addComment("2", reqBodyText).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // On failure the bar folds and the keyboard hides, but the list is not reloaded.
                findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.comment_layout).visibility = View.GONE
                inputMethodManager!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.comment_content_edit).windowToken, 0)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Success depends only on HTTP status and a non-null body; the body content is not
                // checked.
                if (response.isSuccessful && response.body() != null) {
                    "发布成功".showToast(this@CommentActivity)
                    loadComments()
                    findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.comment_layout).visibility = View.GONE
                    inputMethodManager!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.comment_content_edit).windowToken, 0)
                }
            }
        })
    }

    /**
     * Handles favourite requests with empty handlers, so neither failure nor response changes the
     * UI.
     */
    private class FavCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        }
    }

    private class CancelFavCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

        }
    }

    /**
     * Same request shape as addFav, but with "delFav" and the cancel endpoint.
     */
    fun cancelFav(card: Card) {
        val jsonObject = JSONObject()
        jsonObject.put("uid", PreferenceStore.get("uid", "").toString())
        jsonObject.put("id", card.id)
        jsonObject.put("submit", "delFav")
        var reqBodyText = jsonObject.toString()
        iweeklyCardUrlApiService.cancelFavComment("2", reqBodyText).enqueue(CancelFavCallback())
    }

    /**
     * Sends the card id with submit "addFav" to the favourite endpoint.
     */
    fun addFav(card: Card) {
        val jsonObject = JSONObject()
        jsonObject.put("uid", PreferenceStore.get("uid", "").toString())
        jsonObject.put("id", card.id)
        jsonObject.put("submit", "addFav")
        var reqBodyText = jsonObject.toString()
        iweeklyCardUrlApiService.favComment("2", reqBodyText).enqueue(FavCallback())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment
    }

    /**
     * Fetches the article's cards and their users for the current uid. The list updates only when
     * error.no is 0; failures leave the screen as it is.
     */
    private fun loadComments() {
        iweeklyCardUrlApiService.getCommentData(articleId, "2", PreferenceStore.get("uid", "").toString()).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.body() != null) {
                    // The body can be read only once, so it is parsed straight into
                    // CommentResponse; the local name shadows the callback parameter.
                    val response = Gson().fromJson(response.body()!!.string(), CommentResponse::class.java)
                    if (response.error.no == 0) {
                        // Each listed user is copied into userMap before the list is replaced, so
                        // the adapter receives the merged map right after setList.
                        response.userList.user.forEach {
                            val user = User()
                            user.uid = it.uid
                            user.avatar = it.avatar
                            user.nickname = it.nickname
                            userMap[it.uid] = user
                        }
                        adapter.setList(response.card)
                        adapter.updateUserInfoMap(userMap)
                    }
                }
            }
        })
    }

    /**
     * Posts a comment on the article, with appid "20", the input text and the time in seconds.
     */
    fun submitComment() {
        val jsonObject = JSONObject()
        jsonObject.put("appid", "20")
        jsonObject.put("uid", PreferenceStore.get("uid", "").toString())
        jsonObject.put("articleid", articleId)
        jsonObject.put("contents", findViewById<EditText>(R.id.comment_content_edit).text.toString())
        jsonObject.put("time", (Calendar.getInstance().timeInMillis / 1000).toString())
        var reqBodyText = jsonObject.toString()
        iweeklyCardUrlApiService.submitComment("2", reqBodyText).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.body() != null) {
                    val jsonObject = JSONObject(response.body()!!.string())
                    // optString returns an empty string when "id" is absent, so a reply without an
                    // id counts as not posted and the bar stays open.
                    val id = jsonObject.optString("id")
                    if (id.isNotEmpty()) {
                        "发布成功".showToast(this@CommentActivity)
                        loadComments()
                        findViewById<RelativeLayout>(R.id.comment_layout).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
                        inputMethodManager!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.comment_content_edit).windowToken, 0)
                    }
                }
            }
        })
    }
}
