/*
 * Receives JPush SDK callbacks and logs most of them. Custom messages and arriving notifications
 * are stored in a map keyed by message id. Opened notifications and new registration ids are
 * forwarded to PushHandler, which does the actual app-side work. The tag, alias and mobile-number
 * callbacks only defer to the SDK base class. The SDK creates this receiver and drives it, so
 * which callback runs, and in what order, is decided by the SDK and not by this class.
 */
package com.ixneren.android.iweekly.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.HashMap;

import org.json.JSONException;

import com.ixneren.android.iweekly.common.PushHandler;

/**
 * 自定义接收器
 */
public class JGPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageService";
    private String jsonMessage="";

    /**
     * Keyed by message id, so a repeated id replaces the earlier payload instead of adding a
     * second entry.
     */
    private HashMap<String,String>jsonMessageMap=new HashMap<>();


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * Logs at error level so the event shows even under strict log filters; nothing else is done.
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Calls toString on the message, so this line assumes the SDK passes a non-null message.
        Log.e("push", "收到消息1" + customMessage.toString());
        // Stores the raw payload text of the custom message.
        jsonMessageMap.put(customMessage.messageId,customMessage.message);

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("push", "收到消息2" + notificationMessage.toString());
        // For notifications, the extras string is stored instead of the message body.
        jsonMessageMap.put(notificationMessage.msgId,notificationMessage.notificationExtras);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Log.e("push", "点击消息"+message.toString());
        Log.i("push", "android 推送 jPush" );
        // Extras go to PushHandler, which opens the article or link they name.
        PushHandler.handleNotificationClick(context, message.notificationExtras);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        if (context != null && registrationId != null) {
            PushHandler.handleRegistration(context, registrationId);
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
