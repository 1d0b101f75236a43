/*
 * When run, shows a short toast of string resource messageResId over activity. It must run on a
 * Looper thread, as Toast requires.
 */
package cn.com.drararel;

import android.widget.Toast;

class ResourceToast implements Runnable {
    final SlateBaseActivity activity;
    final int messageResId;

    ResourceToast(SlateBaseActivity activity, int resId) {
        this.activity = activity;
        this.messageResId = resId;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.messageResId, Toast.LENGTH_SHORT).show();
    }
}
