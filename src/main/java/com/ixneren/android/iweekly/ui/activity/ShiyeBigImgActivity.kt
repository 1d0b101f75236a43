/*
 * Shows a horizontally paged gallery of Article items decoded from the JSON in the "data" intent
 * extra, opening at the "position" extra. initViews parses the list, hands it to the pager
 * adapter, jumps to the start page and binds its overlays. Each page change clears the shared
 * videoUrls and linkUrls lists before rebinding, so those lists always describe only the visible
 * page. onClick reads the pager's current item, or videoUrls[0], to open the panoramic viewer,
 * play a video or share.
 */
package com.ixneren.android.iweekly.ui.activity

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Article
import com.ixneren.android.iweekly.ui.adapter.ShiYeBigImgAdapter
import com.ixneren.android.iweekly.ui.adapter.ShiYeLinkAdapter
import com.ixneren.android.iweekly.util.ActivityLauncher.startActivity
import com.ixneren.android.iweekly.helper.ShareHelper
import java.lang.reflect.Type

class ShiyeBigImgActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {


    /**
     * Filled from the display metrics in initViews; nothing in this class reads it afterwards.
     */
    private var screenWidth = 0
    /**
     * Start page from the "position" extra, defaulting to 0; after setup, the pager's currentItem,
     * not this field, tracks the visible page.
     */
    private var currentPosition = 0

    private var jsonData: String = ""

    /**
     * Shared by the pager adapter, bindItem and onClick; stays empty when jsonData is empty.
     */
    private var articles: ArrayList<Article> = arrayListOf()

    private val bigImgAdapter: ShiYeBigImgAdapter by lazy { ShiYeBigImgAdapter(this, ArrayList()) }

    private val linkAdapter: ShiYeLinkAdapter by lazy { ShiYeLinkAdapter(ArrayList()) }


