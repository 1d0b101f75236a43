package cn.com.ralrinix;

import cn.com.ralrinix.listener.OpenUiListener;
import cn.com.ralrinix.listener.ScrollListener;

/**
 * The listeners that the host app hands to the user module's pages.
 */
public class UserModelListeners {
    public static ScrollListener scrollStateListener;
    public static OpenUiListener openUiListener;
}
