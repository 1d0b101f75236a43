/*
 * Opens the comment list for the current article and passes the activity's comment count as a
 * string, so a count of 5 is sent as "5".
 */
package cn.com.obrafen.views;

import android.view.View;

import cn.com.ralrinix.helper.CardActions;

class CommentCountClickListener implements android.view.View.OnClickListener {

    final ArticleActivity activity;

    CommentCountClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int commentCount = activity.getCommentCount();
        CardActions.showCommentList(activity, "" + commentCount);
    }
}
