/*
 * Checks whether a horizontal scroll has settled by comparing the current offset with the recorded
 * start.
 */
package cn.com.obrafen.widget;

class ScrollSettleRunnable implements Runnable {

    final MainHorizontalScrollView scrollView;

    ScrollSettleRunnable(MainHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // An unchanged scrollX since scrollStart counts as stopped and fires onStop if a listener
        // is set; otherwise the view is still moving and recordScrollStart is called.
        if (scrollView.getScrollX() == scrollView.scrollStart) {
            if (scrollView.scrollListener != null) {
                scrollView.scrollListener.onStop();
            }
        } else {
            scrollView.recordScrollStart();
        }
    }

}
