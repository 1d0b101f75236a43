/*
 * Retries a failed column on tap as a plain load that shows the loading background; already loaded
 * pages ignore it.
 */
package cn.com.obrafen.views.index;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final IndexPagerItem owner;


    RetryClickListener(IndexPagerItem indexPagerItem ) {
        owner = indexPagerItem;
    }

    @Override
    public void onClick(View v) {
        owner.loadColumn("", false,
                false, null,null);
    }
}
