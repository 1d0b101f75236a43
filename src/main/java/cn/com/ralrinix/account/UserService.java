/*
 * Runs every user-module request as a form POST to ApiConfig.server() plus "user/" and a path,
 * through the private call method. Requests run one at a time, in the order they are made, on one
 * background thread. Gson parses each reply body into the type the method names, and dispatch
 * posts the result to the main thread. A failed request still reaches the callback, with a null
 * entry.
 */
package cn.com.ralrinix.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.config.ApiConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;
import cn.com.ralrinix.model.ApiResult;
import cn.com.ralrinix.model.CardDetailData;
import cn.com.ralrinix.model.CardListData;
import cn.com.ralrinix.model.FollowList;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The user API of the old user/card module: account, follow, card and coin calls. Each call is a
 * form POST below the app's user base URL; the JSON reply is read into the call's entry type and
 * handed to the callback on the main thread (null when the call failed).
 */
public class UserService {
    /**
     * One shared instance; the application context of the first caller is the one kept.
     */
    private static UserService instance;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * There is a single worker thread, so a later request never overtakes an earlier one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    final Context context;

    private UserService(Context context) {
        // The application context outlives any activity, so the singleton never holds on to a
        // screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized UserService getInstance(Context context) {
        if (instance == null) {
            instance = new UserService(context);
        }
        return instance;
    }

    /** Hands the entry to the callback on the main thread. */
    void dispatch(Entry entry, DataCallback callback, boolean fromCache) {
        // fromCache is not read here, and with no callback the reply is dropped.
        if (callback != null) {
            handler.post(new EntryDispatchTask(this, callback, entry));
        }
    }

