package cn.com.obrafen.views.solo;

import android.content.Context;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.index.IndexPagerItem;

/** The child-column row at the head of a column's article list: a tab loads that child column. */
public class SoloIndexHead extends SoloHead {

    private final IndexPagerItem owner;

    public SoloIndexHead(Context context, IndexPagerItem owner, LayoutData config) {
        super(context, config);
        this.owner = owner;
    }

    @Override
    protected void onChildSelected(int index, TagInfoList.TagInfo info) {
        if (owner != null) {
            owner.selectChild(index, owner.getColumnIndex());
        }
    }
}
