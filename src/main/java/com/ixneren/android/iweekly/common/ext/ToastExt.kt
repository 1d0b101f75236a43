package com.ixneren.android.iweekly.common.ext

import android.content.Context
import android.widget.Toast

/** Shows this text as a short toast. */
fun String.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
