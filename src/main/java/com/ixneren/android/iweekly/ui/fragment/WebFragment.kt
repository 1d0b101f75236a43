/*
 * Hosts a web page in a fragment whose title bar, title text, start URL and share payload all come
 * from its arguments Bundle. newInstance writes those keys and initView reads them back. Views are
 * found lazily through a per-fragment id cache, which onDestroyView empties after destroying the
 * WebView.
 */
package com.ixneren.android.iweekly.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseFragment
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Share
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebView
import com.ixneren.android.iweekly.util.AdTracker
import com.ixneren.android.iweekly.helper.ShareHelper

class WebFragment: BaseFragment<BaseViewModel>() {

    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById; only
     * successful lookups are stored, and the map must be emptied whenever the view hierarchy goes
     * away.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        // The keys written here must match the ones initView reads; the share string is later
        // parsed by AdTracker.fromJson into a Share when the share icon is tapped.
        fun newInstance(hasTitle: Boolean, showTitle: String, share: String, openUrl: String): WebFragment {
            val fragment = WebFragment()
            //设置参数
            val args = Bundle()
            args.putBoolean("hasTitle", hasTitle) // 是否有标题
            args.putString("showTitle", showTitle) //  显示的标题
            args.putString("share", share) //  分享内容
            args.putString("openUrl", openUrl) //  打开URL
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {

        val hasTitle = arguments?.getBoolean("hasTitle") // 是否有标题
        val showTitle = arguments?.getString("showTitle").toString() //  显示的标题
        val share = arguments?.getString("share").toString() //  分享内容
        val openUrl = arguments?.getString("openUrl").toString() //  打开URL

        // A missing argument leaves hasTitle null, which falls to the hidden branch just like
        // false.
        if (hasTitle == true) {
            (getCachedView(R.id.rl_web_title) as RelativeLayout).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.rl_web_title) as RelativeLayout).visibility = View.GONE
        }

        if (showTitle.isNotEmpty()) {
            (getCachedView(R.id.tv_web_title) as TextView).text = showTitle
        }

        if (openUrl.isNotEmpty()) {
            (getCachedView(R.id.fg_webView) as WBWebView).loadUrl(openUrl)
        }

        (getCachedView(R.id.iv_web_share) as ImageView).setOnClickListener {
            // The payload is parsed on each tap rather than once in initView; its four fields feed
            // both the structured share and a combined text of title, description and link.
            val s : Share = AdTracker.fromJson(share, Share::class.java)
            val sTitle = s.title
            val sDesc = s.desc
            val sUrl = s.url
            val sThumb = s.thumb

            ShareHelper.share(requireActivity(),
                sTitle,
                sDesc,
                sUrl,
                sThumb,
                "$sTitle   $sDesc   阅读全文:$sUrl--分享来自iweekly Android版")

        }
    }



    override fun getLayoutId(): Int {
        return R.layout.web_fragment_layout
    }

    override fun initData() {

    }

    /**
     * The WebView is destroyed first, while the fragment view can still be searched if it was
     * never cached; the cache is cleared last so a later initView looks views up in the new
     * hierarchy instead of reusing dead ones.
     */
    override fun onDestroyView() {
        (getCachedView(R.id.fg_webView) as? WBWebView)?.destroy()
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getCachedView(viewId: Int): View? {

        // The return inside the lambda leaves getCachedView itself with null, so a missing view or
        // an absent root view is never stored and is looked up again on the next call.
        return viewCache.getOrPut(viewId) {
            getView()?.findViewById(viewId) ?: return null
        }
    }
}
