/*
 * On click, closes the article menu and adds the article to favourites. It logs an analytics event
 * for the favourite only when the configured app id equals 20.
 */
package cn.com.obrafen.views;

import android.view.View;

import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.util.AppConfig;

class ArticleRefreshClickListener implements android.view.View.OnClickListener {

    final ArticleActivity activity;

    ArticleRefreshClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        activity.addFavourite();
        if (AppConfig.getAppId() == 20) {
            AnalyticsEvents.logAddFavourite(activity);
        }
    }
}
