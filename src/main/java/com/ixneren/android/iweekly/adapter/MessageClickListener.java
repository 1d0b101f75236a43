/*
 * On click, sends the owning SubscribeAdapter's handler a new Message with what set to 1000 and
 * the captured row position boxed into obj.
 */
package com.ixneren.android.iweekly.adapter;

import android.os.Message;
import android.view.View;

class MessageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = position;
        owner.handler.sendMessage(msg);
    }

    final int position;
    final SubscribeAdapter owner;

    MessageClickListener(final SubscribeAdapter subscribeAdapter, final int i) {
        this.owner = subscribeAdapter;
        this.position = i;
    }
}
