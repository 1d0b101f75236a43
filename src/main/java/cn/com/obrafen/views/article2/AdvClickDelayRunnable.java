/*
 * Opens an ad article's link after a tapped ad's delay, passing that article as the only entry and
 * the current context's class.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;

import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

class AdvClickDelayRunnable implements Runnable {
    final AdvTouchListener owner;

    AdvClickDelayRunnable(AdvTouchListener touchListener) {
        owner = touchListener;
    }

    @Override
    public void run() {
        // The block is rechecked here because it may have been set during the 200 ms since the
        // finger lifted.
        if (!owner.owner.callback.isClickBlocked()) {
            Context context = owner.owner.context;
            EntryNavigator.navigate(context, owner.article.getAdvSource().getLink(), new Entry[]{owner
                    .article}, null, owner.owner.context.getClass());
        }
    }
}
