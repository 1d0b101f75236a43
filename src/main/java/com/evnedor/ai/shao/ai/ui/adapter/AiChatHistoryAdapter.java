/*
 * A RecyclerView adapter for the conversation list, with one row type showing a title and an
 * optional day header. It keeps its own copy of the AiChatHistory entries, replaced as a whole by
 * setHistories. A tap or long press on a title passes that row's entry to the select or long-click
 * listener set by the owner. Both listener fields are read at click time, so they can be set or
 * changed after rows are bound.
 */
package com.evnedor.ai.shao.ai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryListBean;
import com.evnedor.ai.shao.ai.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.ixneren.android.iweekly.listener.ItemLongClickListener;
import com.ixneren.android.iweekly.listener.ItemClickListener;

import com.ixneren.android.iweekly.resources.AppResources;

public class AiChatHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    /**
     * The adapter owns this list; callers supply entries through setHistories instead of sharing
     * their own list.
     */
    public final ArrayList<AiChatHistoryListBean.AiChatHistory> histories;
    public ItemClickListener<AiChatHistoryListBean.AiChatHistory> selectListener;
    public ItemLongClickListener<AiChatHistoryListBean.AiChatHistory> longClickListener;

    public AiChatHistoryAdapter(Context context) {
        this.context = context;
        histories = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder because viewType is ignored.
        return new HistoryViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(histories.get(position));
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    /**
     * Clears then copies every entry from the argument and rebinds all rows.
     */
    public void setHistories(List<AiChatHistoryListBean.AiChatHistory> histories) {
        this.histories.clear();
        this.histories.addAll(histories);
        notifyDataSetChanged();
    }

    public void setSelectListener(ItemClickListener<AiChatHistoryListBean.AiChatHistory> selectListener) {
        this.selectListener = selectListener;
    }

    public void setLongClickListener(ItemLongClickListener<AiChatHistoryListBean.AiChatHistory> longClickListener) {
        this.longClickListener = longClickListener;
    }

    public class HistoryViewHolder extends BaseViewHolder<AiChatHistoryListBean.AiChatHistory> {

        public TextView headerView;
        public TextView titleView;

        public HistoryViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.ai_item_chat_history, parent, false));
            titleView = itemView.findViewById(AppResources.IdRes.title_tv);
            headerView = itemView.findViewById(AppResources.IdRes.header_tv);
        }

        @Override
        public void bind(AiChatHistoryListBean.AiChatHistory history) {
            super.bind(history);
            titleView.setText(history.getTitle());
            // Visibility is set in both branches because recycled holders keep whatever state the
            // previous row left.
            if (history.getHeaderDays() == null || history.getHeaderDays().isEmpty()) {
                headerView.setVisibility(View.GONE);
            } else {
                headerView.setText(history.getHeaderDays());
                headerView.setVisibility(View.VISIBLE);
            }
            // The click lambdas are replaced on each bind, so a recycled row always reports its
            // current entry.
            titleView.setOnClickListener(v -> {
                // Nothing happens on a tap when no select listener has been set.
                if (selectListener != null) {
                    selectListener.onItemClick(history);
                }
            });
            titleView.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(history, v);
                }
                // Returning true consumes the long press even without a listener, so the view does
                // not go on to handle a click for that press.
                return true;
            });
        }

    }

}
