package com.ixneren.android.iweekly.cache

import cn.com.drararel.SlateApplication
import com.ixneren.android.iweekly.common.UserManager
import com.ixneren.android.iweekly.util.PreferenceStore

/**
 * Clears what the app keeps on disk.
 */
object DataCleaner {
    /** Deletes the app's cache folder content (images, web and ad files fetched before). */
    @JvmStatic
    fun clearCache() {
        SlateApplication.appContext.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Before a user's own data is fetched: the membership that an earlier account left is dropped. */
    @JvmStatic
    fun clearForUser(uid: String?) {
        PreferenceStore.putString(UserManager.KEY_END_TIME, "")
    }

    /** At logout: everything cached goes. */
    @JvmStatic
    fun clearAll() = clearCache()

    /** Images Glide keeps in memory. */
    @JvmStatic
    fun clearImageCache(context: android.content.Context) = com.bumptech.glide.Glide.get(context).clearMemory()

    /** What the WebViews fetched. */
    @JvmStatic
    fun clearWebViewCache(context: android.content.Context) = android.webkit.WebView(context).clearCache(true)

    @JvmStatic
    fun clearDiskCache(context: android.content.Context) = clearCache()

    /** Deletes the folder at [path] with all it holds. */
    @JvmStatic
    fun deleteFolder(path: String) = java.io.File(path).deleteRecursively()
}
