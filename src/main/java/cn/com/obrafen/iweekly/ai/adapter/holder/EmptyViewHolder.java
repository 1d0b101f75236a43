/*
 * Inflates a fixed empty-state row for the chat list; it holds no views or data of its own and has
 * nothing to bind.
 */
package cn.com.obrafen.iweekly.ai.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.base.BaseViewHolder;

public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(@NonNull ViewGroup itemView) {
        super(LayoutInflater.from(itemView.getContext()).inflate(AiResource.layout.iweekly_ai_item_chat_empty, itemView, false));
    }
}
