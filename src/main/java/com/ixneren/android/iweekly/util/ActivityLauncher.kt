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
    /** Request codes of the GhostFragment launches; each launch takes the next one. */
    var requestCode = 0

    /** Closes [activity] with RESULT_OK and the extras [extras] for the screen that started it. */
    @JvmStatic
    fun finishWithResult(activity: Activity, vararg extras: Pair<String, Any?>) {
        activity.setResult(Activity.RESULT_OK, Intent().withExtras(*extras))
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
