/*
 * Gallery pager listener that invalidates the frame around the pager on every scroll step so it
 * redraws, and clears the pager's init flag; state and selection changes are ignored.
 */
package cn.com.obrafen.views.widget;

class PageChangeListener implements VerticalViewPager.OnPageChangeListener {
    final VerticalGalleryView gallery;

    PageChangeListener(VerticalGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        gallery.pagerFrame.invalidate();

        gallery.viewPager.setInit(false);
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
