/*
 * Shows the user's AI chat history as a pull-to-refresh list with date-group headers, and lets a
 * long press delete an entry. onCreateView inflates the layout, wires the list, adapter and
 * refresh listener, then loads the list. Every reload goes through refreshList to loadHistoryList,
 * whose callback tags headers and hands the data to the adapter. Deleting calls the server, tells
 * the optional HistoryActionListener, then reloads. The public static helpers only read this
 * fragment's fields or forward to its loading and toast methods, and the network callbacks reach
 * state through them.
 */
package com.evnedor.ai.shao.ai.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.ai.shao.ai.network.RequestCallback;
import com.evnedor.ai.shao.ai.network.RequestManager;
import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;
import com.evnedor.ai.shao.ai.ui.adapter.AiChatHistoryAdapter;
import com.evnedor.ai.shao.ai.ui.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import com.ixneren.android.iweekly.resources.AppResources;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ixneren.android.iweekly.listener.ItemLongClickListener;
import com.ixneren.android.iweekly.listener.ItemClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixneren.android.iweekly.util.DateUtils;

/**
 * Acts as its own click, item-click and item-long-click listener, so the adapter and the header
 * icons call straight back into the methods below.
 */
public class AiChatHistoryFragment extends BaseFragment
        implements View.OnClickListener , ItemClickListener<AiChatHistoryListBean.AiChatHistory>,ItemLongClickListener<AiChatHistoryListBean.AiChatHistory>{
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public AiChatHistoryAdapter adapter;
    public boolean refreshing;
    public int pageIndex = 1;

    /**
     * Must run after inflateView, since every lookup reads rootView; the adapter gets this
     * fragment as both item listeners before it is attached to the RecyclerView.
     */
    private void initViews() {
        refreshLayout = rootView.findViewById(AppResources.IdRes.refresh_ly);
        recyclerView = rootView.findViewById(AppResources.IdRes.list_view);
        rootView.findViewById(AppResources.IdRes.userinfo_iv).setOnClickListener(this);
        rootView.findViewById(AppResources.IdRes.more_iv).setOnClickListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AiChatHistoryAdapter(activity);
        adapter.setSelectListener(this);
        adapter.setLongClickListener(this);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh restarts from the first page through refreshList; load-more is switched
        // off further down, so only the refresh gesture reaches this listener.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Attaches an empty argument Bundle, so a new fragment starts with no arguments.
     */
    public static AiChatHistoryFragment newInstance() {
        AiChatHistoryFragment fragment = new AiChatHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the layout must exist before initViews looks up views, and the first load
        // needs the refreshLayout and adapter that initViews sets.
        inflateView(AppResources.LayoutRes.ai_fragment_chat_history);
        initViews();
        refreshList();
        return rootView;
    }

    /**
     * Shows a loading indicator and asks the server to delete the entry with this id. On success
     * the indicator stays up and is dismissed by the callback of the list reload that follows; on
     * any other outcome it is dismissed here.
     */
    private void deleteHistory(int id){
        showLoading();
        RequestManager.getInstance().deleteAiChatHistory(new RequestCallback<BasicResult>() {
            @Override
            public void onResponse(Call<BasicResult> call, Response<BasicResult> response) {
                // Both helper calls return the same activity field; the check skips all work once
                // the fragment has no activity or its activity is finishing, so no UI is touched
                // after the screen goes away.
                if (getDeleteSuccessActivity(AiChatHistoryFragment.this) != null && !getDeleteSuccessFinishActivity(AiChatHistoryFragment.this).isFinishing()) {
                    // Success means a successful HTTP response with a body whose error object
                    // exists and has code 0; a body with no error object takes the else branch.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() !=null && response.body().getError().getCode() ==0) {
                        // The host is told about the delete, with the id that was sent, before the
                        // list reloads.
                        if(getListener(AiChatHistoryFragment.this) !=null){
                            getListener(AiChatHistoryFragment.this).onHistoryDeleted(id);
                        }

                        refreshList();
                    } else {
                        hideDeleteLoadingOnResponse(AiChatHistoryFragment.this);
                        // Falls back to RequestCallback's own handling for every response that is
                        // not a confirmed delete.
                        super.onResponse(call, response);
                    }
                }
            }

            @Override
            public void onFailure(Call<BasicResult> call, Throwable t) {
                if (getDeleteCallbackActivity(AiChatHistoryFragment.this) != null && !getDeleteFailActivity(AiChatHistoryFragment.this).isFinishing()) {
                   hideDeleteLoading(AiChatHistoryFragment.this);
                    // A delete can overlap a pull-to-refresh, so an active refresh animation is
                    // stopped here too.
                    if (getRefreshLayout(AiChatHistoryFragment.this).isRefreshing()) {
                        getRefreshLayout(AiChatHistoryFragment.this).finishRefresh();
                    }
                    super.onFailure(call, t);
                }
            }
        },id);
    }


    /**
     * Fetches the whole history list in one request. Both callbacks dismiss the loading indicator
     * and stop the refresh animation before looking at the result, so neither stays up after a
     * reload.
     */
    private void loadHistoryList() {
        RequestManager.getInstance().getAiChatHistoryList(new RequestCallback<AiChatHistoryListBean>() {
            @Override
            public void onResponse(Call<AiChatHistoryListBean> call, Response<AiChatHistoryListBean> response) {
                if (getHistoryActivity(AiChatHistoryFragment.this) != null && !getHistoryFinishActivity(AiChatHistoryFragment.this).isFinishing()) {
                    hideListLoading(AiChatHistoryFragment.this);
                    if (getRefreshLayout(AiChatHistoryFragment.this).isRefreshing()) {
                        getRefreshLayout(AiChatHistoryFragment.this).finishRefresh();
                    }
                    // With data present, headers are assigned before the adapter gets the list,
                    // since the adapter receives the same objects, and the early return skips the
                    // default handling. With no data but an error object, a toast shows the server
                    // message or, when it is null or empty, a code-based text such as "Error code
                    // 5" for code 5.
                    if (response.isSuccessful() && response.body() != null) {
                        if(response.body().getData() != null) {
                            List<AiChatHistoryListBean.AiChatHistory> histories = response.body().getData();
                            applyDateHeaders(AiChatHistoryFragment.this, histories);
                            getAdapter(AiChatHistoryFragment.this).setHistories(histories);
                            return;
                        }
                        if(response.body().getError() !=null){
                            String msg=response.body().getError().getMsg();
                            if(msg==null || msg.isEmpty()){
                                msg="Error code "+response.body().getError().getCode();
                            }
                            showErrorMessage(AiChatHistoryFragment.this, msg);
                        }
                    }
                    // Reached for unsuccessful responses and for bodies without data, whether or
                    // not a toast was shown.
                    super.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<AiChatHistoryListBean> call, Throwable t) {
                if (getListFailActivity(AiChatHistoryFragment.this) != null && !getListFailFinishActivity(AiChatHistoryFragment.this).isFinishing()) {
                    hideListLoadingOnFailure(AiChatHistoryFragment.this);
                    if (getRefreshLayout(AiChatHistoryFragment.this).isRefreshing()) {
                        getRefreshLayout(AiChatHistoryFragment.this).finishRefresh();
                    }
                    super.onFailure(call, t);
                }
            }
        });
    }

    @Override
    public void onItemClick(AiChatHistoryListBean.AiChatHistory historyInfo) {
        // Clicks are ignored while no listener is set.
        if(listener!=null){
            listener.onHistoryClick(historyInfo);
        }
    }

    @Override
    public void onItemLongClick(AiChatHistoryListBean.AiChatHistory historyInfo,View anchor) {
        // A null item gets no menu, since the delete action needs its id.
        if(historyInfo!=null){
            showItemMenu(anchor,historyInfo);
        }
    }

    /**
     * Builds a one-entry popup anchored to the long-pressed row, with no blurred or dimmed
     * background, destroyed on dismiss so each long press builds a fresh one. The entry reads 删除
     * (delete) with a delete icon, and picking it deletes this item by id with no further prompt.
     */
    public final void showItemMenu(View anchor,AiChatHistoryListBean.AiChatHistory historyInfo) {
        new XPopup.Builder(getContext())
                .hasBlurBg(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .atView(anchor)
                .asAttachList(new String[]{"删除"},new int[]{AppResources.DrawableRes.ai_icon_delete},((position, text) -> {
                    // Position and text are ignored, since the list holds only the delete entry.
                    deleteHistory(historyInfo.getId());

                }),0, 0)
                .show();
    }

    /**
     * Single entry point for reloads: called on first view creation, on pull-to-refresh and after
     * a successful delete.
     */
    public void refreshList() {
        pageIndex = 1;
        refreshing = true;
        loadHistoryList();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() ==AppResources.IdRes.userinfo_iv) {
        }else if(v.getId()==AppResources.IdRes.more_iv) {
        }
    }

    /**
     * Optional host callback; every call site in this class checks it for null first.
     */
    public HistoryActionListener listener;

    public void setListener(HistoryActionListener listener) {
        this.listener = listener;
    }


    /**
     * Lets the host react to a history entry being opened or deleted.
     */
    public interface HistoryActionListener {

        void onHistoryClick(AiChatHistoryListBean.AiChatHistory history);

        /**
         * Called only after the server reports code 0 for the delete, and before the list reloads.
         */
        void onHistoryDeleted( int historyId);
    }

    public static void hideDeleteLoading(AiChatHistoryFragment fragment) {
        fragment.dismissLoading();
    }

    public static Activity getDeleteCallbackActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static Activity getDeleteFailActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static SmartRefreshLayout getRefreshLayout(AiChatHistoryFragment fragment) {
        return fragment.refreshLayout;
    }

    public static void hideDeleteLoadingOnResponse(AiChatHistoryFragment fragment) {
        fragment.dismissLoading();
    }

    public static Activity getHistoryActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static Activity getHistoryFinishActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static void hideListLoading(AiChatHistoryFragment fragment) {
        fragment.dismissLoading();
    }

    /**
     * Static bridge so the network callback can run the private header pass on this fragment.
     */
    public static void applyDateHeaders(AiChatHistoryFragment fragment, List<AiChatHistoryListBean.AiChatHistory> histories) {
        fragment.assignDateHeaders(histories);
    }

    // Marks the first item of each date group (today, within 7 days, within 30 days, or its date)
    private void assignDateHeaders(List<AiChatHistoryListBean.AiChatHistory> histories) {
        String lastText = "";
        for (int i = 0; i < histories.size(); i++) {
            AiChatHistoryListBean.AiChatHistory info = histories.get(i);
            // Keeps the part of created_at before the first "T", which is the date of an ISO-style
            // timestamp; a value without "T" makes indexOf return -1 and substring throw.
            String time = info.getCreated_at().substring(0, info.getCreated_at().indexOf("T"));
            int days = DateUtils.daysFromToday(time);
            String text;
            // Buckets by the age in days that DateUtils.daysFromToday reports: 0 is today (今天), up
            // to 7 is within 7 days (7天内), up to 30 is within 30 days (30天内), and anything older
            // is labelled with its own formatted date.
            if (days == 0) {
                text = "今天";
            } else if (days <= 7) {
                text = "7天内";
            } else if (days <= 30) {
                text = "30天内";
            } else {
                text = DateUtils.formatDate(time);
            }
            // Only an item whose label differs from the previous item's gets a header, so grouping
            // depends on the list's order. For ages 0, 0, 3, 5, 40 the first item gets 今天, the
            // second none, the third 7天内, the fourth none, and the fifth its formatted date.
            if (!lastText.equals(text)) {
                lastText = text;
                info.setHeaderDays(text);
            }
        }
    }



    /**
     * Shows msg as a toast through the base fragment.
     */
    public static void showErrorMessage(AiChatHistoryFragment fragment, String msg) {
        fragment.showToast(msg);
    }

    public static Activity getListFailActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static Activity getListFailFinishActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static void hideListLoadingOnFailure(AiChatHistoryFragment fragment) {
        fragment.dismissLoading();
    }

    public static Activity getDeleteSuccessActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static Activity getDeleteSuccessFinishActivity(AiChatHistoryFragment fragment) {
        return fragment.activity;
    }

    public static AiChatHistoryAdapter getAdapter(AiChatHistoryFragment fragment) {
        return fragment.adapter;
    }

    public static HistoryActionListener getListener(AiChatHistoryFragment fragment) {
        return fragment.listener;
    }
}
