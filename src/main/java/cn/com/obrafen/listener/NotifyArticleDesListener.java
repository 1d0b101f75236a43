package cn.com.obrafen.listener;

/**
 * Hears a looping pager's pages: the page shown (updateDes, to show its title) and the pager's
 * scroll state (updatePage).
 */
public interface NotifyArticleDesListener extends PageChangeListener {
	void updateDes(int position);

	void updatePage(int state);

	@Override
	default void onPageSelected(int position) {
		updateDes(position);
	}

	@Override
	default void onPageScrollStateChanged(int state) {
		updatePage(state);
	}
}
