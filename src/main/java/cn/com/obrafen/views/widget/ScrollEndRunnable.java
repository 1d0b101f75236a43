package cn.com.obrafen.views.widget;

/**
 * Runnable to be executed when the scrolling ends.
 */
class ScrollEndRunnable implements Runnable {
	final VerticalViewPager pager;

	ScrollEndRunnable(VerticalViewPager viewPager) {
		pager = viewPager;
	}

	@Override
	public void run() {
		// The state is set to 0 before populate, so populate runs with the pager already idle.
		pager.setScrollState(0);
		pager.populate();
	}
}
