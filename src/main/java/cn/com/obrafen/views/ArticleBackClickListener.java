/*
 * Click handler that calls goBack on the article screen it was built with.
 */
package cn.com.obrafen.views;

import android.view.View;

class ArticleBackClickListener implements android.view.View.OnClickListener {

    final ArticleActivity activity;

    ArticleBackClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
