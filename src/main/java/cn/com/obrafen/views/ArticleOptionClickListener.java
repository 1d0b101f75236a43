/*
 * Click handler that asks the article screen to show its options, through showOptions on the
 * activity it was given.
 */
package cn.com.obrafen.views;

import android.view.View;

class ArticleOptionClickListener implements android.view.View.OnClickListener {

    final ArticleActivity activity;

    ArticleOptionClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showOptions();
    }
}
