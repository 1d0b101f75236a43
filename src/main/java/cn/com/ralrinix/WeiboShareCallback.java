/*
 * Reports the outcome of a Weibo share with a success or an error toast. Neither the result string
 * nor the failure message is shown.
 */
package cn.com.ralrinix;

import cn.com.obrafen.util.account.LoginListener;

class WeiboShareCallback implements LoginListener {
    final WriteNewCardActivity activity;

    WeiboShareCallback(WriteNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        activity.showMessage(R.string.Weibo_Share_Error);
    }

    @Override
    public void onSuccess(String result) {
        activity.showMessage(R.string.Weibo_Share_Success);
    }
}
