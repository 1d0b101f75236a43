package com.ixneren.android.iweekly.util

import android.content.Intent

/**
 * Intent extras for Java-style callers: fillExtras is Intent.withExtras.
 */
object IntentBuilder {
    @JvmStatic
    fun fillExtras(intent: Intent, vararg extras: Pair<String, Any?>): Intent = intent.withExtras(*extras)
}
