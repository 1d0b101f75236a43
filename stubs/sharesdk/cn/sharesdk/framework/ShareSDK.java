// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (ShareSDK is not served here): hands out
// the platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
