package com.ixneren.android.iweekly.util

/**
 * Names of the folders that unpacked H5 ad packages live in.
 */
object PackageFolders {
    /** The package's folder name: the last path segment of its URL, without the extension. */
    @JvmStatic
    fun getPackageFolderName(url: String): String = url.substringAfterLast('/').substringBefore('?').substringBeforeLast('.')
}
