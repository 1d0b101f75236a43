package com.ixneren.android.iweekly.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user that the bound e-mail address is not verified yet; shown as soon as it is made.
 */
class BindEmailDialog(context: Context, email: String?) {
    init {
        AlertDialog.Builder(context)
            .setTitle("邮箱未验证")
            .setMessage("请前往邮箱 ${email ?: ""} 完成验证")
            .setPositiveButton("确定", null)
            .show()
    }
}
