/*
 * Handles UserCardView's follow request: the loading indicator is hidden for every result. Only a
 * ResultStatus with status 0 marks the user as followed and redraws the follow button.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.obrafen.listener.DataCallback;

class ProfileFollowCallback implements DataCallback {
    final UserCardView cardView;

    ProfileFollowCallback(UserCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void setData(Entry result) {
        ToastUtils.showLoading(this.cardView.context, false);
        if ((result instanceof ResultStatus) && ((ResultStatus) result).getStatus() == 0) {
            this.cardView.isFollowed = true;
            this.cardView.updateFollowButton();
        }
    }
}
