/*
 * Handles the server reply to an avatar upload. A success carrying a non-empty uid and avatar
 * stores the avatar for the account and applies it to the screen; every other outcome shows the
 * server's message or a generic upload-failed text.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.ApiResult;

class AvatarUploadCallback2 implements DataCallback {
    final UserInfoActivity activity;

    AvatarUploadCallback2(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        String msg = "";
        if (entry instanceof ApiResult) {
            ApiResult data = (ApiResult) entry;
            // Any status other than the exact string "success" keeps the server's message. A
            // success that lacks the uid or the avatar falls through with msg still empty, so the
            // generic text is shown.
            if (!data.getStatus().equals("success")) {
                msg = data.getMsg();
            } else if (!TextUtils.isEmpty(data.getUid()) && !TextUtils.isEmpty(data.getAvatar())) {
                UserStorage.saveAccountAvatar(
                        activity.context, activity.loginData.getAccount(), data.getAvatar()
                );
                activity.applyAvatar(
                        activity.loginData, data.getUid(), data.getAvatar(), false
                );
                return;
            }
        }
        activity.showMessage(TextUtils.isEmpty(msg)
                ? activity.getString(R.string.msg_avatar_upload_failed) : msg);
    }
}
