package cn.com.ralrinix.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.com.ralrinix.listener.RefreshCallback;

/**
 * Tells the user module's pages to reload when the user's data changes (login, register, return
 * to the main screen).
 */
public class UserDataManager {
    /** Sources passed to {@link RefreshCallback#onRefresh(int)}. */
    public static final int SOURCE_INIT = 0;
    public static final int SOURCE_UPDATE = 1;
    private static UserDataManager instance;
    private final List<RefreshCallback> callbacks = new ArrayList<>();

    public static synchronized UserDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserDataManager();
        }
        return instance;
    }

    /** Adds a page; with refreshNow it reloads at once. */
    public void register(RefreshCallback callback, boolean refreshNow) {
        callbacks.add(callback);
        if (refreshNow) {
            callback.onRefresh(SOURCE_INIT);
        }
    }

    /** Removes a page, so a closed page is neither kept nor refreshed. */
    public void unregister(RefreshCallback callback) {
        callbacks.remove(callback);
    }

    public void initialize() {
        notifyPages(SOURCE_INIT);
    }

    public void updateUserData() {
        notifyPages(SOURCE_UPDATE);
    }

    private void notifyPages(int source) {
        for (RefreshCallback callback : new ArrayList<>(callbacks)) {
            callback.onRefresh(source);
        }
    }
}
