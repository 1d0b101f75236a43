/*
 * Opens a WebViewPopup showing the column config's note text when the note footer item is tapped,
 * using the owning view's context.
 */
package cn.com.obrafen.views.column;

import android.view.View;

import cn.com.obrafen.widget.WebViewPopup;

/**
 * 弹出说明页面的点击事件
 */
class SubscribeDialogClickListener implements View.OnClickListener {
    final NewColumnView view;

    SubscribeDialogClickListener(NewColumnView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new WebViewPopup(view.context, view.columnInfo.getNote(), false);
    }
}
