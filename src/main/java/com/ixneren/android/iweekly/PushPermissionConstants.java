package com.ixneren.android.iweekly;

public final class PushPermissionConstants {

    
    /**
     * Each name is the package name plus a suffix, e.g.
     * "com.ixneren.android.iweekly.permission.JPUSH_MESSAGE"; changing the package part changes
     * every name.
     */
    public static final class Permissions {
        public static final String PUSH_PROVIDER_PERMISSION = "com.ixneren.android.iweekly" + ".permission.PUSH_PROVIDER";

        public static final String PUSH_WRITE_PROVIDER_PERMISSION = "com.ixneren.android.iweekly" + ".permission.PUSH_WRITE_PROVIDER";

        public static final String PROCESS_PUSH_MSG_PERMISSION = "com.ixneren.android.iweekly" + ".permission.PROCESS_PUSH_MSG";

        public static final String JPUSH_MESSAGE_PERMISSION = "com.ixneren.android.iweekly" + ".permission.JPUSH_MESSAGE";

        public static final String MIPUSH_RECEIVE_PERMISSION = "com.ixneren.android.iweekly" + ".permission.MIPUSH_RECEIVE";
    }

}
