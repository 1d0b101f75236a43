package com.ixneren.android.iweekly.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.google.gson.Gson
import com.ixneren.android.iweekly.bean.Article
import com.ixneren.android.iweekly.bean.Articletag
import com.ixneren.android.iweekly.bus.MessageBus
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.ui.activity.ActiveActivity
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity
import com.ixneren.android.iweekly.ui.activity.MainActivity
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.PreferenceStore

/**
 * Opens links: web pages in the app's web page screen, and push tags of the form
 * "tagname/articleid". App links: slate://web/URL and slate://webOnlyClose/URL open URL as a web
 * page, slate://article/TAGNAME/ARTICLEID the article, slate://tag/TAGNAME the column (its tab on
 * the main screen, or else its topic page through the zhuanti broadcast).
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
    fun openLink(context: Context, link: String) {
        val path = if (link.startsWith("slate://")) link.substring(8) else return openWebPage(context, link, "")
        val kind = path.substringBefore("/")
        val rest = path.substringAfter("/", "")
        val parts = parseNaTag(rest)
        when {
            kind == "web" || kind == "webOnlyClose" -> openWebPage(context, rest, "")
            kind == "article" && parts != null && parts.size == 2 -> openArticle(context, parts[0], parts[1])
            kind == "tag" && parts != null -> openColumn(context, parts[0])
        }
    }

    /** A link a page hands over as an article's: routed as [openLink] routes it. */
    @JvmStatic
    fun openArticle(context: Context, url: String) = openLink(context, url)

    /** One article of a column by its ids, as a push tag opens it. */
    @JvmStatic
    fun openArticle(context: Context, tagName: String, articleId: String) {
        val bundle = Bundle()
        bundle.putString("link", ApiConfig.getArticleUrl(articleId))
        bundle.putString("articleId", articleId)
        bundle.putString("from", "2")
        bundle.putString("tagName", tagName)
        ActivityLauncher.start(context, ArticleDetailActivity::class.java, bundle)
    }

    /** An article of a list: an ad opens its first source's web page, any other its detail page. */
    @JvmStatic
    fun openArticle(context: Context, article: Article) {
        val source = article.adver.sourceH.firstOrNull()
        if (!source?.weburl.isNullOrEmpty()) openWebPage(context, source!!.weburl!!, source.title ?: "")
        else if (article.articleid.isEmpty()) openLink(context, article.weburl)
        else {
            val bundle = Bundle()
            bundle.putString("link", article.weburl)
            bundle.putString("articleId", article.articleid)
            bundle.putString("from", "1")
            bundle.putString("tagName", article.tagname)
            ActivityLauncher.start(context, ArticleDetailActivity::class.java, bundle)
        }
    }

    /** A column of the main screen's tabs is selected there; any other opens as a topic page. */
    @JvmStatic
    fun openColumn(context: Context, tagName: String) {
        val columns = Gson().fromJson(PreferenceStore.getString("allSubList", "[]"), Array<Articletag>::class.java)
        if (columns.orEmpty().any { it.tagname == tagName && (it.defaultsubscribe == "1" || it.issubscribe == "1") }) {
            val message = Message.obtain()
            message.obj = tagName
            MessageBus.getInstance().post("selectColumn", message)
            val main = Intent(context, MainActivity::class.java)
            context.startActivity(main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            context.sendBroadcast(Intent("android.intent.action.zhuanti").setPackage(context.packageName).putExtra("tagname", tagName))
        }
    }

    /** The parts of a push tag, split at "/"; null for an empty tag. */
    @JvmStatic
    fun parseNaTag(tag: String?): Array<String>? =
        tag?.split("/")?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.toTypedArray()
}
