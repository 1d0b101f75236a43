package com.ixneren.android.iweekly.bean

import java.io.Serializable

/**
 * A sub-column of a column (articletag.sub_tag): its id filters the column's list.
 */
data class SubTag(
    var id: String = "",
    var name: String = ""
) : Serializable
