/*
 * Forwards a broadcast to an activity: the incoming intent, with its extras, is pointed at
 * SpecialActivity for the zhuanti action or at PanoramicActivity for the panoramic action and
 * started; any other action is ignored.
 */
package com.ixneren.android.iweekly.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixneren.android.iweekly.ui.activity.PanoramicActivity
import com.ixneren.android.iweekly.ui.activity.SpecialActivity

class ZhuanTiReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // the context a receiver gets need not be an activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.action == "android.intent.action.zhuanti") {
            // setClass makes the intent explicit but keeps its action and extras, so the started
            // activity receives the same data that came with the broadcast.
            intent.setClass(context, SpecialActivity::class.java)
            context.startActivity(intent)
        } else if (intent.action == "android.intent.action.panoramic") {
            intent.setClass(context, PanoramicActivity::class.java)
            context.startActivity(intent)
        }
    }
}
