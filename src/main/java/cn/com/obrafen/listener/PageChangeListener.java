package cn.com.obrafen.listener;

/** Page changes of the older pagers (CircularViewPager, AtlasViewPager); every method optional. */
public interface PageChangeListener {
	default void onPageSelected(int position) {
	}

	default void onPageScrollStateChanged(int state) {
	}

	/** What the pagers call on a scroll-state change; it goes to onPageScrollStateChanged. */
	default void onScrollStateChanged(int state) {
		onPageScrollStateChanged(state);
	}

	default void onIndexChanged(int index) {
	}
}
