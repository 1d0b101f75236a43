package com.ixneren.android.iweekly.dialog

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ixneren.android.iweekly.bean.UserInfoResponse
import com.ixneren.android.iweekly.ui.activity.MineActivity

/**
 * Edits one text field of the profile, shown as soon as it is made: type 1 nickname, 2 signature,
 * 3 real name, 4 address. Saving hands the text to MineActivity.updateUserField(type, text).
 */
class InfoEditDialog(activity: MineActivity, type: Int, userInfo: UserInfoResponse) {
    init {
        val (title, value) = when (type) {
            1 -> "昵称" to userInfo.nickname
            2 -> "个人签名" to userInfo.desc
            3 -> "真实姓名" to userInfo.realname
            else -> "地址" to userInfo.address
        }
        val edit = EditText(activity)
        edit.setText(value)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(edit)
            .setPositiveButton("保存") { _, _ -> activity.updateUserField(type, edit.text.toString()) }
            .setNegativeButton("取消", null)
            .show()
    }
}
