/*
 * Reacts to one broadcast action by opening LoginActivity, copying the "pid" and "needTel" string
 * extras only when they are non-empty; any other action is ignored.
 */
package cn.com.obrafen.views.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.ralrinix.LoginActivity;

public class PayToLoginReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("cn.com.ralrinix.LoginActivity_nomal")) {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            if (!TextUtils.isEmpty(intent.getStringExtra("pid"))) {
                loginIntent.putExtra("pid", intent.getStringExtra("pid"));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("needTel"))) {
                loginIntent.putExtra("needTel", intent.getStringExtra("needTel"));
            }
            // A receiver's Context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);
        }
    }
}
