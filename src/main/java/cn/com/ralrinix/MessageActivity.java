/*
 * Shows the messages handed in by intent in a MessageView built in code rather than from a layout,
 * and closes when its back button is tapped.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.os.Bundle;

import cn.com.drararel.SlateBaseActivity;
import cn.com.ralrinix.model.MessageList;
import cn.com.ralrinix.widget.MessageView;

/**
 * The user's messages (extra "message_data", a MessageList) in a MessageView; its back button
 * closes the screen.
 */
public class MessageActivity extends SlateBaseActivity {
    private MessageView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = getIntent().getSerializableExtra("message_data");
        // A missing extra, or one of another type, gives an empty MessageList, so the view always
        // receives a list.
        messageView = new MessageView(this, data instanceof MessageList ? (MessageList) data : new MessageList());
        setContentView(messageView.getView());
        messageView.getBackButton().setOnClickListener(new FinishOnClickListener(this));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getActivityName() {
        return MessageActivity.class.getName();
    }
}
