/*
 * Posted by refreshArticles to run one second later, clearing the list's enabled flag if a list
 * exists.
 */
package cn.com.obrafen.views.index;

class ResetFlagRunnable implements Runnable {
    final IndexPagerItem owner;

    ResetFlagRunnable(IndexPagerItem indexPagerItem) {
        owner = indexPagerItem;
    }

    @Override
    public void run() {
        if (owner.pagerView != null) {
            owner.pagerView.enabled = false;
        }
    }
}
