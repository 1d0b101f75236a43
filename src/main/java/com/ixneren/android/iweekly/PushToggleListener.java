/*
 * Click handler that flips push notifications on or off. The stored config flag decides the
 * direction; PushHelper is then told to open or close push, the flag is written back, and the icon
 * is switched to match.
 */
package com.ixneren.android.iweekly;

import android.view.View;
import android.widget.ImageView;

import cn.com.obrafen.push.PushHelper;
import cn.com.obrafen.util.ConfigUtil;

class PushToggleListener implements View.OnClickListener {

    final MainActivity activity ;

    final ImageView pushIcon ;

    PushToggleListener(MainActivity activity,ImageView pushIcon) {
        this.activity = activity ;

        this.pushIcon = pushIcon ;
    }

    @Override
    public void onClick(View v) {
        // The saved setting, not the icon, is the source of truth, so a stale icon still toggles
        // correctly.
        boolean enablePush = ConfigUtil.isPushOpen(activity);

        if (!enablePush) {
            // 开启推送
            PushHelper.getInstance(activity).openPush(activity.getApplicationContext());
            ConfigUtil.setPushOpen(activity, true);
            pushIcon.setImageResource(R.drawable.ic_push_open);

        } else {
            // 关闭推送
            PushHelper.getInstance(activity).closePush(activity.getApplicationContext());
            ConfigUtil.setPushOpen(activity, false);
            pushIcon.setImageResource(R.drawable.ic_push_close);

        }

    }
}
