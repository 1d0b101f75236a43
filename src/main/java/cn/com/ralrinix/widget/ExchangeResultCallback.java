/*
 * Handles the server reply to MyCoinView.exchange. It always clears the loading indicator. Status
 * 1 takes the item price off the local balance, updates the header and shows a success toast; any
 * other status or reply shows a failure toast.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.ResourceIds;
import cn.com.obrafen.listener.DataCallback;

class ExchangeResultCallback implements DataCallback {
    final MyCoinView owner;
    final int amount;

    ExchangeResultCallback(MyCoinView cs, int amt) {
        owner = cs;
        amount = amt;
    }

    @Override
    public void setData(Entry entry) {
        if (null != entry
                && entry instanceof ResultStatus) {
            ToastUtils.setLoading(owner.context, false);
            ResultStatus status = (ResultStatus) entry;
            if (status.getStatus() == 1) {
                // Adjusts the balance locally without fetching the count again; for example, 120
                // coins minus an 80-coin item shows 40.
                owner.coins -= amount;
                owner.coinCountView.setText("" + owner.coins);
                ToastUtils.showToast(owner.context,
                        ResourceIds.StringRes.exchange_success);
            } else {
                ToastUtils.showToast(owner.context,
                        ResourceIds.StringRes.exchange_failed);
            }
        } else {
            ToastUtils.setLoading(owner.context, false);
            ToastUtils.showToast(owner.context,
                    ResourceIds.StringRes.exchange_failed);
        }
    }

}
