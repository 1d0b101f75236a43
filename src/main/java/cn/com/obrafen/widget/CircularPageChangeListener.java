/*
 * Relays page callbacks from a CircularViewPager to its listener, turning the adapter's virtual
 * page index into an index within the real items before reporting a selection.
 */
package cn.com.obrafen.widget;

import androidx.viewpager.widget.ViewPager;

class CircularPageChangeListener implements ViewPager.OnPageChangeListener {
	final CircularViewPager pager;
	
	CircularPageChangeListener(CircularViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pager.listener != null) {
			pager.listener.onScrollStateChanged(state);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (pager.getAdapter() instanceof LoopPagerAdapter) {
			// With a LoopPagerAdapter the position is reduced modulo the real count: 4 real pages
			// and position 402 report 2.
			LoopPagerAdapter adapter = (LoopPagerAdapter) pager.getAdapter();
			(position) %= adapter.getRealCount();
		}
		// A null items list or an index past its end is dropped without notifying the listener.
		if (pager.items == null || pager.items.size() <= position) {
			return;
		}
		if (pager.listener != null) {
			pager.listener.onPageSelected(position);
		}
	}

}
