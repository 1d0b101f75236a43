/*
 * Sets the Weibo icon from the auth result: the selected icon and weiboSelected set to true on
 * success, the normal icon otherwise, with weiboSelected left as it was.
 */
package cn.com.ralrinix;

import cn.com.obrafen.util.account.BoolCallback;

class WeiboToggleCallback implements BoolCallback {
    final WriteNewCardActivity activity;

    WeiboToggleCallback(WriteNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            activity.weiboIcon.setImageResource(R.drawable.img_weibo_select);
            activity.weiboSelected = true;
        } else {
            activity.weiboIcon.setImageResource(R.drawable.img_weibo_normal);
        }
    }
}
