/*
 * Reports a card add result as a toast. A ResultStatus with status 0 shows the success message;
 * any other status, any other Entry type, or null shows the failure message.
 */
package cn.com.ralrinix.helper;

import android.content.Context;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.R;

class CardAddCallback implements cn.com.obrafen.listener.DataCallback {
    final CardController owner;
    final Context context;
    CardAddCallback(final CardController owner,
                    final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void setData(Entry result) {
        if (result instanceof ResultStatus) {
            ResultStatus rs = (ResultStatus) result;
            if (rs.getStatus() == 0) {
                // 添加成功
                ToastUtils.showToast(context,
                        R.string.card_add_success);
                // Returning here keeps the failure toast below from also showing.
                return;
            }
        }
        ToastUtils.showToast(context, R.string.card_add_failed_toast);
    }
}
