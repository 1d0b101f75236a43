/*
 * Wraps a single contact setting, which is required and read-only.
 */
package com.ixneren.android.iweekly.bean

data class Contact (
    val cs: ContactSetting)
