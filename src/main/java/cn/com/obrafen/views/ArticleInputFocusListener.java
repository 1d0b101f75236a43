/*
 * Undoes the comment input when the comment field loses focus: the input bar is hidden, the
 * toolbar is shown again and the soft keyboard is closed using the field's window token. Gaining
 * focus changes nothing here.
 */
package cn.com.obrafen.views;

import android.view.View;

class ArticleInputFocusListener implements android.view.View.OnFocusChangeListener {

    final ArticleActivity activity;


    ArticleInputFocusListener(ArticleActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.inputLayout.setVisibility(View.GONE);
            activity.toolbarLayout.setVisibility(View.VISIBLE);
            activity.inputManager.hideSoftInputFromWindow(
                    activity.commentEdit.getWindowToken(), 0);
        }
    }

}
