/*
 * Base for a paged card list shown in a CheckFooterListView. setupList wires in a CommentAdapter,
 * fills it from the subclass's requestData("0") result and installs load-more and pull-refresh
 * listeners that keep a reference to this loader. Results come back through onDataLoaded, whose
 * two flags choose between a first load, a load-more append and a pull-down replace. Each time it
 * rebuilds the adapter from listData and shows or removes the footer by item count. Subclasses
 * supply requestData and showEmpty, and listData is package-visible so LoadMoreListener2 can read
 * the last item.
 */
package cn.com.ralrinix.widget;

import android.content.Context;
import android.view.View;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.adapter.CommentAdapter;
import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;
import cn.com.ralrinix.model.PageInfo;
import cn.com.ralrinix.database.CardDataSource;

import java.util.List;

public abstract class BaseListLoader {
    /**
     * Handed to every CommentAdapter that setupList creates.
     */
    private CardSelectListener listCallback;

    private Context context;
    protected CommentAdapter adapter;
    private CardDataSource dataSource;
    private CheckFooterListView listView;
    /**
     * Starts as an empty list, so code that reads it before any response never sees null.
     * First-page and pull-down results replace it, and load-more results are appended to it.
     */
    CardListData listData = new CardListData();

    public BaseListLoader(Context context, CheckFooterListView listView,
            CardSelectListener listCallback) {
        this.context = context;
        this.listView = listView;
        this.listCallback = listCallback;
    }

    /**
     * Adopts the result only when it has items. An empty result leaves the initial empty listData
     * and the adapter untouched. It dereferences dataSource and adapter, so it only works after
     * setupList has assigned both.
     */
    private void loadCachedData() {
        CardListData cacheData = requestData("0");
        if (ValueUtils.listNotEmpty(cacheData.getList())) {
            listData = cacheData;
            PageInfo info = dataSource.getPageInfo();
            // The extra data comes from the data source's stored page info, not from the requested
            // list itself.
            listData.setExtraData(info.getExtraData());
            adapter.setCard(listData);
            adapter.setComments(cacheData.getList());
        }
    }

    public void loadData(boolean needGotop) {
        setupList(needGotop, null);
    }

    public void setupList(boolean needGotop, View head) {
        listView.setScrollOptions(true, false);
        if (head != null) {
            listView.addHeaderView(head);
        }
        // 去除头部刷新栏
        listView.setHeadRes(false, -1);
        // dataSource and adapter must be assigned before loadCachedData below, which uses both.
        dataSource = CardDataSource.getInstance(context);

        adapter = new CommentAdapter(context, listCallback);

        listView.setAdapter(adapter);
        loadCachedData();
        // The listeners are installed after the cache fill.
        listView.setCallBack(new LoadMoreListener2(this));
        listView.setonRefreshListener(new PullRefreshListener(this));
    }

    /**
     * Always hides the empty view. Only a first load, with neither load-more nor pull-down, turns
     * the loading indicator on here.
     */
    public void onLoadFailed(String aid, boolean isloadMore, boolean dropDown) {
        showEmpty(false);
        if (!isloadMore && !dropDown) {
            ToastUtils.showLoading(context, true);
        }
    }

    public void onDataLoaded(Entry data, String aid, boolean isloadMore,
            boolean dropDown) {
        if (data instanceof CardListData) {
            CardListData list = (CardListData) data;
            List<CardListData.CardItem> temp = list.getList();
            // An empty page means no more data. A first load clears the adapter, load-more reports
            // an unsuccessful finish, and otherwise the loading indicator is hidden and any
            // pull-down is completed.
            if (!ValueUtils.listNotEmpty(temp)) { // 到头了
                if (!isloadMore && !dropDown) {
                    adapter.clear();
                }
                if (isloadMore) {
                    listView.onLoadFinished(false);
                }
                else {
                    ToastUtils.showLoading(context, false);
                    if (dropDown) {
                        listView.onRefreshComplete(false, -1);
                    }
                }
                // The empty view depends on what the adapter still holds. An empty load-more after
                // 12 rows keeps the empty view hidden, while an empty first load shows it.
                showEmpty((adapter.getCount() == 0) ? true : false);
                return;
            }
            // Load-more appends the items to the existing listData and merges their info map. Any
            // other successful result replaces listData as a whole.
            if (isloadMore) {
                listData.getList().addAll(temp);
                listData.getInfoMap().putAll(list.getInfoMap());
            }
            else {
                listData = list;
            }
            if (dropDown) {
                listView.onRefreshComplete(false, -1);
            }
            else if (!isloadMore) {
                ToastUtils.showLoading(context, false);
            }
            // The adapter is always rebuilt from the full listData, even for an append.
            adapter.clear();
            adapter.setCard(listData);
            adapter.setComments(listData.getList());
            listView.onLoadFinished(true);
            // 不够10条时移除底部加载栏
            if (listData.getList().size() < 10) {
                listView.removeFooter();
            }
            else {
                listView.showFooterPadding();
            }
        }
        else {
            // A null result or any other non-list result resets load-more, or hides loading and
            // completes the pull-down.
            if (isloadMore) {
                listView.resetLoadMore();
            }
            else {
                ToastUtils.showLoading(context, false);
                if (dropDown) {
                    listView.onRefreshComplete(false, -1);
                }
            }
        }
    }

    protected String getCurrentUid() {
        return ToastUtils.getUid(context);
    }

    public abstract CardListData requestData(String aid);
    public abstract void showEmpty(boolean isEmpty);
}
