/*
 * When run, shows a short toast of string resource messageResId, tinting its default view where
 * the platform still provides one. It must run on a Looper thread.
 */
package cn.com.drararel;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class TintedResourceToast implements Runnable {
    final SlateBaseActivity activity;
    final int messageResId;

    TintedResourceToast(SlateBaseActivity activity, int resId) {
        this.activity = activity;
        this.messageResId = resId;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(this.activity, this.messageResId, Toast.LENGTH_SHORT);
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