    /** Posts the name/value pairs to user/{path} and reads the reply as type. */
    private void call(final String path, final Class<? extends Entry> type, final DataCallback callback,
                      final Object... pairs) {
        executor.execute(() -> {
            Entry entry = null;
            FormBody.Builder form = new FormBody.Builder();
            // pairs alternate name and value, and a trailing name without a value is skipped. For
            // example, ("uid", "7", "cursor") posts only uid=7.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // Null values are posted as empty strings and other objects through
                // String.valueOf, so ("page", 2) posts page=2.
                form.add(String.valueOf(pairs[i]), pairs[i + 1] == null ? "" : String.valueOf(pairs[i + 1]));
            }
            Request request = new Request.Builder().url(ApiConfig.server() + "user/" + path)
                    .post(form.build()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // A non-2xx status or a missing body leaves entry null.
                if (response.isSuccessful() && response.body() != null) {
                    entry = new Gson().fromJson(response.body().string(), type);
                }
            } catch (Exception e) {
                entry = null;
            }
            // This runs on the worker thread; dispatch moves delivery to the main thread.
            dispatch(entry, callback, false);
        });
    }

    public void login(Context context, String account, String password, DataCallback callback) {
        call("login", LoginData.class, callback, "account", account, "password", password);
    }

    public void phoneLogin(Context context, String phone, String code, DataCallback callback) {
        call("phonelogin", LoginData.class, callback, "phone", phone, "code", code);
    }

    public void openLogin(Object user, String token, Object mode, DataCallback callback) {
        // user and mode are posted as their String.valueOf text.
        call("openlogin", LoginData.class, callback, "user", user, "token", token, "mode", mode);
    }

    public void register(String account, String password, String code, String phone, String nickname,
                         DataCallback callback) {
        call("register", LoginData.class, callback, "account", account, "password", password, "code", code,
                "phone", phone, "nickname", nickname);
    }

    public void getVerifyCode(String phone, String type, DataCallback callback) {
        call("sendcode", LoginData.class, callback, "phone", phone, "type", type);
    }

    /**
     * Sends the same request as getVerifyCode.
     */
    public void requestVerifyCode(String phone, String type, DataCallback callback) {
        getVerifyCode(phone, type, callback);
    }

    public void resetPassword(String account, String code, String password, DataCallback callback) {
        call("resetpassword", LoginData.class, callback, "account", account, "code", code, "password", password);
    }

    /**
     * Posts the same three fields as resetPassword, but to a different path.
     */
    public void findPassword(String account, String code, String password, DataCallback callback) {
        call("findpassword", LoginData.class, callback, "account", account, "code", code, "password", password);
    }

    public void modifyPassword(String uid, String token, String account, String oldPassword, String newPassword,
                               DataCallback callback) {
        call("changepassword", LoginData.class, callback, "uid", uid, "token", token, "account", account,
                "oldpassword", oldPassword, "newpassword", newPassword);
    }

    public void uploadAvatar(Object avatar, DataCallback callback) {
        // avatar is posted as text in a form field through String.valueOf, not as a file part.
        call("avatar", ApiResult.class, callback, "avatar", avatar);
    }

    public void modifyUserInfo(String uid, String token, String userName, String realName, Object avatar,
                               String email, String desc, Object sex, Object birthday, Object city,
                               boolean silent, DataCallback callback) {
        call("modify", LoginData.class, callback, "uid", uid, "token", token, "username", userName,
                "realname", realName, "avatar", avatar, "email", email, "desc", desc, "sex", sex,
                "birthday", birthday, "city", city);
    }

    /** Binds id to the user as bindType ("weibo", "qq", "weixin" or "email"). */
    public void bind(String uid, String token, String bindType, String id, DataCallback callback) {
        // Passes a null code, which call posts as an empty code field.
        bind(uid, token, bindType, id, null, callback);
    }

    /** As bind; a "phone" bind sends the number with the verify code. */
    public void bind(String uid, String token, String bindType, String id, String code, DataCallback callback) {
        // The account goes under the key "email" or "phone" for those two types and under "sinaid"
        // for any other type, so bindType "qq" posts sinaid=id.
        call("bind", ResultStatus.class, callback, "uid", uid, "token", token, "bindtype", bindType,
                "email".equals(bindType) || "phone".equals(bindType) ? bindType : "sinaid", id, "code", code);
    }

    public void getUserStatus(String uid, String token, DataCallback callback) {
        call("status", LoginData.class, callback, "uid", uid, "token", token);
    }

    public void follow(String uid, Object users, boolean silent, DataCallback callback) {
        // users is sent in its Gson JSON form; a list of two ids, for example, becomes a JSON
        // array string.
        call("follow", ResultStatus.class, callback, "uid", uid, "users", new Gson().toJson(users));
    }

    public void unfollow(String uid, Object users, boolean silent, DataCallback callback) {
        call("unfollow", ResultStatus.class, callback, "uid", uid, "users", new Gson().toJson(users));
    }

    public void addFollow(String uid, Object users, boolean silent, DataCallback callback) {
        // addFollow and followUsers both just call follow; deleteFollow calls unfollow.
        follow(uid, users, silent, callback);
    }

    public void deleteFollow(String uid, Object users, boolean silent, DataCallback callback) {
        unfollow(uid, users, silent, callback);
    }

    public void followUsers(String uid, Object users, boolean silent, DataCallback callback) {
        follow(uid, users, silent, callback);
    }

    public void getUserList(String uid, Object type, Object offset, Object markId, Context context,
                            DataCallback callback) {
        call("userlist", FollowList.class, callback, "uid", uid, "type", type, "offset", offset, "markid", markId);
    }

    public void getSquareCards(String uid, boolean silent, DataCallback callback) {
        call("square", CardListData.class, callback, "uid", uid);
    }

    public void getSquareCards(String uid, Object cardId, boolean silent, DataCallback callback) {
        // Adds cardid to the same square request the overload above sends.
        call("square", CardListData.class, callback, "uid", uid, "cardid", cardId);
    }

    public void getUserCardList(String uid, Object cursor, boolean silent, DataCallback callback) {
        // A null cursor is posted as an empty value.
        call("cards", CardListData.class, callback, "uid", uid, "cursor", cursor);
    }

    /** The comments of the cards named by cardIds (comma-separated), after comment id page. */
    public void getCardDetail(String uid, String cardIds, int page, DataCallback callback) {
        // The int page is posted as text; CardDetailActivity passes 0 for a fresh load.
        call("carddetail", CardDetailData.class, callback, "uid", uid, "cardids", cardIds, "page", page);
    }

    public void writeCard(String uid, String content, DataCallback callback) {
        call("cardwrite", ResultStatus.class, callback, "uid", uid, "content", content);
    }

    public void writeComment(String uid, String cardId, String content, DataCallback callback) {
        call("cardcomment", ResultStatus.class, callback, "uid", uid, "cardid", cardId, "content", content);
    }

    public void likeCard(String uid, String cardId, DataCallback callback) {
        call("cardlike", ResultStatus.class, callback, "uid", uid, "cardid", cardId);
    }

    public void dislikeCard(String uid, String cardId, DataCallback callback) {
        call("carddislike", ResultStatus.class, callback, "uid", uid, "cardid", cardId);
    }

    public void deleteCard(String uid, String cardId, DataCallback callback) {
        call("carddelete", ResultStatus.class, callback, "uid", uid, "cardid", cardId);
    }

    public void getUserCardInfo(String uid, Object targetUid, DataCallback callback) {
        // targetUid is posted under the key fuid.
        call("cardinfo", LoginData.class, callback, "uid", uid, "fuid", targetUid);
    }

    public void collect(String uid, Object id, DataCallback callback) {
        // The reply is read as CardListData, as it is for uncollect.
        call("collect", CardListData.class, callback, "uid", uid, "id", id);
    }

    public void uncollect(String uid, Object id, DataCallback callback) {
        call("uncollect", CardListData.class, callback, "uid", uid, "id", id);
    }

    public void collectCard(String uid, Object id, DataCallback callback) {
        // collectCard and uncollectCard only pass through to collect and uncollect.
        collect(uid, id, callback);
    }

    public void uncollectCard(String uid, Object id, DataCallback callback) {
        uncollect(uid, id, callback);
    }

    public void getMyCards(DataCallback callback) {
        // With no pairs, the form body is empty.
        call("coincards", CardListData.class, callback);
    }

    public void getExchangeList(DataCallback callback) {
        call("exchangelist", CardListData.class, callback);
    }

    public void getCoinCount(String uid, String token, DataCallback callback) {
        // The count reply is read as LoginData.
        call("coincount", LoginData.class, callback, "uid", uid, "token", token);
    }

    public void exchangeCoin(String uid, String token, Object id, DataCallback callback) {
        call("exchange", LoginData.class, callback, "uid", uid, "token", token, "id", id);
    }
}
