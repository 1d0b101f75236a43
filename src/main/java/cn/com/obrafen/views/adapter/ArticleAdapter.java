/*
 * Backs a list of ArticleItem rows. Items are appended to the ArrayAdapter's own storage, and
 * ArticleViewHolder builds or recycles each row view using the list data from the ItemData given
 * at construction. The adapter also carries a selected index that callers read and write.
 */
package cn.com.obrafen.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.config.ItemData;
import cn.com.obrafen.views.index.adapter.ArticleViewHolder;

import java.util.List;

public class ArticleAdapter extends ArrayAdapter<ArticleItem> {
    private ItemData dataSource;
    private int selectedIndex = 0;
    private Context context;

    public ArticleAdapter(Context context, ItemData data) {
        // Resource id 0 is passed because getView builds rows through ArticleViewHolder.
        super(context, 0);
        this.context = context;
        this.dataSource = data;
    }

    public void appendItems(List<ArticleItem> items) {
        synchronized (items) {
            for (ArticleItem item : items) {
                add(item);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ArticleItem item = getItem(position);
        // obtain receives convertView, so a recycled row is reused; the holder then binds the item
        // and its position together with this adapter.
        final ArticleViewHolder holder = ArticleViewHolder.obtain(context,
                convertView, dataSource.getList().getData(), "");
        holder.bindAdapterItem(item, position, this);
        return holder.getRootView();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
