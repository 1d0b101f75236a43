/*
 * Toggles the content view's controller between expanded and collapsed on each click, and ignores
 * clicks while no controller is attached.
 */
package cn.com.obrafen.widget;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final ContentView contentView;

    LoadMoreClickListener(ContentView contentView) {
        this.contentView = contentView;
    }

    @Override
    public void onClick(View view) {
        if (this.contentView.controller != null) {
            if (this.contentView.controller.isExpanded()) {
                this.contentView.controller.collapse();
            } else {
                this.contentView.controller.expand();
            }
        }
    }
}
