/*
 * Relays scroll-state and page-selection callbacks from an AtlasViewPager to the pager's own
 * listener field, passing positions unchanged. Per-pixel scroll progress is ignored.
 */
package cn.com.obrafen.widget;

import androidx.viewpager.widget.ViewPager;

class AtlasPageChangeListener implements ViewPager.OnPageChangeListener {
	final AtlasViewPager pager;
	
	AtlasPageChangeListener(AtlasViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The listener may be unset, so each callback checks it before forwarding.
		if (pager.listener != null) {
			pager.listener.onScrollStateChanged(state);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (pager.listener != null) {
			pager.listener.onPageSelected(position);
		}
	}

}
