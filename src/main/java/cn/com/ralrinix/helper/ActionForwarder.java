/*
 * Passes each onStringReady call, with its context and action string unchanged, to the owning
 * CardController's handleString.
 */
package cn.com.ralrinix.helper;

import android.content.Context;

import cn.com.drararel.callback.StringListener;

class ActionForwarder implements StringListener {
    final CardController owner;
    ActionForwarder(final CardController owner) {
        this.owner = owner;
    }

    @Override
    public void onStringReady(Context ctx, String action) {
        owner.handleString(ctx, action);
    }
}
