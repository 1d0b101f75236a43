/*
 * Shows a web page as a column and adds pull-to-refresh above it. onMeasure measures the refresh
 * header once and hides it with a negative top padding of its own height. onInterceptTouchEvent
 * takes over a gesture when the touch lies inside the web view, the page is at scroll 0, and the
 * finger moves down past the touch slop with little sideways movement or flings down fast enough.
 * onTouchEvent then drags the header at half the finger distance and, on release, reloads when the
 * header is fully shown or hides it again. The cache mode follows network availability at creation
 * and on each reload.
 */
package cn.com.obrafen.views.index;

import android.content.Context;
import androidx.core.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.listener.ItemEventListener;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.widget.BaseView;
import cn.com.obrafen.widget.CommonWebView;
import cn.com.drararel.util.ToastUtils;

/**
 * 网页类型栏目
 */
public class IndexWebView extends BaseView {

    /**
     * Refresh header; its top padding moves it into and out of view.
     */
    View headLayout;
    /**
     * 提示
     */
    private TextView tipsText;
    private CommonWebView webView;
    ProgressBar progressBar;
    /**
     * 记录头部的高度
     */
    int headHeight = 0;
    /**
     * 用于计算触摸移动的速度
     */
    private VelocityTracker velocityTracker;
    /**
     * 触摸反馈的允许距离
     */
    private final int touchSlop = ViewConfiguration.getTouchSlop();
    /**
     * Compared with the tracker's Y velocity computed over 1000 ms.
     */
    private final int minFlingVelocity = ViewConfiguration
            .getMinimumFlingVelocity();
    /**
     * Touch-down point; both handlers measure MOVE distances from it.
     */
    private float downX = 0, downY = 0;

    /**
     * Set while this view owns a pull; onInterceptTouchEvent then claims every later MOVE at once.
     */
    private boolean pulling = false;

    public IndexWebView(Context context) {
        this(context, null);
    }

    public IndexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, AppResources.LayoutRes.index_web_view,
                this);
        initViews();
    }

    /**
     * 初始化相关视图
     */
    private void initViews() {
        headLayout = findViewById(AppResources.IdRes.index_web_refresh_layout);
        tipsText = (TextView) headLayout.findViewById(AppResources.IdRes.head_tipsTextView);
        progressBar = (ProgressBar) headLayout
                .findViewById(AppResources.IdRes.head_progressBar);
        webView = (CommonWebView) findViewById(AppResources.IdRes.index_web_webview);
        webView.setShowColumn(true);
        updateCacheMode();
        webView.setLoadListener(new WebViewScrollListener(this));
    }

    /**
     * 根据网络状态更新缓存模式
     */
    private void updateCacheMode() {
        // Offline, cached pages are used when present.
        if (ToastUtils.isNetworkAvailable(getContext())) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    /** Goes one page back in the web view when it can; false when there is no page to go back to. */
    public boolean checkBack() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    @Override
    protected void reLoad() {
        // Rechecks the network before reloading so an offline reload can use the cache.
        updateCacheMode();
        webView.reload();
    }

    public boolean isAtTop() {
        return webView.isAtTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        // Once pulling, MOVE events are taken without further checks.
        if (pulling && action == MotionEvent.ACTION_MOVE) {
            return true;
        }
        // Created lazily and released on any action other than DOWN or MOVE.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {// 移动
                final float dy = y - downY;
                final float dx = x - downX;
                velocityTracker.computeCurrentVelocity(1000);
                // A positive Y velocity means the finger moves down.
                if (isInsideWebView(x, y) && webView.getScrollY() == 0) {
                    /**
                     * 在webview内且webview处于顶部时以下两种情况需要拦截: 1、往下移动
                     * 2、垂直移动速度超过最小fling速度
                     */
                    if ((dy > touchSlop && Math.abs(dx) < touchSlop)
                            || velocityTracker.getYVelocity() > minFlingVelocity) {
                        pulling = true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                break;
            }
            // UP, CANCEL and other actions end the pull and release the tracker.
            default:
                pulling = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return pulling;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only while headHeight is 0, so later measure passes keep the first height.
        if (headLayout != null && headHeight == 0) {
            measureChild(headLayout, widthMeasureSpec, heightMeasureSpec);
            headHeight = headLayout.getMeasuredHeight();
            // Negative padding equal to its height hides the header above the content.
            headLayout.setPadding(0, -1 * headHeight, 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                final float dy = y - downY;
                if (pulling) {
                    // headHeight 120 and a 300 px drag give top 30; the header is fully shown once
                    // the drag reaches twice its height.
                    int top = (int) (dy / 2f - headHeight * 1);
                    headLayout.setPadding(0, top, 0, 0);
                    // Once the web view's top passes the header height, the tip asks to release.
                    if (webView.getTop() > headHeight) {
                        tipsText.setText(AppResources.StringRes.pull_to_refresh_release_label);
                    } else {
                        tipsText.setText(AppResources.StringRes.pull_to_refresh_pull_label);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP: {
                pulling = false;
                // At or past the header height the header is pinned open, progress shows and the
                // page reloads; otherwise the header hides again.
                if (webView.getTop() >= headHeight) {
                    headLayout.setPadding(0, 0, 0, 0);
                    progressBar.setVisibility(View.VISIBLE);
                    tipsText.setText(AppResources.StringRes.pull_to_refresh_refreshing_label);
                    reLoad();
                } else {
                    headLayout.setPadding(0, -1 * headHeight, 0, 0);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        // The tracker is released after every touch event handled here.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        return pulling;
    }

    public void setData(String url) {
        webView.loadUrl(url);
    }

    public void setProcessListener(ItemEventListener listener) {
        webView.setListener(listener);
    }

    /**
     * 根据move事件的坐标判断是否应该拦截此事件
     */
    private boolean isInsideWebView(float x, float y) {
        // Bounds are strict, so points on the web view's edges count as outside.
        return x > webView.getLeft() && x < webView.getRight()
                && y > webView.getTop() && y < webView.getBottom();
    }

}
