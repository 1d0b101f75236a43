/*
 * Reports an uncollect result as a toast. A ResultStatus with status 0 shows the success message;
 * any other status, any other Entry type, or null shows the failure message.
 */
package cn.com.ralrinix.helper;

import android.content.Context;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.R;

class UncollectResultCallback implements cn.com.obrafen.listener.DataCallback {
    final CardController owner;
    final Context context;

    UncollectResultCallback(final CardController owner,
                            final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void setData(Entry result) {
        if (result instanceof ResultStatus) {
            ResultStatus rs = (ResultStatus) result;
            if (rs.getStatus() == 0) {
                // 取消收藏成功
                ToastUtils.showToast(context,
                        R.string.uncollect_success);
                // Returning here keeps the failure toast below from also showing.
                return;
            }
        }
        ToastUtils.showToast(context, R.string.uncollect_failed);
    }
}
