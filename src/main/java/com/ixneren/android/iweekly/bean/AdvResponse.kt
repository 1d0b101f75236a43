/*
 * Holds a mutable list of Adver entries, empty unless one is supplied.
 */
package com.ixneren.android.iweekly.bean

import java.util.ArrayList

data class AdvResponse(
    var adver: ArrayList<Adver> = arrayListOf())
