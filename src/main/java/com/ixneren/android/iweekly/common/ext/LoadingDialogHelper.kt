package com.ixneren.android.iweekly.common.ext

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.databinding.LayoutCustomProgressDialogViewBinding
import java.util.WeakHashMap

/**
 * One loading dialog per activity.
 */
object LoadingDialogHelper {
    private val dialogs = WeakHashMap<Activity, Dialog>()

    @JvmStatic
    fun showActivityLoading(activity: Activity, message: String) {
        if (activity.isFinishing) return
        val dialog = dialogs.getOrPut(activity) {
            Dialog(activity, R.style.dialog_style).apply {
                setContentView(LayoutCustomProgressDialogViewBinding.inflate(LayoutInflater.from(activity)).root)
                setCancelable(false)
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun dismissActivityLoading(activity: Activity) {
        dialogs.remove(activity)?.dismiss()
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
