package com.ixneren.android.iweekly.cache

import cn.com.drararel.SlateApplication

/**
 * Clears what the app keeps on disk.
 */
object DataCleaner {
    /** Deletes the app's cache folder content (images, web and ad files fetched before). */
    @JvmStatic
    fun clearCache() {
        SlateApplication.appContext.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
