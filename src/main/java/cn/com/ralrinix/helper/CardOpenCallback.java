/*
 * Opens the card screen for a LoginData result by passing it to CardActions.showCard with false.
 * Any other result, including null, is ignored.
 */
package cn.com.ralrinix.helper;

import android.content.Context;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;

class CardOpenCallback implements cn.com.obrafen.listener.DataCallback {
    final CardController owner;
    final Context context;

    CardOpenCallback(final CardController owner,
                     final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void setData(Entry item) {
        if (item instanceof LoginData) {
            CardActions.showCard(context, (LoginData) item, false);
        }
    }
}
