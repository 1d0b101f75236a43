package cn.com.ralrinix.account;

/**
 * Kinds of account binding and verification that the user screens start.
 */
public class RequestCode {
    public static final int BIND_QQ = 1;
    public static final int BIND_WEIBO = 2;
    public static final int BIND_EMAIL = 3;
    public static final int VERIFY_EMAIL = 4;
    public static final int BIND_PHONE = 5;
    public static final int BIND_WECHAT = 6;
}
