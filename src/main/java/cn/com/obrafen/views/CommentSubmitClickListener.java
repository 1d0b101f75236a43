/*
 * Submits the typed comment only when the comment field holds text. An empty field gets a toast
 * instead, and nothing is sent.
 */
package cn.com.obrafen.views;

import android.text.TextUtils;
import android.view.View;

class CommentSubmitClickListener implements android.view.View.OnClickListener {

    final ArticleActivity activity;

    CommentSubmitClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.commentEdit.getText().toString())) {
            activity.submitComment();
        } else {
            activity.showToast("评论不能空");
        }
    }
}
