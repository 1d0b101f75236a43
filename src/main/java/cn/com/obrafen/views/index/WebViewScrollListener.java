/*
 * On any scroll change, whatever the flag, hides the progress bar and shifts the header up by its
 * own height; headHeight 120 gives top padding -120.
 */
package cn.com.obrafen.views.index;

import android.view.View;

import cn.com.obrafen.widget.CommonWebView;

class WebViewScrollListener implements CommonWebView.ScrollListener {

    final IndexWebView view;

    WebViewScrollListener(IndexWebView indexWebView) {
        view = indexWebView;
    }

    @Override
    public void onScrollChanged(boolean scroll) {
        if (view.headLayout != null) {
            view.progressBar.setVisibility(View.GONE);
            view.headLayout.setPadding(0, -1 * view.headHeight, 0, 0);
        }
    }
}
