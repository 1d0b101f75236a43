package cn.com.obrafen.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.obrafen.CommonMainActivity;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.views.index.IndexView;
import cn.com.obrafen.widget.BaseView;
import cn.com.obrafen.widget.MainHorizontalScrollView;

import java.util.List;
import java.util.Observable;

/**
 * Main screen of the first older generation (the index with its column pages under a top bar).
 * It lays out the screen (initView), keeps the top bar's position as the column lists scroll,
 * tells the pages when the screen pauses or resumes (showSplash's observable, ActivityState),
 * and opens articles. The app's main screen (MainActivity of the root package) fills in the
 * views and the columns.
 */
public abstract class ViewsMainActivity extends CommonMainActivity {

    /** What the pages of the index are told when the screen pauses or comes back. */
    public enum ActivityState {
        PAUSE, RESUME
    }

    /** Observable that the pages of the index watch for the screen's ActivityState. */
    private static class StateObservable extends Observable {
        void send(Object data) {
            setChanged();
            notifyObservers(data);
        }
    }

    private final StateObservable stateObservable = new StateObservable();
    private ProgressDialog loadingDialog;
    /** How far the top bar is moved up (negative) from its resting place. */
    private int navOffset;

    /** Sets the screen's layout; subclasses look their views up after this. */
    protected void initView() {
        setContentView(R.layout.main_activity);
        final View bar = findViewById(R.id.main_activity_bottom);
        bar.post(new Runnable() {
            @Override
            public void run() {
                IndexView.setBarHeight(bar.getHeight());
            }
        });
    }

    @Override
    protected void initContent() {
        initView();
    }

    /** Called once the columns are known; the pages are rebuilt from them. */
    public void onColumnsLoaded() {
    }

    @Override
    public void onLoadComplete() {
        onColumnsLoaded();
    }

    @Override
    public BaseView getBaseView() {
        return getColumnView();
    }

    @Override
    public MainHorizontalScrollView getHorizontalScrollView() {
        return getScrollView();
    }

    public abstract BaseView getColumnView();

    public abstract MainHorizontalScrollView getScrollView();

    /** The spacer that column lists put above their rows, as tall as the top bar. */
    public abstract View getHeaderView();

    @Override
    public void showTitle(String uid) {
    }

    @Override
    protected void onShowMain() {
    }

    @Override
    protected void onHideMain() {
    }

    public void updateDate(String date) {
    }

    protected void handlePushIntent(Intent intent) {
        handleIntent(intent);
    }

    /** Forgets the screen's state before the columns are loaded again. */
    protected void resetState() {
        navOffset = 0;
        IndexView.navTop = IndexView.navHeight;
        IndexView.currentBarHeight = IndexView.barHeight;
    }

    /** Loads the columns again, as after the settings changed. */
    protected void reloadData() {
        resetState();
        initView();
    }

    /** Shows the page of the subscribed column named tagName. */
    protected void openColumn(String tagName, boolean subscribe) {
        List<TagInfoList.TagInfo> columns = AppValue.ensubscriptColumnList.getList();
        for (int i = 0; i < columns.size(); i++) {
            if (TextUtils.equals(columns.get(i).getTagName(), tagName) && ViewsApplication.indexListener != null) {
                ViewsApplication.indexListener.onIndexChanged(i);
                return;
            }
        }
    }

    public void fadePlayerView(int duration) {
    }

    public void playAudio(ArticleItem audio) {
    }

    public void showGallery(List<ArticleItem> articles, ArticleItem item, int position) {
        openArticle(articles, item, position);
    }

    /** Opens the article at position among the articles of its column. */
    public void openArticle(List<ArticleItem> articles, ArticleItem item, int position) {
        EntryNavigator.navigate(this, new Entry[]{item});
    }

    @Override
    protected void onPause() {
        super.onPause();
        stateObservable.send(ActivityState.PAUSE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateObservable.send(ActivityState.RESUME);
    }

    /** The observable that tells the pages the screen's ActivityState. */
    public Observable showSplash() {
        return stateObservable;
    }

    public void showLoadingDialog(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
            }
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** A column was subscribed: the index shows it at position. */
    public void handleOrder(String tag, int position) {
        reloadData();
    }

    /** Moves the top bar to offset (0 shown, -barHeight hidden) as a column list scrolls. */
    public void setNavOffset(int offset) {
        int clamped = Math.max(-IndexView.barHeight, Math.min(0, offset));
        moveNav(clamped - navOffset);
    }

    /** Moves the top bar by delta pixels. */
    public void moveNav(int delta) {
        navOffset = Math.max(-IndexView.navHeight, Math.min(0, navOffset + delta));
        IndexView.navTop = IndexView.navHeight + navOffset;
        IndexView.currentBarHeight = IndexView.barHeight + navOffset;
        View bar = findViewById(R.id.main_activity_bottom);
        if (bar != null) {
            bar.setTranslationY(navOffset);
        }
    }

    public boolean isNavMoved() {
        return navOffset != 0;
    }
}
