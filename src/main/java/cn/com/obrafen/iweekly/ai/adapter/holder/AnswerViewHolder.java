/*
 * Renders one AI answer in the chat list: the thinking title and text, the numbered list of search
 * sources, the markdown body, and a row of action buttons. The adapter must call bindAnswer with a
 * Markwon instance, since bind does nothing. bindAnswer stores the item in info, fills each
 * section from the item and its metadata, then decides whether the thinking animation shows,
 * comparing against the item bound before. The shot and replay buttons go to the AnswerListener,
 * while copy is handled here.
 */
package cn.com.obrafen.iweekly.ai.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.base.BaseViewHolder;
import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;
import cn.com.obrafen.iweekly.ai.model.MetaInfo;

import com.bumptech.glide.Glide;

import com.ixneren.android.iweekly.callback.AnswerListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ixneren.android.iweekly.util.ClipboardUtil;

import io.noties.markwon.Markwon;

public class AnswerViewHolder extends BaseViewHolder<AiChatStreamInfo> implements View.OnClickListener {
    public TextView messageText;
    public ImageView thinkLoading;

    public TextView thinkTitle;
    public TextView thinkContent;
    public TextView searchTitle;
    public TextView searchContent;

    public ViewGroup buttonLayout;
    public ImageView replayButton;

    /**
     * Receives shot and replay taps; when null those taps do nothing.
     */
    public AnswerListener listener;
    /**
     * Item from the last bindAnswer call, read by the click handler and compared on the next bind.
     */
    public AiChatStreamInfo info;

    public AnswerViewHolder( ViewGroup parent, AnswerListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(AiResource.layout.iweekly_ai_item_chat_answer, parent, false));
        this.listener = listener;
        messageText = itemView.findViewById(AiResource.id.messageText);
        thinkLoading = itemView.findViewById(AiResource.id.think_loading);
        thinkTitle = itemView.findViewById(AiResource.id.think_title);
        thinkContent = itemView.findViewById(AiResource.id.think_content);
        searchTitle = itemView.findViewById(AiResource.id.search_title);
        searchContent = itemView.findViewById(AiResource.id.search_content);
        buttonLayout = itemView.findViewById(AiResource.id.btn_layout);
        replayButton = itemView.findViewById(AiResource.id.replay_btn);
        itemView.findViewById(AiResource.id.shot_btn).setOnClickListener(this);
        itemView.findViewById(AiResource.id.copy_btn).setOnClickListener(this);
        replayButton.setOnClickListener(this);
    }

    /**
     * Left empty because rendering needs the Markwon parser, which only bindAnswer receives.
     */
    @Override
    public void bind(AiChatStreamInfo info) {
    }

    public void bindAnswer(AiChatStreamInfo info, Markwon parser) {
        // Saved before overwriting so the loading logic below can tell a repeat bind of the same
        // streaming item from a different one.
        AiChatStreamInfo previous = this.info;
        this.info = info;
        renderThinkingText(info);
        renderSources(info);
        renderParseNode(info, parser);
        // The action buttons appear only when the message state is 3.
        if (info.getMsgState() == 3) {
            buttonLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }

        // When the same message is neither thinking nor has content yet, neither branch runs. The
        // loading view then keeps whatever visibility the previous bind left it.
        if(info.isThinking()){
            thinkLoading.setVisibility(View.VISIBLE);
            Glide.with(thinkLoading.getContext())
                    .load(AiResource.mipmap.iweekly_ai_loading_ball)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(thinkLoading);
        }else if((info.getContent()!=null&&!info.getContent().isEmpty()) || previous != info){
            thinkLoading.setVisibility(View.GONE);
        }
        // Puts a placeholder thinking title up while the loading ball shows but renderThinkingText
        // hid the title because the metadata has none; a title taken from the metadata is left as
        // is.
        if(thinkLoading.getVisibility() == View.VISIBLE && thinkTitle.getVisibility() == View.GONE){
            thinkTitle.setVisibility(View.VISIBLE);
            thinkTitle.setText(AiResource.string.iweekly_ai_chat_thinking);
        }
    }

    public void setReplayButtonVisible(boolean needShow) {
        if (needShow) {
            replayButton.setVisibility(View.VISIBLE);
        } else {
            replayButton.setVisibility(View.GONE);
        }
    }

    public final void renderParseNode(AiChatStreamInfo streamInfo, Markwon parser) {
        if (streamInfo.getParseNode() != null) {
            messageText.setVisibility(View.VISIBLE);
            // render turns the item's already parsed node into styled text and setParsedMarkdown
            // puts it in the view, so the view shows whatever node the item holds at bind time.
            parser.setParsedMarkdown(messageText, parser.render(streamInfo.getParseNode()));
        } else {
            messageText.setVisibility(View.GONE);
        }
    }

    public void renderSources(AiChatStreamInfo info) {
        if (info.getMetaInfo() != null && !info.getMetaInfo().getSearch_list().isEmpty()) {
            StringBuilder searchList = new StringBuilder();
            // Builds a numbered list, one title per line, e.g. sources A and B give "1、A" and
            // "2、B" joined by a newline, with no newline after the last entry.
            for (int i = 0; i < info.getMetaInfo().getSearch_list().size(); i++) {
                MetaInfo.MetaInfoSearchData searchData = info.getMetaInfo().getSearch_list().get(i);
                if(i == info.getMetaInfo().getSearch_list().size() - 1){
                    searchList.append((i + 1) + "、" + searchData.getTitle());
                }else{
                    searchList.append((i + 1) + "、" + searchData.getTitle() + "\n");
                }
            }
            searchTitle.setText("来源");
            searchContent.setText(searchList.toString());
            searchTitle.setVisibility(View.VISIBLE);
            searchContent.setVisibility(View.VISIBLE);
        } else {
            searchTitle.setVisibility(View.GONE);
            searchContent.setVisibility(View.GONE);
        }
    }


    public final void renderThinkingText(AiChatStreamInfo info) {
        // Both sections come only from the item's metadata; a null or empty string hides its view
        // instead of leaving blank space.
        if (info.getMetaInfo().getTitle() != null && !info.getMetaInfo().getTitle().isEmpty()) {
            thinkTitle.setVisibility(View.VISIBLE);
            thinkTitle.setText(info.getMetaInfo().getTitle());
        } else {
            thinkTitle.setVisibility(View.GONE);
        }
        if (info.getMetaInfo().getThink_content() != null && !info.getMetaInfo().getThink_content().isEmpty()) {
            thinkContent.setVisibility(View.VISIBLE);
            thinkContent.setText(info.getMetaInfo().getThink_content());
        } else {
            thinkContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == AiResource.id.shot_btn){
            if(listener!=null){
                listener.onShotClick(info);
            }
        }else if(v.getId() == AiResource.id.copy_btn){
            // Copies the raw content string rather than the rendered markdown, then confirms with
            // a short toast.
            ClipboardUtil.copyText(v.getContext(),info.getContent());
            Toast.makeText(v.getContext(),"已拷贝到剪贴板",  Toast.LENGTH_SHORT).show();
        }else if(v.getId() == AiResource.id.replay_btn){
            if(listener!=null){
                listener.onReplayClick(info);
            }
        }

    }

}
