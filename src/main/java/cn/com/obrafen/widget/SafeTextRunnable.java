/*
 * Passes the stored text to the outer view's setText, together with its holder and defaultText,
 * when run.
 */
package cn.com.obrafen.widget;

import android.text.TextUtils;

class SafeTextRunnable implements Runnable {

    final CommonWebView.PageLoader holder;
    final String text;

    SafeTextRunnable(CommonWebView.PageLoader holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void run() {
        // Null or empty text becomes an empty string, so setText never receives null here.
        String content = TextUtils.isEmpty(text) ? "" : text;
        holder.outer.setText(holder.outer.holder, content, holder.outer.defaultText);
    }

}
