package com.ixneren.android.iweekly.navigation

import android.content.Context
import android.os.Bundle
import com.ixneren.android.iweekly.bean.Article
import com.ixneren.android.iweekly.ui.activity.ActiveActivity
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity
import com.ixneren.android.iweekly.util.ActivityLauncher

/**
 * Opens links: web pages in the app's web page screen, and push tags of the form
 * "tagname/articleid".
 */
object ArticleNavigator {

    @JvmStatic
    fun openWebPage(context: Context, url: String, title: String) {
        val bundle = Bundle()
        bundle.putString("from_splash_url", url)
        bundle.putString("web_title", title)
        ActivityLauncher.start(context, ActiveActivity::class.java, bundle)
    }

    @JvmStatic
    fun openLink(context: Context, link: String) = openWebPage(context, link, "")

    /** An article page by its URL. */
    @JvmStatic
    fun openArticle(context: Context, url: String) {
        val bundle = Bundle()
        bundle.putString("link", url)
        ActivityLauncher.start(context, ArticleDetailActivity::class.java, bundle)
    }

    /** An article of a list: an ad opens its first source's web page, any other its detail page. */
    @JvmStatic
    fun openArticle(context: Context, article: Article) {
        val source = article.adver.sourceH.firstOrNull()
        if (!source?.weburl.isNullOrEmpty()) openWebPage(context, source!!.weburl!!, source.title ?: "")
        else openArticle(context, article.weburl)
    }

    /** The parts of a push tag, split at "/"; null for an empty tag. */
    @JvmStatic
    fun parseNaTag(tag: String?): Array<String>? =
        tag?.split("/")?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.toTypedArray()
}
