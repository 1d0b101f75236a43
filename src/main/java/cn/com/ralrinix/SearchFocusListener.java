/*
 * When the search box loses focus, restores the hint, hides the selected-card view and closes the
 * keyboard, undoing what CardSelectHandler sets up. Gaining focus changes nothing.
 */
package cn.com.ralrinix;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final ArticleCardListActivity activity;

    SearchFocusListener(ArticleCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.searchHint.setVisibility(View.VISIBLE);
            activity.selectedCardView.setVisibility(View.GONE);
            activity.inputMethodManager.hideSoftInputFromWindow(
                    activity.searchEdit.getWindowToken(), 0
            );
        }
    }
}
