/*
 * Builds user API addresses by appending a path under "user/" to ApiConfig.server().
 */
package cn.com.ralrinix.account;

import com.ixneren.android.iweekly.config.ApiConfig;

/**
 * Addresses of the user API, below the app's one user base URL.
 */
class UrlMaker {
    private static String url(String path) {
        // This is plain concatenation: getLoginUrl gives server() followed by "user/login", so
        // server() must end in a slash.
        return ApiConfig.server() + "user/" + path;
    }

    static String getLoginUrl() { return url("login"); }
    static String getLogoutUrl() { return url("logout"); }
    static String getOpenIdLoginUrl() { return url("openlogin"); }
    static String getSendCodeUrl() { return url("sendcode"); }
    static String getResetPasswordUrl() { return url("resetpassword"); }
    static String getChangePasswordUrl() { return url("changepassword"); }
    static String getAvatarUrl() { return url("avatar"); }
}
