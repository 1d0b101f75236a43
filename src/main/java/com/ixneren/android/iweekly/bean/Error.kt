/*
 * Holds an error number and description, both mutable, defaulting to zero and empty.
 */
package com.ixneren.android.iweekly.bean

data class Error(var no: Int = 0
                 , var desc: String = "")
