/*
 * Scrolls the panel view horizontally to the left width recorded by the layout listener, then
 * shows it.
 */
package cn.com.obrafen.widget;

import android.view.View;

class ScrollToRunnable implements Runnable {

    final MainHorizontalScrollView.PanelLayoutListener holder;

    ScrollToRunnable(MainHorizontalScrollView.PanelLayoutListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.outer.pendingScroll = true;
        holder.outer.self.scrollTo(holder.leftWidth, 0);
        // Visibility is set after scrollTo, so the view appears already at its offset.
        holder.outer.self.setVisibility(View.VISIBLE);
    }

}
