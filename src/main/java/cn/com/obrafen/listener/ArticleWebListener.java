package cn.com.obrafen.listener;

/**
 * An article page of the article screen: the screen hands it font and text-size changes, its own
 * resume and pause, the pay state and the scroll-hidden flag (setTag).
 */
public interface ArticleWebListener {
    void changeFontSize();

    void changeTextLevel();

    void resume();

    void setTag(Object tag);

    void refreshPayView();

    void resumeWeb();

    void pauseWeb();
}
