package cn.com.obrafen.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.drararel.fragment.SlateBaseFragment;
import cn.com.obrafen.listener.SlateListener;
import cn.com.obrafen.model.ArticleItem;

import java.util.List;

/**
 * Base of the older content views: a frame whose subclasses add their content, and (after
 * initProcess) a state layer over it that shows a progress bar while loading and a retry text on
 * error. A tap on the layer while it shows retries: onRetry, which calls reLoad.
 */
public abstract class BaseView extends FrameLayout {
    protected Context context;
    /** The state layer (loading or error) over the content. */
    public View contentView;
    private ProgressBar progressBar;
    private TextView errorText;
    private SlateListener slateListener;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Adds the state layer over what the subclass has added so far; it starts hidden. */
    protected void initProcess() {
        FrameLayout layer = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        layer.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorText = new TextView(context);
        errorText.setText(android.R.string.httpErrorBadUrl);
        layer.addView(errorText, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layer.setOnClickListener(new BaseViewClickListener(this));
        contentView = layer;
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContent();
    }

    public void showLoading() {
        if (contentView == null) return;
        contentView.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        errorText.setVisibility(GONE);
    }

    public void showError() {
        if (contentView == null) return;
        contentView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorText.setVisibility(VISIBLE);
    }

    public void showContent() {
        if (contentView != null) contentView.setVisibility(GONE);
    }

    protected void onRetry() {
        showLoading();
        reLoad();
    }

    /** Shows the view's first, second or third tab; views with tabs override them. */
    public void showTabOne() {
    }

    public void showTabTwo() {
    }

    public void showTabThree() {
    }

    /** The view is no longer shown: it lets go of what it holds (onRecycle). */
    public void release() {
        onRecycle();
    }

    protected void onRecycle() {
    }

    /** Sets up the view's own data; subclasses that hold data override it. */
    protected void initData() {
    }

    /** Loads the view's data again; subclasses that load data override it. */
    protected void reLoad() {
    }

    public void setListener(SlateListener listener) {
        slateListener = listener;
    }

    /**
     * A tap on an article: its first link decides what opens. No link: linkNull; a video link:
     * video with the address from its "http"; a web address: httpLink with an intent to view it;
     * any other (an app link to an article): articleLink.
     */
    protected void clickSlate(ArticleItem item) {
        if (slateListener == null) return;
        List<String> links = item.getSlateLinkList();
        String link = links == null || links.isEmpty() ? null : links.get(0);
        if (TextUtils.isEmpty(link)) {
            slateListener.linkNull(item);
        } else if (link.contains("video") && link.contains("http")) {
            slateListener.video(item, link.substring(link.indexOf("http")));
        } else if (link.startsWith("http")) {
            slateListener.httpLink(item, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            slateListener.articleLink(item, links, 0);
        }
    }

    /**
     * Shows fragment under tag in the container containerId of the hosting activity and hides
     * the other fragments there (named by tags). A fragment already added is shown again and
     * loads its data again.
     */
    protected void showFragmentIfNeeded(SlateBaseFragment fragment, String tag, int containerId, String[] tags) {
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (String other : tags) {
            Fragment shown = manager.findFragmentByTag(other);
            if (shown != null && !other.equals(tag)) transaction.hide(shown);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
            fragment.loadData();
        } else {
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
