/*
 * Footer click handler for IssueListView: only in loadState 2 does it call loadData(true, "0") and
 * switch the footer to its progress bar and loading text.
 */
package cn.com.obrafen.views.index;

import android.view.View;

import cn.com.obrafen.views.AppResources;

class LoadMoreListener implements View.OnClickListener {
    final IssueListView owner;

    LoadMoreListener(IssueListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.loadState != 2) {
            return;
        }
        owner.loadData(true, "0");
        owner.footerProgress.setVisibility(View.VISIBLE);
        owner.footerText.setText(AppResources.StringRes.pull_to_loading);
    }
}
