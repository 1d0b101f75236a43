/*
 * Single-method callback that reports a selection change by its integer index.
 */
package cn.com.obrafen.views.listener;

/**
 * 选中项改变时的回调
 */
public interface IndexListener {
    public void onIndexChanged(int index);
}
