package cn.com.ralrinix.helper;

import cn.com.drararel.SlateApplication;

/**
 * The app id that the user API requests send.
 */
public class UserConfig {
    public static int getAppId() {
        return SlateApplication.appId;
    }
}
