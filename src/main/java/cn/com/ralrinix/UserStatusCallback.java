package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

/**
 * The user's subscription status from the server, for the settings screen: an accepted answer
 * with an expiry time marks the user subscribed until then, any other answer leaves the stored
 * status as it is; the screen then shows what is stored.
 */
class UserStatusCallback implements DataCallback {
    final SettingActivity activity;

    UserStatusCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof LoginData && ((LoginData) entry).getStatus().getCode() == 0) {
            String expire = ((LoginData) entry).getExpireTime();
            if (!TextUtils.isEmpty(expire) && TextUtils.isDigitsOnly(expire)) {
                UserStorage.setBookStatus(activity, "1", Long.parseLong(expire) * 1000L);
            }
        }
        activity.updateBookStatus();
    }
}
