/*
 * Starts a marquee TextView scrolling by selecting it and requesting focus. It is posted to the
 * view so it runs after the current layout pass.
 */
package cn.com.obrafen.views.index.adapter;

import android.widget.TextView;

class MarqueeFocusRunnable implements Runnable {
    /*参数*/
    final TextView textView;
    /*包裹类*/
    final ArticleMixAdapter adapter;
    /** class constructor 构造方法*/
    MarqueeFocusRunnable(ArticleMixAdapter mixAdapter, TextView view) {
        adapter = mixAdapter;
        textView = view;
    }
    /**
     * 头部滚动textview 的自动滚动
     */
    @Override
    public void run() {
        // A TextView with marquee ellipsizing only animates while selected or focused, so both are
        // set.
        textView.setSelected(true);
        textView.requestFocus();
    }
}
