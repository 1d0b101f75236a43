package cn.com.obrafen.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Push of the older screens: the push service starts once the user has agreed to the privacy
 * terms (init, register) or turns push on in the settings, and stops when the user turns it off.
 */
public class PushHelper {
    private static PushHelper instance;

    public static synchronized PushHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    public void init(Context context) {
        JPushInterface.init(context);
    }

    public void register(Context context) {
        JPushInterface.init(context);
    }

    public void openPush(Context context) {
        JPushInterface.init(context);
        JPushInterface.resumePush(context);
    }

    public void closePush(Context context) {
        JPushInterface.stopPush(context);
    }
}
