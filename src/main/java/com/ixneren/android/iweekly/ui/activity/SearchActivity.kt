/*
 * Runs a search screen that queries articles by text through iweeklyUrlApiService.searchTag and
 * lists the results, with a grid of fixed labels as quick queries. Tapping a label puts it into
 * the SearchView and submits it, so it takes the same onQueryTextSubmit path into searchArticles
 * as typed input. When a parsed response arrives, the label panel is hidden and the result panel
 * shown. Tapping a result opens ArticleDetailActivity and reports the click to Analytics, which
 * initViews initializes first.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.ArticleResponse
import com.ixneren.android.iweekly.net.iweeklyUrlApiService
import com.ixneren.android.iweekly.ui.adapter.SearchLabelAdapter
import com.ixneren.android.iweekly.ui.adapter.SearchResultAdapter

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

import com.ixneren.android.iweekly.util.withExtras
import com.ixneren.android.iweekly.resources.AppIds
import com.ixneren.android.iweekly.analytics.Analytics

class SearchActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * The same list feeds the label adapter and the click handler, which looks it up by position
     * to get the query text.
     */
    private val labels = arrayListOf("新闻", "风尚", "城市", "观点", "美容", "文化", "旅游")
    private val labelAdapter by lazy { SearchLabelAdapter(labels) }
    /**
     * Starts empty and is filled only by searchArticles.
     */
    private val resultAdapter by lazy { SearchResultAdapter(ArrayList()) }

    override fun getLayoutId(): Int = R.layout.activity_search

    @SuppressLint("DiscouragedPrivateApi")
    override fun initViews(savedInstanceState: Bundle?) {
        // Runs before any result click can call trackArticleClick.
        Analytics.init()
        findViewById<TextView>(AppIds.ResourceIds.tv_close).setOnClickListener(this)

        // Restyle the search field through SearchView's private mSearchPlate view
        val scls = findViewById<SearchView>(AppIds.ResourceIds.view_search).javaClass
        // Reads a non-public field by reflection. If the field does not exist, getDeclaredField
        // throws, the exception is printed, and the search plate keeps its default look while
        // search still works.
        try {
            val f = scls.getDeclaredField("mSearchPlate")
            f.isAccessible = true
            (f.get(findViewById<SearchView>(AppIds.ResourceIds.view_search)) as View).setBackgroundResource(R.drawable.bg_search)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Four columns, so the seven labels fill two rows: four, then three.
        findViewById<RecyclerView>(AppIds.ResourceIds.rv_search_label).setLayoutManager(GridLayoutManager(this, 4))
        findViewById<RecyclerView>(AppIds.ResourceIds.rv_search_label).setAdapter(labelAdapter)
        findViewById<RecyclerView>(AppIds.ResourceIds.rv_search_result).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(AppIds.ResourceIds.rv_search_result).setAdapter(resultAdapter)

        labelAdapter.setList(labels)
        // Passing true as the submit flag makes the SearchView call onQueryTextSubmit, so a label
        // tap runs searchArticles.
        labelAdapter.setOnItemClickListener { _, _, position ->
            findViewById<SearchView>(AppIds.ResourceIds.view_search).setQuery(labels[position], true)
        }

        // The third lambda parameter, named flags, is used as the item position in the adapter's
        // data.
        resultAdapter.setOnItemClickListener { adapter, _, flags ->
            val items = (adapter as SearchResultAdapter).data
            startActivity(
                Intent(this, ArticleDetailActivity::class.java).withExtras(
                    "link" to items[flags].weburl,
                    "articleId" to items[flags].articleid,
                    "from" to "1",
                    "tagName" to items[flags].tagname
                )
            )
            val article = items[flags]
            // articleid is passed in two argument slots; "page_search" names this screen as the
            // source of the click.
            Analytics.trackArticleClick(article.articleid, article.tagname, article.articleid, "page_search", "0")
        }

        findViewById<SearchView>(AppIds.ResourceIds.view_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchArticles()
                return true
            }
            // Returning false leaves text changes to the SearchView's default handling, so
            // searches run only on submit.
            override fun onQueryTextChange(newText: String?): Boolean { return false }
        })
    }

    override fun initData() {}

    override fun onClick(v: View?) {
        // Any click closes the screen; in this file tv_close is the only view that registers this
        // listener.
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun searchArticles() {
        // The query is read when the request is made, and "2" is passed unchanged as searchTag's
        // second argument.
        iweeklyUrlApiService.searchTag(
            findViewById<SearchView>(AppIds.ResourceIds.view_search).query.toString(),
            "2"
        ).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // An unsuccessful or empty response returns before the panels switch, and
                // onFailure does nothing, so in both cases the screen stays as it was.
                if (!response.isSuccessful || response.body() == null) return
                val result = GsonBuilder().create()
                    .fromJson(response.body()!!.string(), ArticleResponse::class.java)
                if (result != null) {
                    // The count is the number of articletag groups, while only the first group's
                    // articles are listed. With two groups the text says 2 and the list shows
                    // articletag[0].article. The query in the text is read again when the response
                    // arrives.
                    findViewById<TextView>(AppIds.ResourceIds.tv_search_result)
                        .text = "[${findViewById<SearchView>(AppIds.ResourceIds.view_search).query}] 搜索结果共${result.articletag.size}个"
                    if (result.articletag.isNotEmpty()) {
                        resultAdapter.setList(result.articletag[0].article)
                    } else {
                        // Passing null clears the list, so no results from an earlier search
                        // remain on screen.
                        resultAdapter.setList(null)
                    }
                } else {
                    resultAdapter.setList(null)
                    findViewById<TextView>(AppIds.ResourceIds.tv_search_result)
                        .text = "[${findViewById<SearchView>(AppIds.ResourceIds.view_search).query}] 搜索结果功共0个"
                }
                // Reached for any parsed or null result, so the panels switch even when nothing
                // was found.
                findViewById<LinearLayout>(AppIds.ResourceIds.ll_search_label).visibility = View.GONE
                findViewById<LinearLayout>(AppIds.ResourceIds.ll_search_result).visibility = View.VISIBLE
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }
}
