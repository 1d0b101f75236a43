/*
 * Row click handler created in MessageAdapter.getView. It forwards the item bound at that time to
 * onItemClick, which picks a target screen by the item's type.
 */
package cn.com.ralrinix.widget;

import android.view.View;

import cn.com.ralrinix.model.MessageList;

class MessageItemClickListener implements View.OnClickListener{
    final MessageList.MessageItem message;
    final MessageView.MessageAdapter adapter;
    MessageItemClickListener (MessageView.MessageAdapter adapter, MessageList.MessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }
    @Override
    public void onClick(View v) {
        adapter.onItemClick(message);
    }
    
}
