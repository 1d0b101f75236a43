package com.ixneren.android.iweekly.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixneren.android.iweekly.util.withExtras

/**
 * Starts pages.
 */
object ActivityLauncher {
    /** The last request code handed to a screen started for a result. */
    @JvmStatic
    var requestCode = 0

    /** Finishes a screen started for a result, answering RESULT_OK (the caller reloads). */
    @JvmStatic
    fun closeActivity(activity: Activity) {
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }

    @JvmStatic
    fun start(context: Context, clazz: Class<*>) = start(context, clazz, null)

    @JvmStatic
    fun start(context: Context, clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clazz)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    inline fun <reified T : Activity> startActivity(context: Context, vararg extras: Pair<String, Any?>) =
        context.startActivity<T>(*extras)

    @JvmName("startActivityFrom")
    inline fun <reified T : Activity> Context.startActivity(vararg extras: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java).withExtras(*extras)
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
