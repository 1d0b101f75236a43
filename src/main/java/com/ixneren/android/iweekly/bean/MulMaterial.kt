/*
 * Groups Top items into five position lists, each starting empty.
 */
package com.ixneren.android.iweekly.bean

import java.io.Serializable

/**
 * Java serialization of this class also requires every held Top to be serializable.
 */
data class MulMaterial(
        var top: ArrayList<Top> = ArrayList(),
        var mid: ArrayList<Top> = ArrayList(),
        var bottom: ArrayList<Top> = ArrayList(),
        var left: ArrayList<Top> = ArrayList(),
        var right: ArrayList<Top> = ArrayList()
) : Serializable
