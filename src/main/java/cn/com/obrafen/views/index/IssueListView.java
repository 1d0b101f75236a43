/*
 * Shows the issue list page: an inflated ListView backed by IssueListAdapter and filled from
 * DataFetcher.getIssueList. Each load sets loadState to loading and, unless it is a refresh,
 * switches the hosting CommonMainActivity to tab 1. handleLoaded appends the results to tagList
 * and the adapter, then switches to tab 0 on success or to tab 2 on a failed first load. A failed
 * refresh turns the footer into a click-to-load prompt.
 */
package cn.com.obrafen.views.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.obrafen.CommonMainActivity;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.adapter.IssueListAdapter;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

/**
 * 期刊列表页
 * 
 */
public class IssueListView implements DataCallback {

    private View rootView;
    private Context context;
    private IssueListAdapter adapter;
    private DataFetcher dataLoader;
    private ListView listView;
    private LayoutInflater inflater;
    private View footerView;
    /**
     * Collects every loaded issue across loads; the shown code only appends to it and never clears
     * it.
     */
    private TagInfoList tagList = new TagInfoList();
    // 加载更多tag视图的状态（数据加载中、失败，数据加载完成）
    int loadState = 3;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;

    private static final int STATE_LOADED = 3;

    TextView footerText;
    ProgressBar footerProgress;

    public IssueListView(Context context) {
        super();
        this.context = context;
        initView();

    }

    private void initView() {
        dataLoader = DataFetcher.getInstance(context);
        inflater = LayoutInflater.from(context);
        rootView = inflater
                .inflate(AppResources.LayoutRes.index_issue_list_view, null);
        listView = (ListView) rootView.findViewById(AppResources.IdRes.issue_list);
        initFooter();

        adapter = new IssueListAdapter(context);
        listView.setAdapter(adapter);
    }

    private void initFooter() {
        // The footer starts hidden, with its arrow removed and the spinner showing; a click on it
        // goes to LoadMoreListener.
        footerView = inflater.inflate(AppResources.LayoutRes.pull_to_load_footer, null);
        footerText = (TextView) footerView.findViewById(AppResources.IdRes.footer_text);
        footerText.setText(AppResources.StringRes.pull_to_loading);
        footerView.findViewById(AppResources.IdRes.footer_arrowImageView).setVisibility(View.GONE);
        footerProgress = (ProgressBar) footerView.findViewById(AppResources.IdRes.footer_progressBar);
        footerProgress.setVisibility(View.VISIBLE);
        footerView.setOnClickListener(new LoadMoreListener(this));
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void setData(Entry entry) {
        // The delivered entry is ignored; it only starts a fresh, non-refresh load of the issue
        // list.
        loadData(false, "0");
    }

    public View getRootView() {
        return rootView;
    }

    public void loadData(boolean isRefresh, String cid) {
        loadState = STATE_LOADING;
        if (!isRefresh) {
            if (context instanceof CommonMainActivity) {
                CommonMainActivity activity = (CommonMainActivity) context;
                activity.switchTab(1);
            }
        }
        // The isRefresh flag travels with the EntryDataListener, and handleLoaded takes the same
        // flag.
        dataLoader.getIssueList("", new EntryDataListener(this, isRefresh));
    }

    void handleLoaded(Entry entry, boolean isRefresh) {
        if (entry instanceof TagInfoList) {
            TagInfoList cr = (TagInfoList) entry;
            // Results are appended, so repeated loads add to earlier ones instead of replacing
            // them.
            tagList.getList().addAll(cr.getList());
            loadState = STATE_LOADED;
            // context is cast without a check here, so a first load must come from a
            // CommonMainActivity.
            if (!isRefresh) {
                ((CommonMainActivity) context).switchTab(0);
            }
            // An empty result still counts as loaded but leaves the adapter untouched.
            if (ValueUtils.listNotEmpty(cr.getList())) {
                if (adapter != null) {
                    adapter.addTags(cr);
                }
            }

        } else {
            // A failed refresh stops the footer spinner and offers click-to-load, while a failed
            // first load switches the activity to tab 2.
            if (isRefresh) {
                loadState = STATE_ERROR;
                footerProgress.setVisibility(View.GONE);
                footerText.setText(AppResources.StringRes.click_to_load);

            } else {
                loadState = STATE_ERROR;
                CommonMainActivity activity = (CommonMainActivity) context;
                activity.switchTab(2);
            }
        }
    }

}
