/*
 * When the top category index changes, jumps the gallery to that page without animation, then
 * realigns it to the nav's current top; the call is ignored while the gallery has no pager.
 */
package cn.com.obrafen.views.widget;

import cn.com.obrafen.views.index.IndexView;
import cn.com.obrafen.views.listener.IndexListener;

/**
 * 顶部分类变换之后，回调切换gallery的页面
 */
class PageSelectListener implements IndexListener {
	final VerticalGalleryView gallery;

	PageSelectListener(VerticalGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onIndexChanged(int postion) {
		if (gallery.viewPager != null) {
			gallery.viewPager.setCurrentItem(postion, false);
			gallery.selectPage(IndexView.navTop);
		}
	}
}
