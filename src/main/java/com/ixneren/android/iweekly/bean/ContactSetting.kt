/*
 * Holds only a read-only email string, with no default value.
 */
package com.ixneren.android.iweekly.bean

data class ContactSetting (val email : String)
