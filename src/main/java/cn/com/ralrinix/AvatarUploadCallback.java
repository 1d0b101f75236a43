/*
 * Turns the avatar upload reply into LoginActivity's next step. A status of "success" with a
 * non-empty avatar continues with syncUserProfile. Every other outcome shows a toast: a
 * non-success status uses the server's msg, and the other cases use a generic failure string.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.ApiResult;

/** 头像上传回调 */
class AvatarUploadCallback implements DataCallback {
  final LoginActivity loginActivity;
  final LoginData userInfo;

  AvatarUploadCallback(LoginActivity loginActivity, LoginData userInfo) {
    this.loginActivity = loginActivity;
    this.userInfo = userInfo;
  }

  @Override
  public void setData(Entry data) {
    String message = "";
    if (data instanceof ApiResult) {
      final ApiResult result = (ApiResult) data;
      if (result.getStatus().equals("success")) {
        if (!TextUtils.isEmpty(result.getAvatar())) {
          loginActivity.syncUserProfile(userInfo, result.getAvatar());
          return;
        }
      } else {
        message = result.getMsg();
      }
    }
    // This branch is also reached on success with an empty avatar, on a non-ApiResult reply, or on
    // a failure with an empty msg, so all of these get the generic text.
    if (TextUtils.isEmpty(message)) {
      message = loginActivity.getString(ResourceIds.StringRes.msg_avatar_upload_failed);
    }
    loginActivity.showToast(message);
  }
}
