/*
 * Handles UserCardView's unfollow request: the loading indicator is hidden for every result. Only
 * a ResultStatus with status 0 clears the followed flag and redraws the follow button.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.obrafen.listener.DataCallback;

class ProfileUnfollowCallback implements DataCallback {
    final UserCardView cardView;

    ProfileUnfollowCallback(UserCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void setData(Entry result) {
        ToastUtils.showLoading(cardView.context, false);
        if ((result instanceof ResultStatus) && ((ResultStatus) result).getStatus() == 0) {
            cardView.isFollowed = false;
            cardView.updateFollowButton();
        }
    }
}
