/*
 * Shows the user's favorite articles in a list and opens one when tapped. The list is fetched
 * again in every onResume through ActivityStack.getFavoriteList, so it is refreshed when the user
 * comes back from an article. initViews attaches the lazily created adapter to the RecyclerView
 * before the first resume fills it. A tap starts ArticleDetailActivity with the item's link, id
 * and tag and records the click.
 */
package com.ixneren.android.iweekly.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.FavArticleList
import com.ixneren.android.iweekly.ui.adapter.CollectAdapter
import java.util.ArrayList
import com.ixneren.android.iweekly.util.withExtras
import com.ixneren.android.iweekly.analytics.Analytics
import cn.com.obrafen.util.ActivityStack
import kotlinx.android.synthetic.main.activity_collect.*

class CollectActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    var gson = Gson()
    // Created on first access in initViews and shared with the favorites callback, which replaces
    // its list.
    val adapter by lazy {
        CollectAdapter(this@CollectActivity, ArrayList())
    }

    // Only the back button is registered with this listener, so any click here closes the screen.
    override fun onClick(view: View?) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_collect

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        loadFavorites()
    }

    private fun loadFavorites() {
        ActivityStack.getInstance().getFavoriteList(object : ActivityStack.OnFavoriteListListener {
            override fun onResult(success: Boolean, list: FavArticleList?) {
                // A result that arrives while the screen is closing is dropped, so the adapter of
                // a closing activity is not updated.
                if (isFinishing) {
                    return
                }
                // The success flag is not checked, so a failed call with a null list passes null
                // to setList.
                adapter.setList(list?.list)
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        Analytics.trackFavoritePage()
        iv_back.setOnClickListener(this)
        tv_title.text = "我的收藏"
        rv_Collect.layoutManager = LinearLayoutManager(this)
        rv_Collect.adapter = adapter
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val mData = (clickedAdapter as CollectAdapter).data
            startActivity(
                Intent(this, ArticleDetailActivity::class.java).withExtras(
                    "link" to mData[position].weburl,
                    "articleId" to mData[position].articleid,
                    "from" to "1",
                    "tagName" to mData[position].tagname
                )
            )
            Analytics.trackArticleClick(
                mData[position].articleid,
                mData[position].tagname,
                mData[position].articleid,
                "page_favorite",
                "0"
            )
        }
    }
}
