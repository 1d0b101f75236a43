/*
 * Forwards a user-list response to RecommendUserView.onDataLoaded together with the page mark its
 * request was sent with.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class PageDataCallback implements DataCallback {
    final RecommendUserView view;
    final String cursor;

    PageDataCallback(RecommendUserView userView, String cursor) {
        this.view = userView;
        this.cursor = cursor;
    }

    @Override
    public void setData(Entry result) {
        this.view.onDataLoaded(result, this.cursor);
    }
}
