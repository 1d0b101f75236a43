/*
 * Receives JPush callbacks, logs each one, and keeps custom message bodies and arrived
 * notification extras in an in-memory map keyed by message ID. Opened notifications hand their
 * extras to PushHandler. Registration IDs go to PushHandler only when both the context and the ID
 * are non-null.
 */
package com.ixneren.android.iweekly.push

import android.content.Context
import android.os.Bundle
import android.util.Log
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.ixneren.android.iweekly.common.PushHandler

class JGPushReceiver : JPushMessageReceiver() {
    private val pendingId = ""
    // Message ID - message body or notification extras
    private val messageExtras = HashMap<String, String>()

    /**
     * Returns the string stored under the EXTRA key, or null when the bundle lacks it.
     */
    private fun extractExtra(context: Context, bundle: Bundle): String? {
        bundle.getString("cn.jpush.android.MESSAGE")
        val extras = bundle.getString("cn.jpush.android.EXTRA")
        return extras
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        Log.e("push", "收到消息1$customMessage")
        if (customMessage != null) {
            // A repeated message ID replaces the earlier body.
            messageExtras[customMessage.messageId] = customMessage.message
        }
    }

    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Log.e("push", "收到消息2$notificationMessage")
        // For a null message this yields "null", but the let block below then stores nothing.
        val key = notificationMessage?.msgId.toString()
        notificationMessage?.let {
            messageExtras[key] = it.notificationExtras
        }
    }

    override fun onNotifyMessageOpened(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageOpened(context, notificationMessage)
        Log.e("push", "点击消息$notificationMessage")
        Log.i("push", "android 推送 jPush")
        // Extras reach PushHandler as null when the message itself is null.
        PushHandler.handleNotificationClick(context, notificationMessage?.notificationExtras)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        if (context != null && registrationId != null) {
            PushHandler.handleRegistration(context, registrationId)
        }
    }
}
