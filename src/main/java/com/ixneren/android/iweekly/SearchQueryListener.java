/*
 * Starts the activity's search when a query is submitted and does nothing of its own on text
 * edits.
 */
package com.ixneren.android.iweekly;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final SearchActivity activity;
	SearchQueryListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		activity.performSearch();
		// true tells SearchView the submit was handled, so it takes no default action.
		return true;
	}

	@Override
        public boolean onQueryTextChange(String newText) {
	        // false leaves text changes to SearchView's own handling.
	        return false;		
        }
}
