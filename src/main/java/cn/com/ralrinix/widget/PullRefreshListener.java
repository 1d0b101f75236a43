package cn.com.ralrinix.widget;

import cn.com.obrafen.widget.PullToRefreshListView;

/** A pull on a card list asks its loader for the first page again (dropDown set). */
class PullRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final BaseListLoader presenter;

    PullRefreshListener(BaseListLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.onLoadFailed("0", false, true);
    }

    @Override
    public void onPullDown() {
    }

    @Override
    public void onPullUp() {
    }

    @Override
    public void onRefreshDone() {
    }

    @Override
    public void onRefreshCancel() {
    }
}
