/*
 * Runs a search when the query is submitted and returns true to mark the submit as handled. Text
 * changes return false, which leaves them to the SearchView.
 */
package cn.com.obrafen.views;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchTagActivity activity;

    SearchQueryListener(SearchTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.doSearch();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
