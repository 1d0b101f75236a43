/*
 * Passes the clicked View to the implementer through one method.
 */
package cn.com.obrafen.views.listener;

import android.view.View;

/**
 * view被点击时的回调
 */
public interface ViewClickListener {
    public void onViewClick(View view);
}
