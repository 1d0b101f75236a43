/*
 * Reloads RecommendUserView's list without a loading indicator when run; refreshList posts it to a
 * handler.
 */
package cn.com.ralrinix.widget;

class RefreshRunnable implements Runnable {
    final RecommendUserView view;

    RefreshRunnable(RecommendUserView userView) {
        this.view = userView;
    }

    @Override
    public void run() {
        view.loadPage(false);
    }
}
