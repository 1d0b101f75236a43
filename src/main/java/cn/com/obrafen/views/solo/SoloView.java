package cn.com.obrafen.views.solo;

import android.content.Context;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.index.IndexPagerItem;

/** The child-column bar above a column page: a tab loads that child column into the page. */
public class SoloView extends SoloState {

    private final IndexPagerItem owner;

    public SoloView(Context context, IndexPagerItem owner, LayoutData config) {
        super(context, config);
        this.owner = owner;
    }

    @Override
    protected void onChildSelected(int index, TagInfoList.TagInfo info) {
        owner.selectChild(index, owner.getColumnIndex());
    }
}
