package cn.com.ralrinix.listener;

/**
 * Told when a page of the user module is refreshed; source names what started the refresh.
 */
public interface RefreshCallback {
    void onRefresh(int source);
}
