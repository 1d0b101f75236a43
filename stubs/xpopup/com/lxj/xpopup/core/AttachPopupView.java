// Stand-in for XPopup (com.lxj.xpopup, not served): a popup placed under its atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP | Gravity.START;
    }

    /**
     * Always opens below atView; XPopup opens above when too little room remains below.
     */
    @Override
    public BasePopupView show() {
        super.show();
        Window window = getHostWindow();
        if (window != null && popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = location[0];
            params.y = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
            window.setAttributes(params);
        }
        return this;
    }
}
