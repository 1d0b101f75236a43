package com.ixneren.android.iweekly.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Headless fragment that starts a stored intent for result once it is
 * attached and forwards the result data to a stored callback.
 */
class GhostFragment : Fragment() {
    private var requestCode: Int = -1

    private var pendingIntent: Intent? = null

    private var resultCallback: ((Intent?) -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // start the pending request as soon as the fragment is attached
        pendingIntent?.let {
            startActivityForResult(it, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode) {
            // The callback gets null unless the result is RESULT_OK with data, so a cancel and a
            // missing result look the same to the caller.
            resultCallback?.invoke(
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data
                } else {
                    null
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so a detached fragment keeps no intent or callback alive.
        pendingIntent = null
        resultCallback = null
    }

    /**
     * Must be called before the fragment is attached, because onAttach only starts the intent
     * stored here and nothing starts it later.
     */
    fun prepareResult(
        requestCode: Int,
        pendingIntent: Intent,
        resultCallback: (data: Intent?) -> Unit
    ) {
        this.requestCode = requestCode
        this.pendingIntent = pendingIntent
        this.resultCallback = resultCallback
    }
}
