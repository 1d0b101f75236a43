/*
 * Passes each loaded Entry to IssueListView.handleLoaded together with the reload flag fixed at
 * construction.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

class EntryDataListener implements DataCallback {
    final boolean reload;
    final IssueListView owner;

    EntryDataListener(IssueListView owner, boolean reload) {
        this.owner = owner;
        this.reload = reload;
    }

    @Override
    public void setData(Entry result) {
        owner.handleLoaded(result, reload);
    }
}
