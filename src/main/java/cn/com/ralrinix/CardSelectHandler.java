/*
 * Reacts to a card being picked in the article card list. It records the card's id, swaps the
 * search hint for the selected-card view, and focuses the search box with the soft keyboard forced
 * open.
 */
package cn.com.ralrinix;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;

class CardSelectHandler implements CardSelectListener {
    final ArticleCardListActivity activity;

    CardSelectHandler(ArticleCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardSelected(CardListData.CardItem cardItem) {
        activity.selectedId = cardItem.getId();
        activity.searchHint.setVisibility(View.GONE);
        activity.selectedCardView.setVisibility(View.VISIBLE);
        activity.searchEdit.setFocusable(true);
        activity.searchEdit.requestFocus();
        activity.inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
