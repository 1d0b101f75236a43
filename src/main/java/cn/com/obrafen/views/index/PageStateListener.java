/*
 * Maps web view page states onto the owner's views: 0 hides everything, 1 shows the loading
 * background, 2 shows the error view, and other values are ignored.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.listener.ItemEventListener;

class PageStateListener implements ItemEventListener {
    final IndexPagerItem owner;


    PageStateListener(IndexPagerItem indexPagerItem ) {
        owner = indexPagerItem;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            owner.hideAll();
        } else if (state == 1) {
            owner.showContent();
        } else if (state == 2) {
            owner.showError();
        }

    }
}
