/*
 * Shows a right-hand menu list with the menu background and a decorative footer, backed by a
 * ColumnRightAdapter. Callers pass Cat items straight to setData and can reach the adapter through
 * getAdapter.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.obrafen.model.Cat;
import cn.com.obrafen.widget.BaseView;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.adapter.ColumnRightAdapter;

import java.util.List;

public class ColumnRightView extends BaseView {
    private Context mContext;
    private ColumnRightAdapter adapter;
    private ListView listView;

    public ColumnRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        addView(LayoutInflater.from(mContext).inflate(R.layout.column_right,
                null));
        setBackgroundResource(R.drawable.bg_menu);
        listView = (ListView) findViewById(R.id.column_right_listview);
        // The footer goes in before setAdapter so that older ListView versions still display it.
        intiFooter();
        adapter = new ColumnRightAdapter(mContext);
        listView.setAdapter(adapter);
    }

    private void intiFooter() {
        LinearLayout footer = new LinearLayout(mContext);
        footer.setBackgroundResource(R.drawable.bg_menu_footer);
        listView.addFooterView(footer);
    }

    public void setData( List<Cat.CatItem> list) {
        // A null or empty list keeps the previous items; only a non-empty list clears the adapter
        // and reloads it.
        if (list != null && !list.isEmpty() ) {
            adapter.clear();
            adapter.setData(list);
        }
    }

    public ColumnRightAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void reLoad() {

    }
}
