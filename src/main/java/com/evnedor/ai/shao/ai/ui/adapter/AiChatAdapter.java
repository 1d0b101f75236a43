/*
 * A RecyclerView adapter for the chat thread: a list of AiChatStreamInfo messages followed by one
 * footer row. Items of type 0 become question rows, and any other type becomes an answer row
 * rendered from a parsed markdown Node through Markwon. A streamed answer is appended with addItem
 * and then refreshed through updateLastItem, which stores new markdown and its parsed Node and
 * rebinds only that row. Answer status 0 shows a progress bar, 1 shows the text being streamed,
 * and 2 shows the final text plus a copy button when there is content.
 */
package com.evnedor.ai.shao.ai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.ai.shao.ai.model.AiChatStreamInfo;
import com.evnedor.ai.shao.ai.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.noties.markwon.Markwon;

import org.commonmark.node.Node;

import com.ixneren.android.iweekly.resources.AppResources;

import com.ixneren.android.iweekly.util.ClipboardUtil;

public class AiChatAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list is public and getItems returns this same instance, so changes made through it
     * bypass the adapter's notify calls.
     */
    public final List<AiChatStreamInfo> items = new ArrayList<>();

    public static final int TYPE_ASK = 0;
    public static final int TYPE_ANSWER = 1;
    public static final int TYPE_FOOTER = 2;

    public final Markwon markdownRenderer;
    public final Context context;

    public AiChatAdapter(Context context, Markwon markdownRenderer) {
        this.context = context;
        this.markdownRenderer = markdownRenderer;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty thread still has one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are messages and position 3 is the footer.
        if (position == items.size()) {//footerView
            return TYPE_FOOTER;
        } else if (items.get(position).getType() == 0) {//ask
            return TYPE_ASK;
        } else {//answer
            return TYPE_ANSWER;
        }
    }

    public void addItem(AiChatStreamInfo message) {
        items.add(message);
        // The new item lands at the old footer position, and the footer shifts down by one.
        notifyItemInserted(getLastIndex());
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public int getLastIndex() {
        // Returns -1 when the list is empty.
        return items.size() - 1;
    }

    public List<AiChatStreamInfo> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof AskViewHolder) {
            ((AskViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof AnswerViewHolder) {
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            answerViewHolder.bind(items.get(position));
            // The answer text comes from the stored parsed Node, not the content string, so each
            // answer needs a parse node set before it is bound. The content string is what the
            // copy button uses.
            markdownRenderer.setParsedMarkdown(answerViewHolder.messageView, markdownRenderer.render(items.get(position).getParseNode()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(parent);
        } else if (viewType == TYPE_ASK) {
            return new AskViewHolder(parent);
        } else {
            return new AnswerViewHolder(parent);
        }
    }

    /**
     * The given list's elements are copied into the adapter's own list, so later changes to the
     * argument list do not affect the adapter.
     */
    public void setItems(List<AiChatStreamInfo> aiChatStreamInfos) {
        items.clear();
        items.addAll(aiChatStreamInfos);
        notifyDataSetChanged();
    }

    /**
     * Does nothing on an empty list. Otherwise it always updates the final item, whatever its
     * type, so the reply being streamed must be the last item added.
     */
    public void updateLastItem(boolean isFinish, String markdown, Node parse) {
        if (items.isEmpty()) {
            return;
        }
        int lastIndex = getLastIndex();
        if (isFinish) {
            // Finished answers get status 2 and partial ones get status 1, matching the branches
            // in AnswerViewHolder.bind.
            items.get(lastIndex).setStatus(2);
        } else {
            items.get(lastIndex).setStatus(1);
        }
        items.get(lastIndex).setContent(markdown);
        items.get(lastIndex).setParseNode(parse);
        // Only the last message row is rebound, not the whole list.
        notifyItemChanged(lastIndex);
    }

    public class AnswerViewHolder extends BaseViewHolder<AiChatStreamInfo> implements View.OnClickListener {

        public TextView messageView;
        public ImageView copyButton;
        public ProgressBar progressBar;
        public AiChatStreamInfo currentInfo;

        public AnswerViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.ai_item_chat_answer, parent, false));
            messageView = itemView.findViewById(AppResources.IdRes.messageText);
            copyButton = itemView.findViewById(AppResources.IdRes.copyBtn);
            progressBar = itemView.findViewById(AppResources.IdRes.progressBar);
            copyButton.setOnClickListener(this);
        }

        @Override
        public void bind(AiChatStreamInfo streamInfo) {
            super.bind(streamInfo);
            currentInfo = streamInfo;
            // Status 0 is an answer with nothing received yet, so only the progress bar shows.
            if (streamInfo.getStatus() == 0) {
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);
            } else if (streamInfo.getStatus() == 2) {
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                // The copy button appears only for finished answers with non-empty content.
                if (currentInfo != null && currentInfo.getContent() != null && !currentInfo.getContent().isEmpty()) {
                    copyButton.setVisibility(View.VISIBLE);
                } else {
                    copyButton.setVisibility(View.GONE);
                }
            } else {
                // Any other status, including 1 while streaming, shows the text without the copy
                // button.
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                copyButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == AppResources.IdRes.copyBtn) {
                // The raw markdown content string is copied, not the rendered text, followed by a
                // short confirmation toast.
                ClipboardUtil.copyText(context, currentInfo.getContent());
                Toast.makeText(context, "已拷贝到剪贴板", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class AskViewHolder extends BaseViewHolder<AiChatStreamInfo> {

        public TextView messageView;

        public AskViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.ai_item_chat_ask, parent, false));
            messageView = itemView.findViewById(AppResources.IdRes.messageText);
        }

        @Override
        public void bind(AiChatStreamInfo chat) {
            // Question rows show the content as plain text, with no markdown rendering.
            messageView.setText(chat.getContent());
        }
    }

    /**
     * The footer holds no data; onBindViewHolder matches neither message holder type, so nothing
     * is bound to it.
     */
    public class FooterViewHolder extends BaseViewHolder {
        public FooterViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.ai_item_chat_footer, parent, false));
        }
    }
}
