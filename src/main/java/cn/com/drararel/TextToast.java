/*
 * When run, shows message as a short toast over activity. It must run on a Looper thread, as Toast
 * requires.
 */
package cn.com.drararel;

import android.widget.Toast;

class TextToast implements Runnable {
    final SlateBaseActivity activity;
    final String message;

    TextToast(SlateBaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
