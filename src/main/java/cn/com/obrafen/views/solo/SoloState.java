package cn.com.obrafen.views.solo;

import android.content.Context;

import cn.com.obrafen.views.config.LayoutData;

/**
 * A child-column head that remembers the tab chosen last, so that the column page shows the same
 * child column when it is built again (-1: none chosen yet).
 */
public abstract class SoloState extends SoloHead {

    public static int selectedIndex = -1;

    protected SoloState(Context context, LayoutData config) {
        super(context, config);
    }

    @Override
    protected void select(int index) {
        super.select(index);
        selectedIndex = index;
    }
}
