/*
 * Handles a user-info response for a UserCenterView. A LoginData with status code 0 and a
 * non-empty uid is marked auto-login, set on the view and saved along with its account and token.
 * Any other result clears the stored user. In every case a RefreshRunnable2 is posted, so the view
 * refreshes after this call returns.
 */
package cn.com.ralrinix.widget;

import android.os.Handler;
import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;

class UserInfoCallback implements DataCallback {
    final UserCenterView userCenterView;
    UserInfoCallback(UserCenterView userCenterView) {
        this.userCenterView = userCenterView;
    }

    @Override
    public void setData(Entry data) {
        if (data instanceof LoginData) {
            LoginData userInfo = (LoginData) data;
            // Both conditions must hold, so a code-0 response without a uid still clears the
            // stored user.
            if (userInfo.getStatus().getCode() == 0
                    && !TextUtils.isEmpty(userInfo.getUid())) {
                userInfo.setAutoLogin(true);
                userCenterView.userInfo = userInfo;
                UserStorage.saveUser(userCenterView.context, userCenterView.userInfo);
                UserStorage.saveAccountInfo(userCenterView.context,
                        userCenterView.userInfo.getAccount(),
                        userCenterView.userInfo.getToken());
            }
            else { // 获取数据失败，清空用户信息
                UserStorage.clearUser(userCenterView.context);
            }
        }
        else {
            UserStorage.clearUser(userCenterView.context);
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The refresh is queued rather than run inline.
        new Handler().post(new RefreshRunnable2(this));
    }
}
