package com.ixneren.android.iweekly.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts pages.
 */
object ActivityLauncher {
    @JvmStatic
    fun start(context: Context, clazz: Class<*>) = startWithBundle(context, clazz, null)

    @JvmStatic
    fun startWithBundle(context: Context, clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clazz)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
