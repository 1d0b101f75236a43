// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is not served here). The
// third-party services are not rebuilt, so every action reports an error to the listener.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " login is not available"));
        }
    }
}
