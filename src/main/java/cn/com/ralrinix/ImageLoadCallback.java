/*
 * After a profile image loads, uploads the cached copy for this login. The path comes from
 * FileCache keyed by the login token, and the loaded bitmap, drawable and bytes are not used.
 */
package cn.com.ralrinix;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import cn.com.drararel.callback.ImageListener;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.FileCache;

class ImageLoadCallback implements ImageListener {
  final LoginActivity activity;
  final LoginData loginData;

  ImageLoadCallback(LoginActivity loginActivity, LoginData profile) {
    activity = loginActivity;
    loginData = profile;
  }

  @Override
  public void onLoaded(Bitmap bitmap, NinePatchDrawable npdDrawalbe, byte[] content) {
    String imgPath = FileCache.getImagePath(loginData.getToken());
    activity.uploadAvatar(loginData, imgPath);
  }

  /**
   * Start and failure are no-ops, so a failed load never triggers an upload.
   */
  @Override
  public void onStart() {
  }

  @Override
  public void onFailed() {
  }
}
