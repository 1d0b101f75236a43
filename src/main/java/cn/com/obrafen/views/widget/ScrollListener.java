/*
 * Moves the activity's nav opposite to each pager scroll value and, once the gallery has selected
 * a page, keeps currentIndex equal to IndexView.navTop; while scrollLocked is set it does nothing.
 */
package cn.com.obrafen.views.widget;

import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.index.IndexView;

/**
 * pagerView滑动时的listener
 */
class ScrollListener implements VerticalViewPager.OnScrollListener {
    final VerticalGalleryView gallery;

    ScrollListener(VerticalGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onScroll(int value) {
        if (gallery.scrollLocked) {
            return;
        }
        ((ViewsMainActivity) gallery.context).moveNav(-value);
        if (gallery.currentIndex != -1) {
            gallery.currentIndex = IndexView.navTop;
        }
    }
}