    /**
     * Order matters: articles must be parsed before setList and bindItem, because both read it.
     */
    override fun initViews(savedInstanceState: Bundle?) {

        jsonData = "${intent.getStringExtra("data")}"
        currentPosition = intent.getIntExtra("position", 0)

        findViewById<ImageView>(R.id.iv_share).setOnClickListener(this)
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(this)

        if (jsonData.isNotEmpty()) {
            val gson = Gson()
            // The anonymous TypeToken keeps the generic List<Article?> type, so Gson builds
            // Article objects instead of raw maps.
            val listType: Type = object : TypeToken<List<Article?>?>() {}.type
            articles = gson.fromJson(jsonData, listType)
        }


        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels

        findViewById<ViewPager2>(R.id.shiYeBig_viewpager).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        findViewById<ViewPager2>(R.id.shiYeBig_viewpager).adapter = bigImgAdapter
        bigImgAdapter.setList(articles)

        // Passing false jumps straight to the page without a scroll animation.
        findViewById<ViewPager2>(R.id.shiYeBig_viewpager).setCurrentItem(
            currentPosition,
            false
        )

        // The page callback is registered only after this jump, so the starting page's overlays
        // have to be bound by this direct call.
        bindItem(currentPosition)

        findViewById<ViewPager2>(R.id.shiYeBig_viewpager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // bindItem only appends to these lists, so without clearing, URLs from earlier
                // pages would pile up and videoUrls[0] could point to another page's video.
                videoUrls.clear()
                linkUrls.clear()
                bindItem(position)
            }
        })

        findViewById<ImageView>(R.id.iv_shiye_panoramic).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_shiye_video).setOnClickListener(this)

    }

    /**
     * Starts from a baseline of share visible and video and link hidden, then shows overlays only
     * where the current article calls for them.
     */
    private fun bindItem(position: Int): Unit {
        findViewById<ImageView>(R.id.iv_share).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_shiye_video).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_shiye_link).visibility = View.GONE
        // Other overlays are refreshed only for items with a non-empty articleid.
        if (articles[position].articleid.length> 0) {


            if (articles[position].is_panoramic == "1") {
                findViewById<ImageView>(R.id.iv_shiye_panoramic).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_shiye_panoramic).visibility = View.GONE
            }

            // Only articles whose property type is "6" have their links parsed; for other types,
            // video and link stay hidden.
            if (articles[position].property.type == "6") {
                // The first element of links is treated as a list of string maps; the "url" entry
                // of each map is sorted below.
                val links = articles[position].links as List<*>
                if (links.isNotEmpty()) {
                    // the first entry holds the link maps; their "url" values are either videos or plain links
                    (links[0] as List<LinkedTreeMap<String, String>>).forEach {


                        for ((key, value) in it) {
                            if (key == "url") {

                                // A url containing "video" or "mp4" counts as a video and is cut
                                // from its first "http" to the end, dropping any text before it.
                                // Every other url is added to linkUrls unchanged.
                                if (value.toString().contains("video") ||value.toString().contains("mp4")) {
                                    findViewById<ImageView>(R.id.iv_shiye_video).visibility =
                                        View.VISIBLE
                                    videoUrls.add(
                                        value.toString().substring(
                                            value.toString().indexOf("http"),
                                            value.toString().length
                                        )
                                    )
                                } else {
                                    linkUrls.add(value.toString())
                                    findViewById<RecyclerView>(R.id.rv_shiye_link).visibility =
                                        View.VISIBLE
                                }

                            }

                        }
                    }

                    // Decides the video icon once after the loop, from whether any video URL was
                    // collected for this page.
                    if (videoUrls.size > 0) {
                        findViewById<ImageView>(R.id.iv_shiye_video).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.iv_shiye_video).visibility =
                            View.GONE
                    }


                    if (linkUrls.size > 0) {

                        findViewById<RecyclerView>(R.id.rv_shiye_link).visibility = View.VISIBLE
                        // Layout manager and adapter are assigned again on each bind that finds
                        // links, and setList always receives the same linkUrls instance.
                        findViewById<RecyclerView>(R.id.rv_shiye_link).layoutManager =
                            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        findViewById<RecyclerView>(R.id.rv_shiye_link).adapter = linkAdapter
                        linkAdapter.setList(linkUrls)
                    } else {

                        findViewById<RecyclerView>(R.id.rv_shiye_link).visibility = View.GONE
                    }
                }


            }

        }
    }

    /**
     * Property initializers run during construction, before initViews, so both lists exist when
     * bindItem first uses them.
     */
    private val linkUrls: ArrayList<String> = arrayListOf()

    private val videoUrls: ArrayList<String> = arrayListOf()


    override fun getLayoutId(): Int {
        return R.layout.activity_shiye_big_img
    }

    override fun initData() {

    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_back -> finish()

            // Opens PanoramicActivity with the first picture URL of the article on the visible
            // page.
            R.id.iv_shiye_panoramic -> {

                startActivity<PanoramicActivity>(
                    "url" to articles[findViewById<ViewPager2>(R.id.shiYeBig_viewpager).currentItem].picture[0].url
                )
            }

            R.id.iv_shiye_video -> {

                // Plays the first video URL collected for the visible page; the icon is only shown
                // when bindItem found at least one.
                startActivity<OnlineVideoActivity>("vPath" to videoUrls[0])
            }

            R.id.iv_share -> {
                val title = articles[findViewById<ViewPager2>(R.id.shiYeBig_viewpager).currentItem].title
                val desc = articles[findViewById<ViewPager2>(R.id.shiYeBig_viewpager).currentItem].desc
                val weburl = articles[findViewById<ViewPager2>(R.id.shiYeBig_viewpager).currentItem].weburl
                // The last argument joins title, desc and weburl with spaces and fixed Chinese
                // labels into a single share text.
                ShareHelper.share(
                    this,
                    title,
                    desc,
                    weburl,
                    articles[findViewById<ViewPager2>(R.id.shiYeBig_viewpager).currentItem].picture[0].url,
                    title + "   " + desc + "   阅读全文:" + weburl + "--分享来自iweekly Android版"
                )
            }

        }
    }
}
