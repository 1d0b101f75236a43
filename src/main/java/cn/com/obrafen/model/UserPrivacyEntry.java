package cn.com.obrafen.model;

import com.ixneren.android.iweekly.bean.SplashPrivacyResponse;

/**
 * The server's answer about the privacy agreement, as the older splash screens read it: code 0
 * with the agreement's version, zip and message (the current app's SplashPrivacyResponse).
 */
public class UserPrivacyEntry {
    private int code = -1;
    private SplashPrivacyResponse data;

    public int getCode() {
        return code;
    }

    public SplashPrivacyResponse getData() {
        return data;
    }

    @Override
    public String toString() {
        return "code=" + code + " data=" + data;
    }
}
