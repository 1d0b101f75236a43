/*
 * Gesture callbacks for a CommonWebView that act only on a single tap: the tap is reported to the
 * hosting activity's article listener and its position is saved on the web view. Every boolean
 * callback returns false, so no gesture is consumed.
 */
package cn.com.obrafen.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.com.obrafen.CommonArticleActivity;

class CommonWebViewGestureListener implements GestureDetector.OnGestureListener {
	final CommonWebView webView;
	
	CommonWebViewGestureListener(CommonWebView webView){
		this.webView = webView;
	}
	
	@Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The article listener is told only when the web view's context is a
        // CommonArticleActivity; in any other context only the position is saved.
        if (webView.mContext instanceof CommonArticleActivity) {
            CommonArticleActivity activity = (CommonArticleActivity) webView.mContext;
            activity.getArticleListener().onContentTap();
        }
        // Float coordinates are truncated toward zero, so 12.9 is stored as 12.
        webView.lastTouchX = (int) e.getX();
        webView.lastTouchY = (int) e.getY();
        return false;
    }
}
