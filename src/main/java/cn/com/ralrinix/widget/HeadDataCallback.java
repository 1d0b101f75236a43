/*
 * Passes a FollowItem result to UserCenterView.setHeadData. A null result is ignored, and any
 * other Entry type fails the cast with ClassCastException.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.FollowList;

class HeadDataCallback implements DataCallback{
    final UserCenterView userCenterView;
    HeadDataCallback(UserCenterView userCenterView) {
        this.userCenterView = userCenterView;
    }

    @Override
    public void setData(Entry data) {
        FollowList.FollowItem item = (FollowList.FollowItem) data;
        if (item != null) {
            userCenterView.setHeadData(item);
        }
    }
}
