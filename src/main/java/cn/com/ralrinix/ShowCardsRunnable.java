/*
 * Swaps the progress view for the content view on the new-card screen, then calls the card
 * loader's loadData with true.
 */
package cn.com.ralrinix;

import android.view.View;

class ShowCardsRunnable implements Runnable {
    final WriteNewCardActivity activity;

    ShowCardsRunnable(WriteNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.cardLoader.loadData(true);
    }
}
