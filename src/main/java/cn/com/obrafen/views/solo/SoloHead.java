/*
 * Builds the tab row in the constructor and fills it in setData; each call replaces the tabs. A
 * tap marks its tab through select and then calls the subclass's onChildSelected.
 */
package cn.com.obrafen.views.solo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.config.LayoutData;

import java.util.ArrayList;
import java.util.List;

/**
 * Head of a column that has child columns: a scrollable row with one tab per child column. A tap
 * selects the tab and hands the child column to onChildSelected.
 */
public abstract class SoloHead {

    protected final Context context;
    protected final LayoutData config;
    private final HorizontalScrollView view;
    private final LinearLayout tabs;
    private final List<TextView> tabViews = new ArrayList<TextView>();

    protected SoloHead(Context context, LayoutData config) {
        this.context = context;
        this.config = config;
        view = new HorizontalScrollView(context);
        view.setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // The tabs wrap their content, so the row can be wider than the screen and scroll.
        view.addView(tabs, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With no config, or a colour that does not start with "#", the row keeps its default
        // background.
        String color = config == null ? null : config.getColorInfo().getColor();
        if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    /** One tab per child column of list; the tab of tagName starts selected. */
    public void setData(TagInfoList list, String tagName) {
        // Clearing first makes a repeated call replace the tabs rather than append to them. A null
        // list leaves the row empty.
        tabs.removeAllViews();
        tabViews.clear();
        if (list == null) {
            return;
        }
        // The padding is 12 density units: at density 2 that is 24 px at the sides and 12 px above
        // and below.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.getList().size(); i++) {
            final int index = i;
            final TagInfoList.TagInfo info = list.getList().get(i);
            TextView tab = new TextView(context);
            tab.setText(info.getMergeName(false));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is marked before onChildSelected runs, so the subclass already sees
                    // it selected.
                    select(index);
                    onChildSelected(index, info);
                }
            });
            tabs.addView(tab);
            tabViews.add(tab);
            // If no tab matches tagName, none starts selected. If several match, the last one
            // stays selected.
            if (TextUtils.equals(info.getTagName(), tagName)) {
                select(i);
            }
        }
    }

    /**
     * Selects only the tab at index. An index outside the range clears every tab.
     */
    protected void select(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
        }
    }

    protected abstract void onChildSelected(int index, TagInfoList.TagInfo info);

    public View getView() {
        return view;
    }
}
