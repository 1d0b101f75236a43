// Stand-in for JPush's NotificationMessage: a displayed push notification and its extras (JSON).
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', title='" + notificationTitle
                + "', extras='" + notificationExtras + "'}";
    }
}
