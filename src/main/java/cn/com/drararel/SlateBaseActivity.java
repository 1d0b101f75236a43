/*
 * A base activity for the old slate screens. Each toast method wraps its message in a Runnable and
 * hands it to runOnUiThread, so worker threads may call it too. Loading is passed on to
 * ToastUtils, which keeps one static dialog for the whole app.
 */
package cn.com.drararel;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.drararel.util.ToastUtils;

/**
 * Base activity of the old slate screens: their name and title for the statistics, toasts and
 * the loading dialog.
 */
public class SlateBaseActivity extends AppCompatActivity {

    public Activity getActivity() {
        return this;
    }

    public String getActivityName() {
        return getClass().getName();
    }

    /**
     * Falls back to the class name unless a screen overrides it.
     */
    public String getTitleName() {
        return getActivityName();
    }

    public void showToast(String message) {
        runOnUiThread(new TextToast(this, message));
    }

    public void showToastRes(int resId) {
        runOnUiThread(new ResourceToast(this, resId));
    }

    public void showMessage(String message) {
        runOnUiThread(new TintedTextToast(this, message));
    }

    public void showMessage(int resId) {
        runOnUiThread(new TintedResourceToast(this, resId));
    }

    /**
     * Unlike the toasts, this is not posted through runOnUiThread, and ProgressDialog needs the UI
     * thread. A dialog that is already open over a live activity is kept.
     */
    public void showLoading(boolean show) {
        ToastUtils.showLoading(this, show);
    }

    public void setLoading(boolean show) {
        showLoading(show);
    }
}
