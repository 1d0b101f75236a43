package cn.com.obrafen.listener;

/** Events of the older article screen: the loaded flag toggles, the content is tapped. */
public interface ArticleListener {
	void toggleFlag();

	default void onContentTap() {
	}
}
