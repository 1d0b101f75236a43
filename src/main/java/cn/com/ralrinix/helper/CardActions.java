/*
 * Gates every action on login state and sends the user to the login screen when needed. isLogin
 * counts the user as logged in when UserStorage returns non-null login data. Every login path ends
 * in startLogin: directly, through the gotoLogin and requestLogin aliases, or through
 * requireLogin. requireLogin starts login only when isLogin is false, so for a logged-in user the
 * open, show, write and share calls return without doing anything. Calls without a request code
 * use 100.
 */
package cn.com.ralrinix.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import com.ixneren.android.iweekly.ui.activity.LoginActivity;

/**
 * Login checks and navigation of the old user/card module; login opens the app's login screen. The card, user-home and comment
 * screens of that module are not part of the program, so those calls only ask for a login when
 * no one is logged in.
 */
public class CardActions {
    /**
     * Static, so there is one value for the whole process; setLoginType and doLogin write it.
     */
    private static int loginType;

    /**
     * Every login check in this class comes down to this null test.
     */
    public static boolean isLogin(Context context) {
        return UserStorage.getLoginData(context) != null;
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /**
     * The context is not read; only the static field changes.
     */
    public static void setLoginType(Context context, int type) {
        loginType = type;
    }

    /** Opens the login screen, for a result when the context is an activity. */
    public static void startLogin(Context context, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        // startActivityForResult exists only on Activity. Any other context, such as an
        // application context, needs FLAG_ACTIVITY_NEW_TASK to start an activity, and gets no
        // result back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void requestLogin(Context context, int requestCode) {
        startLogin(context, requestCode);
    }

    public static void gotoLogin(Context context, int requestCode) {
        startLogin(context, requestCode);
    }

    public static void gotoLogin(Context context) {
        // 100 is the request code that every call without its own code passes.
        startLogin(context, 100);
    }

    /** Opens the app's comment list of the article that the older article screen shows. */
    public static void showCommentList(Context context, String count) {
        // Only the article activity can supply its current key, so from any other context nothing
        // opens; count is not read.
        if (context instanceof cn.com.obrafen.CommonArticleActivity) {
            context.startActivity(new Intent(context, com.ixneren.android.iweekly.ui.activity.CommentActivity.class)
                    .putExtra("articleId", ((cn.com.obrafen.CommonArticleActivity) context).getCurrentKey()));
        }
    }

    public static void openLogin(Context context, boolean fromCard, boolean forResult) {
        // fromCard and forResult are not read. From an activity the screen still opens for a
        // result, with code 100.
        startLogin(context, 100);
    }

    public static void doLogin(Context context, int type, String account, String password, int requestCode) {
        // account and password are not passed on, so the user types them again on the login
        // screen.
        setLoginType(context, type);
        startLogin(context, requestCode);
    }

    private static void requireLogin(Context context) {
        if (!isLogin(context)) {
            startLogin(context, 100);
        }
    }

    public static void openUserHome(Context context, LoginData user, boolean allowJump) {
        requireLogin(context);
    }

    public static void openUserList(Context context, LoginData user, int type, boolean allowJump) {
        requireLogin(context);
    }

    public static void openUserCard(Context context, LoginData user, boolean allowJump) {
        requireLogin(context);
    }

    public static void openUserInfo(Context context, int type, String uid, String name, int requestCode) {
        requireLogin(context);
    }

    public static void openCardDetail(Context context, String cardId, boolean allowJump) {
        requireLogin(context);
    }

    public static void openComment(Context context, int position, String cardId, boolean allowJump) {
        requireLogin(context);
    }

    public static void showCard(Context context, LoginData user, boolean allowJump) {
        requireLogin(context);
    }

    public static void showCardAtPosition(Context context, LoginData user, int position, boolean allowJump) {
        requireLogin(context);
    }

    public static void gotoWriteCard(Context context, boolean allowJump) {
        requireLogin(context);
    }

    public static void writeCard(Context context, boolean allowJump) {
        requireLogin(context);
    }

    public static void share(Context context, String text, boolean allowJump) {
        requireLogin(context);
    }

    /**
     * done is not read, and nothing happens.
     */
    public static void onRecommendComplete(Context context, boolean done) {
    }
}
