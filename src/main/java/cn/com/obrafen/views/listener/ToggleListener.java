/*
 * Reports changes to a view's visibility and enabled state as booleans.
 */
package cn.com.obrafen.views.listener;

/**
 * view的状态发生改变时的回调事件
 */
public interface ToggleListener {
    public void onVisibleChanged(boolean isVisible);

    public void onEnabledChanged(boolean isEnable);
}
