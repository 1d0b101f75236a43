/*
 * Footer click handler for a CheckFooterListView that starts loading more only when the list's
 * state equals 2; any other state ignores the click.
 */
package cn.com.obrafen.widget;

import android.view.View;

class CheckFooterClickListener implements View.OnClickListener{
	final CheckFooterListView listView;
	
	CheckFooterClickListener(CheckFooterListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onClick(View view) {
		if (listView.state == 2)
			listView.startLoadMore();
	}
}
