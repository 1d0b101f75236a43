/*
 * Shows a left-hand menu list: inflates its layout, appends a decorative footer and binds a
 * ColumnLeftAdapter. setData loads the item list of a Cat entry into the adapter, and
 * setCurrentPosition forwards the highlighted row to the adapter.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.Cat;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.widget.BaseView;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.adapter.ColumnLeftAdapter;

public class ColumnLeftView extends BaseView implements FetchEntryListener {
    private Context mContext;
    private ColumnLeftAdapter adapter;
    private ListView listView;

    public ColumnLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        addView(LayoutInflater.from(mContext).inflate(R.layout.column_left,
                null));
        listView = (ListView) findViewById(R.id.column_left_listview);
        // The footer is added before setAdapter, which older ListView versions require for footers
        // to appear.
        intiFooter();
        adapter = new ColumnLeftAdapter(mContext);
        listView.setAdapter(adapter);

    }

    private void intiFooter() {
        LinearLayout footer = new LinearLayout(mContext);
        footer.setBackgroundResource(R.drawable.bg_menu_footer);
        listView.addFooterView(footer);
    }

    @Override
    public void setData(Entry entry) {
        // A null entry or a non-Cat entry leaves the current rows untouched.
        if (entry != null && entry instanceof Cat) {
            // The adapter is cleared first, so its rows come only from the new Cat list.
            adapter.clear();
            adapter.setData(((Cat) entry).getList());
        }
    }

    @Override
    protected void reLoad() {

    }

    public void setCurrentPosition(int position) {
        adapter.setSelectPosition(position);
    }
}
