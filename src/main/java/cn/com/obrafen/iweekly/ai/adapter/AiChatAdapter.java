/*
 * RecyclerView adapter for a chat conversation. Its rows are user asks, text answers rendered with
 * Markwon, image or video answers, and one trailing footer row; an empty list shows a single
 * placeholder row instead. Streaming answers are applied in place to the last item:
 * updateStreamingAnswer marks it state 2 and refreshes partial content, while
 * finishStreamingAnswer marks it state 3 and copies the final content and metadata. Both re-parse
 * the markdown before notifying that row. The footer holder is created once and cached, and
 * showFooter and hideFooter record the wanted state so a footer inflated later starts in that
 * state.
 */
package cn.com.obrafen.iweekly.ai.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obrafen.iweekly.ai.adapter.holder.AnswerImageViewHolder;
import cn.com.obrafen.iweekly.ai.adapter.holder.AnswerViewHolder;
import cn.com.obrafen.iweekly.ai.adapter.holder.AskViewHolder;
import cn.com.obrafen.iweekly.ai.adapter.holder.EmptyViewHolder;
import cn.com.obrafen.iweekly.ai.adapter.holder.FooterViewHolder;
import cn.com.obrafen.iweekly.ai.base.BaseViewHolder;
import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatStreamBean;

import com.bumptech.glide.Glide;

import com.ixneren.android.iweekly.callback.AnswerListener;

import java.util.ArrayList;
import java.util.List;

import io.noties.markwon.Markwon;

