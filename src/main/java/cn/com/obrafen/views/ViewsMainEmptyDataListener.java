/*
 * Callback for the main views screen whose setData does nothing, so any result, null included, is
 * dropped.
 */
package cn.com.obrafen.views;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class ViewsMainEmptyDataListener implements DataCallback {

    final ViewsMainActivity activity;

    ViewsMainEmptyDataListener(ViewsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry data) {
    }
}
