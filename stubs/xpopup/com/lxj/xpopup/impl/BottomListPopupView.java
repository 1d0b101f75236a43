// Stand-in for XPopup (com.lxj.xpopup, not served): a bottom sheet with a title and a list of
// text rows. The title view carries the id named "tv_title", as in the library.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private CharSequence title;
    private String[] data = new String[0];
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    /**
     * bindLayoutId and bindItemLayoutId are ignored here; XPopup uses them in place of its own
     * layouts when non-zero.
     */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    /**
     * iconIds is ignored, so rows show no icons, unlike XPopup.
     */
    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        TextView titleView = new TextView(context);
        titleView.setId(getResources().getIdentifier("tv_title", "id", context.getPackageName()));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setText(title);
        list.addView(titleView);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setText(data[i]);
            // Only marks the row selected; XPopup shows a check mark beside it.
            row.setSelected(i == checkedPosition);
            row.setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
            });
            list.addView(row);
        }
        bottomPopupContainer.addView(list);
    }
}
