/*
 * Finishes writing a comment. On a zero server status it returns the comment it was built with to
 * the caller as the "comment" extra with RESULT_OK, then closes the screen.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.content.Intent;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardDetailData;

class CommentResultCallback implements DataCallback {
    final WriteCommentActivity activity;
    final CardDetailData.CommentData comment;

    CommentResultCallback(WriteCommentActivity activity, CardDetailData.CommentData comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        if (entry instanceof ResultStatus) {
            ResultStatus server = (ResultStatus) entry;
            if (server.getStatus() == 0) {
                // showResultToast controls only the toast; the result is set and the screen is
                // finished on every success.
                if (activity.showResultToast) {
                    activity.showMessage(R.string.write_success);
                }
                Intent intent = new Intent();
                intent.putExtra("comment", comment);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else if (activity.showResultToast) {
                activity.showMessage(R.string.write_failed);
            }
        }
    }
}
