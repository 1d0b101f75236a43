/*
 * When run, shows message as a short toast, tinting its default view where the platform still
 * provides one. It must run on a Looper thread.
 */
package cn.com.drararel;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class TintedTextToast implements Runnable {
    final SlateBaseActivity activity;
    final String message;

    TintedTextToast(SlateBaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        // From targetSdk 30 a text toast has no view to tint; it shows plain.
        if (view != null) {
            // parseColor reads #AARRGGBB, so this sets alpha 0x73 (115 of 255, about 45% opaque)
            // over black. The default toast background is replaced by this flat fill.
            view.setBackgroundColor(Color.parseColor("#73000000"));
            toast.setView(view);
        }
        toast.show();
    }
}
