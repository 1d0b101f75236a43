/*
 * A click on this listener resets the article screen from its error state and starts loading the
 * articles again.
 */
package cn.com.obrafen;

import android.view.View;

class ArticleCloseClickListener implements View.OnClickListener {
    private final CommonArticleActivity activity;

    ArticleCloseClickListener(CommonArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The progress view is shown and the error image hidden before reloadArticles runs, so the
        // reload starts with the loading view in place.
        activity.progressWebView.setVisibility(View.VISIBLE);
        activity.errorImage.setVisibility(View.GONE);
        activity.containerLayout.removeView(activity.progressView);
        activity.reloadArticles();
    }
}
