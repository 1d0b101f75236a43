package com.ixneren.android.iweekly.util

import android.content.Intent
import java.io.Serializable

/**
 * Intent extras as key-value pairs.
 */
fun Intent.withExtras(vararg extras: Pair<String, Any?>): Intent {
    extras.forEach { (key, value) ->
        when (value) {
            null -> putExtra(key, null as String?)
            is String -> putExtra(key, value)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> putExtra(key, value.toString())
        }
    }
    return this
}

/** The extra under [key], or [default] when the intent has none. */
fun Intent.getExtra(key: String, default: Any): Any = extras?.get(key) ?: default
