/*
 * Handles a tap on the add-column area by calling onLoadComplete on the host activity, which must
 * be a CommonMainActivity for the cast to succeed.
 */
package cn.com.obrafen.views.column;

import android.view.View;

import cn.com.obrafen.CommonMainActivity;

/**
 * 添加栏目区域的点击事件
 */
class HeadClickListener implements View.OnClickListener {
    final NewColumnView view;

    HeadClickListener(NewColumnView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ((CommonMainActivity) view.context).onLoadComplete();
    }
}
