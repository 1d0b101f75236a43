/*
 * Each click asks the content view's controller to refresh and then calls updateState(false);
 * without a controller nothing happens.
 */
package cn.com.obrafen.widget;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ContentView contentView;

    RetryClickListener(ContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onClick(View view) {
        if (this.contentView.controller != null) {
            this.contentView.controller.refresh();
            this.contentView.updateState(false);
        }
    }
}
