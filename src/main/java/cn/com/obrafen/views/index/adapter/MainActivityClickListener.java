/*
 * Handles a click on the marquee row by calling onPostStart on the main activity. The adapter's
 * context must be a CommonMainActivity, otherwise the cast in onClick throws a ClassCastException.
 */
package cn.com.obrafen.views.index.adapter;

import android.view.View;

import cn.com.obrafen.CommonMainActivity;

class MainActivityClickListener implements View.OnClickListener {
    /*包裹类*/
    final ArticleMixAdapter adapter;

    /** class constructor 构造方法*/
    MainActivityClickListener(ArticleMixAdapter mixAdapter) {
        adapter = mixAdapter;
    }
    /**
     * 头部滚动条的监听
     */
    @Override
    public void onClick(View v) {
        ((CommonMainActivity) adapter.context).onPostStart();
    }
}
