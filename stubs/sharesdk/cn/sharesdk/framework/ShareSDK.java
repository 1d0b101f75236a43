// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (ShareSDK is not served here): hands out
// the platforms by name, one each.
package cn.sharesdk.framework;

public class ShareSDK {
    private static final java.util.Map<String, Platform> PLATFORMS = new java.util.HashMap<>();

    public static Platform getPlatform(String name) {
        return PLATFORMS.computeIfAbsent(name, Platform::new);
    }
}
