/*
 * Callback for a generic action that takes no arguments.
 */
package cn.com.obrafen.views.listener;

/**
 * 通用事件
 */
public interface ActionListener {
    public void onAction();
}
