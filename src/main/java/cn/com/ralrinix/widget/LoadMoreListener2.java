/*
 * Load-more hook installed by BaseListLoader.setupList, reading the loader's adapter and
 * package-visible listData.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.model.CardListData;

import java.util.List;

class LoadMoreListener2 implements CheckFooterListView.OnLoadMoreListener{
    final BaseListLoader presenter;
    LoadMoreListener2(BaseListLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // Does nothing until the adapter holds at least 10 rows. With 9 or fewer rows, a load-more
        // event is ignored.
        if (presenter.adapter.getCount() >= 10){
            if (presenter.listData != null) {
                List<CardListData.CardItem> list = presenter.listData.getList();
                if (ValueUtils.listNotEmpty(list)) {
                    // Takes the id of the last loaded item and calls onLoadFailed with isloadMore
                    // true, which only hides the empty view.
                    CardListData.CardItem item = list.get(list.size() - 1);
                    presenter.onLoadFailed(item.getId(), true, false);
                }
            }
        }
        
    }
    
}
