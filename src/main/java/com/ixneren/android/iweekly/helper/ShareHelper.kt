package com.ixneren.android.iweekly.helper

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.databinding.CustomDialogLayoutBinding

/**
 * Dialogs that ask the user to choose (the privacy consent of the splash).
 */
object ShareHelper {

    /** A two-button dialog, shown at once; it can only be closed by one of the buttons. */
    class ChoiceDialog(activity: Activity) : Dialog(activity, R.style.dialog_style) {
        val binding: CustomDialogLayoutBinding = CustomDialogLayoutBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)
            setCancelable(false)
        }

        fun setOnAgreeListener(listener: () -> Unit) = binding.tvSure.setOnClickListener { listener() }

        fun setOnRejectListener(listener: () -> Unit) = binding.tvCancel.setOnClickListener { listener() }
    }

    @JvmStatic
    fun createDialog(activity: Activity, title: String, message: String, cancel: String, sure: String): ChoiceDialog? {
        if (activity.isFinishing) return null
        val dialog = ChoiceDialog(activity)
        dialog.binding.tvTitle.text = title
        dialog.binding.tvMessage.text = message
        dialog.binding.tvCancel.text = cancel
        dialog.binding.tvSure.text = sure
        dialog.show()
        return dialog
    }

    /** Shares an article through the system share sheet: [text] as the message, [title] as its subject. */
    @JvmStatic
    fun share(activity: Activity, title: String?, desc: String?, url: String?, thumb: String?, text: String?) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_SUBJECT, title ?: "")
            .putExtra(android.content.Intent.EXTRA_TEXT, text ?: url ?: "")
        activity.startActivity(android.content.Intent.createChooser(intent, title ?: ""))
    }
}
