/*
 * RecyclerView adapter for the chat history list. Each row is a checkbox titled with the chat,
 * checked when its id matches selectedId, with optional header text from getHeaderDays above it.
 * With no items it shows exactly one placeholder row. Clicks and long clicks on the checkbox are
 * forwarded to listeners the caller sets.
 */
package cn.com.obrafen.iweekly.ai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.base.BaseViewHolder;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryListBean;

import com.ixneren.android.iweekly.listener.ItemClickListener;
import com.ixneren.android.iweekly.listener.ItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class AiChatHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Value 1 differs from the default type 0 that super.getItemViewType returns for history rows.
     */
    public static final int VIEW_TYPE_EMPTY = 1;

    public Context context;
    /**
     * Compared with each item's id during bind. setSelectedId alone rebinds nothing, so the check
     * marks change only after the caller notifies the adapter.
     */
    public int selectedId;
    public final ArrayList<AiChatHistoryListBean.AiChatHistory> items;
    public ItemClickListener<AiChatHistoryListBean.AiChatHistory> itemClickListener;
    public ItemLongClickListener<AiChatHistoryListBean.AiChatHistory> itemLongClickListener;

    public AiChatHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * One placeholder row when empty, otherwise exactly one row per item, with no footer.
     */
    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }
        return super.getItemViewType(position);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public ArrayList<AiChatHistoryListBean.AiChatHistory> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Placeholder rows carry no data, so only history holders are bound.
        if (holder instanceof HistoryViewHolder) {
            holder.bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder2(parent);
        } else {
            return new HistoryViewHolder(parent);
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    public void setItems(List<AiChatHistoryListBean.AiChatHistory> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<AiChatHistoryListBean.AiChatHistory> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener<AiChatHistoryListBean.AiChatHistory> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public class EmptyViewHolder2 extends BaseViewHolder {
        public EmptyViewHolder2(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(AiResource.Layout.iweekly_ai_item_empty, parent, false));
        }
    }

    /**
     * Non-static inner class so bind can read selectedId and the listeners of the enclosing
     * adapter.
     */
    public class HistoryViewHolder extends BaseViewHolder<AiChatHistoryListBean.AiChatHistory> {
        public CheckBox checkBox;
        public TextView headerText;

        public HistoryViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(AiResource.Layout.iweekly_ai_item_chat_history, parent, false));
            checkBox = itemView.findViewById(AiResource.Id.title_tv);
            headerText = itemView.findViewById(AiResource.Id.header_tv);
        }

        @Override
        public void bind(AiChatHistoryListBean.AiChatHistory item) {
            super.bind(item);
            checkBox.setText(item.getTitle());
            // The checked state is set in both branches because holders are reused; a missing
            // branch would carry a stale check mark to another row.
            if (item.getId() == selectedId) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Hidden explicitly for the same reuse reason, so a header never lingers on a row that
            // has none.
            if (item.getHeaderDays() != null && !item.getHeaderDays().isEmpty()) {
                headerText.setText(item.getHeaderDays());
                headerText.setVisibility(View.VISIBLE);
            } else {
                headerText.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind so they capture the current item. They read
            // the listener fields at click time, so a listener set after binding still takes
            // effect.
            checkBox.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            });
            checkBox.setOnLongClickListener(view -> {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(item, view);
                }
                // Returning true consumes the long press even with no listener, so no ordinary
                // click follows it.
                return true;
            });
        }
    }
}
