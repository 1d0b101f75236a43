// Stand-in for JPush's JPushMessage: the answer to an alias, tag or mobile number operation.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int errorCode;
    public int sequence;
}
