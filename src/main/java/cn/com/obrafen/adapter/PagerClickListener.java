package cn.com.obrafen.adapter;

import android.view.View;

/**
 * Forwards a click to the adapter's clickListener with the view and position captured at
 * construction. The click is dropped while that listener is null.
 */
class PagerClickListener implements View.OnClickListener {
    private final MyPagerAdapter adapter;
    private final View view;
    private final int position;

    PagerClickListener(MyPagerAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, position);
        }
    }
}
