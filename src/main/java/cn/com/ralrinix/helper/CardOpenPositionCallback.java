/*
 * Opens the card screen for a LoginData result, passing the list position captured at construction
 * and false to CardActions.showCardAtPosition. Any other result type, including null, is ignored.
 */
package cn.com.ralrinix.helper;

import android.content.Context;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;

class CardOpenPositionCallback implements cn.com.obrafen.listener.DataCallback {
    final CardController owner;
    final Context context;
    final int position;

    CardOpenPositionCallback(final CardController owner,
                             final Context context,
                             final int position) {
        this.owner = owner;
        this.context = context;
        this.position = position;
    }

    @Override
    public void setData(Entry item) {
        if (item instanceof LoginData) {
            CardActions.showCardAtPosition(context,
                    (LoginData) item,
                    position, false);
        }
    }
}
