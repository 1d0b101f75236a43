/*
 * Click handler bound to one row position; it forwards the clicked view and that position to the
 * adapter's itemClickListener, and does nothing while none is set.
 */
package cn.com.obrafen.views.adapter;

import android.view.View;

class AtlasClickListener implements View.OnClickListener {

    final int position;
    final AtlasAdapter adapter;

    AtlasClickListener(AtlasAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }

}
