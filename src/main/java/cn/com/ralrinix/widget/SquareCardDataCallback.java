/*
 * Hands a server reply for SquareView2 to that view's list loader together with the card id and
 * the refresh and load-more flags captured when the request was made, so the loader gets back the
 * parameters of the request.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class SquareCardDataCallback implements DataCallback {
    final SquareView2 owner;
    final String cardId;
    final boolean refresh;
    final boolean loadMore;

    SquareCardDataCallback(SquareView2 o, String id, boolean ref, boolean load) {
        owner = o;
        cardId = id;
        refresh = ref;
        loadMore = load;
    }

    @Override
    public void setData(Entry entry) {
        owner.list.onDataLoaded(entry, cardId, refresh, loadMore);
    }
}
