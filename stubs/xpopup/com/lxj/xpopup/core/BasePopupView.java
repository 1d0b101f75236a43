// Stand-in for XPopup (com.lxj.xpopup, not served): a popup view shown in a plain Dialog.
// Subclasses give a layout (getImplLayoutId) and fill it in onCreate.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {

    /** Options set by XPopup.Builder. */
    public static class PopupInfo {
        public boolean hasShadowBg = true;
        public boolean dismissOnTouchOutside = true;
        public boolean isDestroyOnDismiss;
        public int popupWidth;
        public int popupHeight;
        public int offsetY;
        public float borderRadius;
        public View atView;
        public XPopupCallback xPopupCallback;
    }

    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup body; 0 means the subclass adds its views itself. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Gravity of the popup window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Window width used when the builder sets no popupWidth. */
    protected int getDefaultWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /** Inflates the body; subclasses add their own setup after super. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public Window getHostWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            dialog.setOnDismissListener(d -> {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onDismiss(this);
                }
                if (popupInfo.isDestroyOnDismiss) {
                    onDestroy();
                    dialog = null;
                    created = false;
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(this);
                    }
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(getPopupGravity());
                int width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : getDefaultWidth();
                int height = popupInfo.popupHeight > 0 ? popupInfo.popupHeight : WindowManager.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, height);
                // XPopup draws its own shadow layer; here hasShadowBg only keeps or clears the
                // Dialog's default dim.
                if (!popupInfo.hasShadowBg) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        // Shows with no animation, unlike XPopup, which animates show and dismiss.
        dialog.show();
        // Called right after show; XPopup calls onShow only when its show animation ends.
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
