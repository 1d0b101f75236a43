/*
 * Opens the comment input on click. A user who is not logged in is sent to the login screen
 * instead; otherwise the input bar replaces the toolbar and the comment field takes focus.
 */
package cn.com.obrafen.views;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.ralrinix.helper.CardActions;

class ArticleInputClickListener implements android.view.View.OnClickListener {

    final ArticleActivity activity;

    ArticleInputClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CardActions.isLoggedIn(activity)) {
            CardActions.gotoLogin(activity);
            return;
        }
        activity.inputLayout.setVisibility(View.VISIBLE);
        activity.toolbarLayout.setVisibility(View.GONE);
        // setFocusable comes before requestFocus because a view that cannot take focus ignores the
        // request.
        activity.commentEdit.setFocusable(true);
        activity.commentEdit.requestFocus();
        // 显示键盘
        activity.inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
