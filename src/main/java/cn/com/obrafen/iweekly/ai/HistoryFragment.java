/*
 * Shows the chat history list inside the AI screen's drawer. When the drawer opens with a session
 * token present, it refreshes if the list is empty or needsRefresh is set. autoRefresh fires
 * onRefresh, which runs resetAndReload and then loadHistory. Loaded items get day-group headers
 * from assignHeaderDays before the adapter shows them with selectedId highlighted. A tap reports
 * the item to HistoryCallback and moves the highlight, while a long press offers deletion, which
 * on success notifies the callback and reloads the list.
 */
package cn.com.obrafen.iweekly.ai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obrafen.iweekly.ai.adapter.AiChatHistoryAdapter;
import cn.com.obrafen.iweekly.ai.network.RequestCallback;
import cn.com.obrafen.iweekly.ai.network.RequestManager;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.ixneren.android.iweekly.listener.ItemClickListener;
import com.ixneren.android.iweekly.listener.ItemLongClickListener;

import retrofit2.Call;
import retrofit2.Response;

import com.ixneren.android.iweekly.session.SessionHelper;

import com.lxj.xpopup.XPopup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ixneren.android.iweekly.util.DateUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HistoryFragment extends Fragment implements DrawerLayout.DrawerListener,
        ItemClickListener<AiChatHistoryListBean.AiChatHistory>, ItemLongClickListener<AiChatHistoryListBean.AiChatHistory> {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView historyList;
    public AiChatHistoryAdapter historyAdapter;
    public HistoryCallback callback;

    /**
     * Set from outside (the chat screen sets it when a chat is cleared) to force a reload on the
     * next drawer open. It is cleared once that reload is triggered.
     */
    public boolean needsRefresh;

    /**
     * Kept here as well as in the adapter so the selection can be reapplied after setItems
     * replaces the list. Id 0 means no entry is selected.
     */
    public int selectedId;
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.iweekly_ai_fragment_history,
                container, false);

        refreshLayout = view.findViewById(R.id.refresh_ly);

        historyList = view.findViewById(R.id.list_view);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new AiChatHistoryAdapter(getActivity());
        historyAdapter.setItemClickListener(this);
        historyAdapter.setItemLongClickListener(this);
        historyList.setAdapter(historyAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull
            RefreshLayout layout) {
                resetAndReload();
            }

            @Override
            public void onLoadMore(@NonNull
            RefreshLayout layout) {
            }
        });
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so only pull-to-refresh or autoRefresh loads data. onLoadMore is
        // empty.
        refreshLayout.setEnableLoadMore(false);

        return view;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Without a session token, the list is emptied and no request is made.
        if (SessionHelper.getToken() == null
                || SessionHelper.getToken().isEmpty()) {
            historyAdapter.clearItems();
            return;
        }
        if (historyAdapter.getItems().isEmpty() || needsRefresh) {
            needsRefresh = false;
            // autoRefresh shows the refresh header and triggers the onRefresh listener, which
            // reloads from page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemLongClick(AiChatHistoryListBean.AiChatHistory chatHistory,
            View anchor) {
        // A long press opens the delete menu anchored on the row. Choosing a chat goes through
        // onItemClick instead.
        if (chatHistory != null) {
            showHistoryMenu(anchor, chatHistory);
        }
    }

    public void resetAndReload() {
        page = 1;
        loadHistory();
    }

    /**
     * Uses the date part of updated_at (the text before 'T') to bucket each item by days from
     * today: 0 gives "today" (今天), up to 7 gives "within 7 days", up to 30 gives "within 30 days",
     * and anything older gives the formatted date. A header is set only on the first item of each
     * run of equal headers. Example: day differences 0, 0, 3, 5, 40 put headers on items 1, 3 and
     * 5 only. updated_at must contain 'T', because otherwise substring(0, -1) throws.
     */
    public final void assignHeaderDays(List<AiChatHistoryListBean.AiChatHistory> list) {
        String lastString = "";
        for (int i = 0; i < list.size(); i++) {
            AiChatHistoryListBean.AiChatHistory item = list.get(i);
            String date = item.getUpdated_at()
                    .substring(0, item.getUpdated_at().indexOf("T"));
            int diff = DateUtils.daysFromToday(date);
            String header = "";
            if (diff == 0) {
                header = "今天";
            } else if (diff <= 7) {
                header = "7天内";
            } else if (diff <= 30) {
                header = "30天内";
            } else {
                header = DateUtils.formatDate(date);
            }
            if (!lastString.equals(header)) {
                item.setHeaderDays(header);
                lastString = header;
            }
        }
    }


    /**
     * Both callbacks stop the refresh indicator. Non-null data replaces the adapter items and
     * reapplies selectedId. A body with an error shows its message, or "Error code N" when the
     * message is empty. Every path except the data path also falls through to the base callback.
     */
    public final void loadHistory() {
        RequestManager.getInstance()
                .getAiChatHistoryList(new RequestCallback<AiChatHistoryListBean>() {
                    @Override
                    public void onFailure(Call<AiChatHistoryListBean> call, Throwable t) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        super.onFailure(call, t);

                    }

                    @Override
                    public void onResponse(Call<AiChatHistoryListBean> call,
                            Response<AiChatHistoryListBean> response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getData() != null) {
                                List<AiChatHistoryListBean.AiChatHistory> list = response.body().getData();
                                assignHeaderDays(list);
                                historyAdapter.setItems(list);
                                historyAdapter.setSelectedId(selectedId);
                                return;
                            } else if (response.body().getError() != null) {
                                String msg = response.body().getError().getMsg();
                                if (msg == null || msg.isEmpty()) {
                                    msg = "Error code " + response.body().getError()
                                            .getCode();
                                }
                                showToast(msg);
                            }

                        }
                        super.onResponse(call, response);
                    }
                });
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public void setCallback(HistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AiChatHistoryListBean.AiChatHistory item) {
        if (callback != null) {
            callback.onHistorySelected(item);
            setSelectedId(item.getId());
            historyAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
        historyAdapter.setSelectedId(id);
    }

    /**
     * Shows a single "delete" (删除) entry anchored on the row. Choosing it deletes that history id
     * immediately, with no confirmation.
     */
    public final void showHistoryMenu(View anchor, AiChatHistoryListBean.AiChatHistory history) {
        new XPopup.Builder(getContext())
                .hasBlurBg(false).hasShadowBg(Boolean.FALSE).navigationBarColor(Color.BLACK)
                .isViewMode(true).isDestroyOnDismiss(true).atView(anchor).asAttachList(new String[] { "删除" },
                        new int[] {
                                R.drawable.iweekly_ai_icon_delete
                        }, (i, s) -> deleteHistory(history.getId()), 0, 0).show();
    }

    /**
     * Counts as success only when the body has an error object with code 0. In that case the
     * callback is told the id and the list reloads from page 1. Any other response goes to the
     * base callback.
     */
    public final void deleteHistory(int id) {
        RequestManager.getInstance()
                .deleteAiChatHistory(new RequestCallback<BasicResult>() {
                    @Override
                    public void onFailure(Call<BasicResult> call, Throwable t) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        super.onFailure(call, t);

                    }

                    @Override
                    public void onResponse(Call<BasicResult> call,
                            Response<BasicResult> response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getError() != null
                                && response.body().getError().getCode() == 0) {
                            if (callback != null) {
                                callback.onHistoryDeleted(id);
                            }
                            resetAndReload();
                        } else {
                            super.onResponse(call, response);
                        }
                    }
                }, id);
    }

    public void showToast(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public interface HistoryCallback {

        void onHistorySelected(AiChatHistoryListBean.AiChatHistory history);

        void onHistoryDeleted(int id);
    }
}
