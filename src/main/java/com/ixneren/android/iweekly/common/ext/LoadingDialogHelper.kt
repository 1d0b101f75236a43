/*
 * Keeps at most one loading dialog per activity. The dialog is created on first use, shown again
 * on later calls while still reachable, and forgotten on dismiss. The fragment variants act on the
 * fragment's activity and do nothing when the fragment has none.
 */
package com.ixneren.android.iweekly.common.ext

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.databinding.LayoutCustomProgressDialogViewBinding
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * One loading dialog per activity.
 */
object LoadingDialogHelper {
    /**
     * Weak keys and weakly held dialogs keep this map from holding a finished activity or its
     * dialog in memory.
     */
    private val dialogs = WeakHashMap<Activity, WeakReference<Dialog>>()

    @JvmStatic
    fun showActivityLoading(activity: Activity, message: String) {
        if (activity.isFinishing) return
        // A dialog still in the map is reused. Otherwise a new one that cannot be cancelled by the
        // user is built and stored.
        val dialog = dialogs[activity]?.get() ?: Dialog(activity, R.style.dialog_style).apply {
            setContentView(LayoutCustomProgressDialogViewBinding.inflate(LayoutInflater.from(activity)).root)
            setCancelable(false)
        }.also { dialogs[activity] = WeakReference(it) }
        dialog.show()
    }

    @JvmStatic
    fun dismissActivityLoading(activity: Activity) {
        // The entry is removed while dismissing, so the next show builds a fresh dialog.
        dialogs.remove(activity)?.get()?.dismiss()
    }

    @JvmStatic
    fun showFragmentLoading(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.let { showActivityLoading(it, "") }
    }

    @JvmStatic
    fun dismissFragmentLoading(fragment: androidx.fragment.app.Fragment) {
        fragment.activity?.let { dismissActivityLoading(it) }
    }
}
