/*
 * Updates a UserCenterView's message badge from a MessageList result and stores that list on the
 * view as messageData. When there are messages, app config tip type 1 shows the count in
 * messageCountView, and any other type shows messageTipView and hides the count. When there are no
 * messages, or the result is not a MessageList, both views are hidden.
 */
package cn.com.ralrinix.widget;

import android.view.View;

import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.MessageList;

class CardCountCallback implements DataCallback{
    final UserCenterView userCenterView;
    CardCountCallback(UserCenterView userCenterView) {
        this.userCenterView = userCenterView;
    }
    @Override
    public void setData(Entry data) {
        if (data instanceof MessageList) {
            userCenterView.messageData = (MessageList) data;
            if (ValueUtils.listNotEmpty(userCenterView.messageData.getMessageList())) {
                if (SlateApplication.appConfig.getMessageTipType() == 1) {
                    userCenterView.messageCountView.setVisibility(View.VISIBLE);
                    // The count is shown as text, so 3 messages give "3". messageTipView is left
                    // as it was in this branch.
                    userCenterView.messageCountView.setText(userCenterView.messageData.getMessageList().size() + "");
                }
                else {
                    userCenterView.messageTipView.setVisibility(View.VISIBLE);
                    userCenterView.messageCountView.setVisibility(View.GONE);
                }
            }
            else {
                userCenterView.messageCountView.setVisibility(View.GONE);
                userCenterView.messageTipView.setVisibility(View.GONE);
            }
        }
        else {
            userCenterView.messageCountView.setVisibility(View.GONE);
            userCenterView.messageTipView.setVisibility(View.GONE);
        }

    }
    
}
