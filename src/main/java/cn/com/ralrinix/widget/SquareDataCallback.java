/*
 * Hands a square-card response to SquareView's controller with the cursor and both flags fixed
 * when the request was made, so each response is applied to the page it asked for.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class SquareDataCallback implements DataCallback {
    final SquareView view;
    final String cursor;
    final boolean reload;
    final boolean silent;

    SquareDataCallback(SquareView squareView, String cursor, boolean reload, boolean silent) {
        this.view = squareView;
        this.cursor = cursor;
        this.reload = reload;
        this.silent = silent;
    }

    @Override
    public void setData(Entry result) {
        this.view.controller.onDataLoaded(result, this.cursor, this.reload, this.silent);
    }
}
