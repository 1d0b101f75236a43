/*
 * When scrolling stops, asks the scroll view to update its snap position, passing true and false.
 */
package cn.com.obrafen.widget;

import cn.com.obrafen.listener.OnScrollStopListener;

class ScrollStopListener implements OnScrollStopListener {

    final MainHorizontalScrollView scrollView;

    ScrollStopListener(MainHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onStop() {
        scrollView.updateSnapPosition(true, false);
    }

}
