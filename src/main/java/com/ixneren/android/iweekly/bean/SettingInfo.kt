/*
 * Holds a footer list typed as Any, so callers must check element types.
 */
package com.ixneren.android.iweekly.bean

data class SettingInfo(
    val footer: ArrayList<Any>
)
