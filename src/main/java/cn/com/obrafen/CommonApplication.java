package cn.com.obrafen;

import cn.com.drararel.SlateApplication;

/**
 * Application layer of the common module: the install channel and the user's city and province.
 */
public class CommonApplication extends SlateApplication {
    public static String channel;
    public static String city;
    public static String province;
    /** The ad list loaded at start; the article lists place its ads. */
    public static cn.com.obrafen.model.AdvList A;

    /**
     * Sets {@link #channel}; the app's own application class reads it from the package.
     */
    public void initChannel() {
    }
}
