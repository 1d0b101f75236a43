package cn.com.ralrinix.listener;

/**
 * Scroll states of a user-module list, for the host to hide or show its bars.
 */
public interface ScrollListener {
    void onScrollStart(int type);

    void onScrollStop(int type);

    void onScrollIdle(int type);

    void onScrollProgress(int type);
}
