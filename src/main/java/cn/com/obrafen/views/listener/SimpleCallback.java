/*
 * Single callback that a caller invokes when an operation is cancelled.
 */
package cn.com.obrafen.views.listener;

public interface SimpleCallback {
    /**
     * 取消触发的回调
     */
    public void onCancel();
}
