/*
 * Callback for a subscribe request on the main views screen. It always hides the loading dialog,
 * and only a SubscribeOrderList result calls handleOrder with the tag and position captured when
 * the request was made.
 */
package cn.com.obrafen.views;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.model.Entry;

class SubscribeOrderDataListener implements DataCallback {

    final ViewsMainActivity activity;
    final String tag;
    final int position;

    SubscribeOrderDataListener(ViewsMainActivity activity, String tag, int position) {
        this.activity = activity;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void setData(Entry data) {
        activity.showLoadingDialog(false);
        if (data instanceof SubscribeOrderList) {
            activity.handleOrder(tag, position);
        }
    }
}
