/*
 * Fills UserCardView's header from a FollowList.FollowItem: the card, follow and fan counts,
 * formatted by AppUtils, plus the follow state. Any other result only hides the loading indicator.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.FollowList;

class ProfileHeaderCallback implements DataCallback {
    final UserCardView cardView;
    final boolean reload;

    ProfileHeaderCallback(UserCardView cardView, boolean reload) {
        this.cardView = cardView;
        this.reload = reload;
    }

    @Override
    public void setData(Entry header) {
        if (header instanceof FollowList.FollowItem) {
            FollowList.FollowItem user = (FollowList.FollowItem) header;
            this.cardView.cardNumberView.setText(AppUtils.formatCount(user.getCardCount()));
            this.cardView.followNumberView.setText(AppUtils.formatCount(user.getFollowNum()));
            this.cardView.fanNumberView.setText(AppUtils.formatCount(user.getFanNum()));
            // Only state 1 counts as followed; every other value clears the flag.
            if (user.getFollowState() == 1) {
                this.cardView.isFollowed = true;
            } else {
                this.cardView.isFollowed = false;
            }
            this.cardView.updateFollowButton();
            // On a non-reload header load, the presenter's onLoadFailed is called with page mark
            // "0" and both flags false. A reload stops once the header is filled.
            if (!this.reload) {
                this.cardView.listPresenter.onLoadFailed("0", false, false);
                return;
            }
            return;
        }
        ToastUtils.showLoading(this.cardView.context, false);
    }
}
