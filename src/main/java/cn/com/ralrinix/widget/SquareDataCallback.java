package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

/**
 * Passes a square-card result to the controller. The reload and silent fields hold isFromWrite and
 * isDeleteAction, in that order.
 */
class SquareDataCallback implements DataCallback {
    final SquareView view;
    final String cursor;
    final boolean reload;
    final boolean silent;

    SquareDataCallback(SquareView squareView, String str, boolean z, boolean z2) {
        this.view = squareView;
        this.cursor = str;
        this.reload = z;
        this.silent = z2;
    }

    @Override
    public void setData(Entry result) {
        this.view.controller.onDataLoaded(result, this.cursor, this.reload, this.silent);
    }
}
