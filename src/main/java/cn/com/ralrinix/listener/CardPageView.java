package cn.com.ralrinix.listener;

import android.view.View;

/**
 * A page of the user module (square, messages, coins, user card ...) that a container shows.
 */
public interface CardPageView {
    View getView();

    /** Shows or hides the page's title bar. */
    default void setBarVisible(boolean visible) {
    }

    /** Called when the page is shown (true) or hidden (false). */
    default void setVisible(boolean show) {
    }
}
