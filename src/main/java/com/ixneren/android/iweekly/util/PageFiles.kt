package com.ixneren.android.iweekly.util

import cn.com.drararel.SlateApplication
import java.io.File

/**
 * Files of the unpacked H5 ad packages, under the app's files folder.
 */
object PageFiles {
    private const val ENTRY_PAGE = "index.html"

    @JvmStatic
    fun getFolderPath(folderName: String): String = File(SlateApplication.appContext.filesDir, "adv/$folderName").path

    /** The package's entry page. */
    @JvmStatic
    fun getFileName(url: String): String = ENTRY_PAGE

    /** The file's text, or "" when it is missing. */
    @JvmStatic
    fun readFile(path: String): String = File(path).takeIf { it.isFile }?.readText() ?: ""
}
