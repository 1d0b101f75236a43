// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (ShareSDK is not served here): the
// stored session of a platform, empty since no platform is ever authorised.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserName() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String exportData() {
        return "{}";
    }
}
