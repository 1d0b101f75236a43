// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (ShareSDK is not served here). The
// third-party services are not rebuilt, so log-in reports an error to the listener; a share is kept
// as the platform's last share and reported complete.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private ShareParams lastShare;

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

    public void share(ShareParams params) {
        lastShare = params;
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new java.util.HashMap<>());
        }
    }

    public ShareParams getLastShare() {
        return lastShare;
    }

    /** What a share hands to the platform. */
    public static class ShareParams {
        private String title, text, imageUrl, url;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setUrl(String url) { this.url = url; }
        public String getTitle() { return title; }
        public String getText() { return text; }
        public String getImageUrl() { return imageUrl; }
        public String getUrl() { return url; }
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " login is not available"));
        }
    }
}