public class AiChatAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Row type codes. Image and video answers share AnswerImageViewHolder.
     */
    public static final int VIEW_TYPE_ASK = 0;
    public static final int VIEW_TYPE_ANSWER = 1;
    public static final int VIEW_TYPE_ANSWER_IMAGE = 2;
    public static final int VIEW_TYPE_ANSWER_VIDEO = 3;
    public static final int VIEW_TYPE_FOOTER = 4;
    public static final int VIEW_TYPE_EMPTY = 5;
    /**
     * The single cached footer holder, returned for every footer row. footerActive, footerState
     * and footerHint keep the requested footer state until the holder exists.
     */
    public FooterViewHolder footerHolder;
    public boolean footerActive = false;
    public int footerState = 1;
    public String footerHint;
    public final Context context;
    public final Markwon markdownParser;
    public final List<AiChatStreamInfo> items = new ArrayList<>();
    public AnswerListener answerListener;

    public AnswerImageViewHolder.ImageClickListener imageListener;

    public AiChatAdapter(Context context, Markwon markdownParser) {
        this.context = context;
        this.markdownParser = markdownParser;
    }

    /**
     * With items there is always one row more than items: for example, 3 items give 4 rows with
     * the footer at position 3. When empty there is only the placeholder row and no footer.
     */
    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 1;
        }
        return items.size() + 1;
    }

    /**
     * The "user" role is checked before the image and video flags, so a user item is always an ask
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }
        if (position == items.size()) {
            return VIEW_TYPE_FOOTER;
        } else if ("user".equals(items.get(position).getRole())) {
            return VIEW_TYPE_ASK;
        } else if (items.get(position).isImage()) {
            return VIEW_TYPE_ANSWER_IMAGE;
        } else if (items.get(position).isVideo()) {
            return VIEW_TYPE_ANSWER_VIDEO;
        } else {
            return VIEW_TYPE_ANSWER;
        }
    }

    /**
     * The previous last item is refreshed too, because onBindViewHolder shows the replay button
     * only on the last item. Rebinding it hides the button there.
     */
    public void addItem(AiChatStreamInfo item) {
        items.add(item);
        notifyItemInserted(getLastIndex());
        if (getLastIndex() > 0) {
            notifyItemChanged(getLastIndex() - 1);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when empty.
     */
    public int getLastIndex() {
        return items.size() - 1;
    }

    /**
     * Returns the live backing list; changes made through it send no notify calls.
     */
    public List<AiChatStreamInfo> getItems() {
        return items;
    }

    public void hideFooter() {
        footerActive = false;
        if (footerHolder != null) {
            footerHolder.hideMainLayout();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Footer and placeholder rows get no per-item binding. The replay button appears only on a
        // finished (state 3) answer that is also the last item.
        if (holder instanceof AskViewHolder) {
            ((AskViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof AnswerImageViewHolder) {
            ((AnswerImageViewHolder) holder).bind(items.get(position));
        } else if (holder instanceof AnswerViewHolder) {
            ((AnswerViewHolder) holder).bindAnswer(items.get(position), markdownParser);
            ((AnswerViewHolder) holder).setReplayButtonVisible(items.get(position).getMsgState() == 3 && position == items.size() - 1);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns the same cached footer holder every time. The initial show or hide is applied
        // only when it is first created.
        if (viewType == VIEW_TYPE_FOOTER) {
            if (footerHolder == null) {
                footerHolder = new FooterViewHolder(parent);
                if (footerActive) {
                    footerHolder.showLoading(footerState, footerHint);
                } else {
                    footerHolder.hideMainLayout();
                }
            }
            return footerHolder;
        } else if (viewType == VIEW_TYPE_ASK) {
            return new AskViewHolder(parent);
        } else if (viewType == VIEW_TYPE_ANSWER_IMAGE || viewType == VIEW_TYPE_ANSWER_VIDEO) {
            return new AnswerImageViewHolder(parent, imageListener);
        } else if (viewType == VIEW_TYPE_ANSWER) {
            return new AnswerViewHolder(parent, answerListener);
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(parent);
        }
        return null;
    }

    /**
     * Clears any Glide request on a recycled image row so a late load does not land in a reused
     * view.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AnswerImageViewHolder) {
            Glide.with(holder.itemView.getContext()).clear(((AnswerImageViewHolder) holder).image);
        }
    }

    public void setAnswerListener(AnswerListener listener) {
        this.answerListener = listener;
    }

    public void setImageListener(AnswerImageViewHolder.ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setItems(List<AiChatStreamInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The state is recorded even when no footer holder exists yet, so onCreateViewHolder can apply
     * it later.
     */
    public void showFooter(int state, String hint) {
        footerActive = true;
        footerState = state;
        footerHint = hint;
        if (footerHolder != null) {
            footerHolder.showLoading(state, hint);
        }
    }

    /**
     * Does nothing when empty. Content is replaced and re-parsed only when the chunk has text, so
     * a think-only chunk keeps the previous content. getThink_content and getContent are turned
     * into strings, so neither may be null.
     */
    public void updateStreamingAnswer(AiChatStreamBean data) {
        if (!items.isEmpty()) {
            int index = getLastIndex();
            AiChatStreamInfo item = items.get(index);
            item.setMsgState(2);
            item.setThinking(data.isThinking());
            item.getMetaInfo().setTitle(data.getThink_title());
            item.getMetaInfo().setThink_content(data.getThink_content().toString());
            if (data.getContent().length() > 0) {
                item.setContent(data.getContent().toString());
                item.setParseNode(markdownParser.parse(item.getContent()));
            }
            notifyItemChanged(index);
        }
    }

    /**
     * Unlike the streaming update, content is always replaced and parsed even when empty, thinking
     * is cleared, and search and image metadata are copied. State 3 makes the replay button
     * visible while this item is still last.
     */
    public void finishStreamingAnswer(AiChatStreamBean data) {
        if (!items.isEmpty()) {
            int index = getLastIndex();
            AiChatStreamInfo item = items.get(index);
            item.setMsgState(3);
            item.setThinking(false);
            item.setContent(data.getContent().toString());
            item.setParseNode(markdownParser.parse(item.getContent()));
            item.getMetaInfo().setTitle(data.getThink_title());
            item.getMetaInfo().setThink_content(data.getThink_content().toString());
            item.getMetaInfo().setSearch_query(data.getSearch_query());
            item.getMetaInfo().setSearch_list(data.getSearch_list());
            item.getMetaInfo().setImage_url(data.getImage_url());
            notifyItemChanged(index);
        }
    }

    /**
     * Only forwards to an existing footer holder. Unlike showFooter, the state is not stored for a
     * holder created later.
     */
    public void setFooterProgress(int state) {
        if (footerHolder != null) {
            footerHolder.onStateChanged(state);
        }
    }
}
