package cn.com.ralrinix.helper;

import android.content.Context;

/**
 * Receives the card actions (follow, collect, open card ...) that the user module's pages send as
 * strings. The card screens are not part of the program, so an action only asks for a login when
 * no one is logged in.
 */
public class CardController {
    public void handleString(Context context, String action) {
        if (!CardActions.isLogin(context)) {
            CardActions.startLogin(context, 100);
        }
    }
}
