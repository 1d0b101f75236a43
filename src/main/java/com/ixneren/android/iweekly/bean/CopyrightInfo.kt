/*
 * Combines update time, settings, contact and push data; list holds untyped items.
 */
package com.ixneren.android.iweekly.bean

data class CopyrightInfo (
        val updatetime : Int,
        val list: List<Any>,
        val setting : SettingInfo,
        val contact: Contact,
        val push: Push
)
