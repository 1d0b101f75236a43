/*
 * Refreshes its RecommendUserView's list when scrolling starts or stops, but only while that
 * view's pageType is 1; idle and progress events are ignored.
 */
package cn.com.ralrinix.widget;

import cn.com.ralrinix.listener.ScrollListener;

class ScrollStateListener implements ScrollListener {

    final RecommendUserView owner;

    ScrollStateListener(RecommendUserView recommendUserView) {
        owner = recommendUserView;
    }

    @Override
    public void onScrollStart(int type) {
        if (owner.pageType == 1)
            owner.refreshList();
    }

    @Override
    public void onScrollStop(int type) {
        if (owner.pageType == 1)
            owner.refreshList();
    }

    @Override
    public void onScrollIdle(int type) {
    }

    @Override
    public void onScrollProgress(int type) {
    }

}
