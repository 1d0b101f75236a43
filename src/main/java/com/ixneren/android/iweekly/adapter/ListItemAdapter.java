package com.ixneren.android.iweekly.adapter;

import android.content.Context;

import java.util.List;

/**
 * Passes construction straight to its superclass.
 */
public class ListItemAdapter extends b.m.a.b.b_2 {


    public ListItemAdapter(final Context context, final int resId, final List data) {
        super(context, resId, data);
    }




    @Override
    public void a(final b.m.a.b.a.c_2 holder, final Object item) {
        super.a(holder, item);
    }

    /**
     * Does nothing, so no per-position data is bound here.
     */
    @Override
    protected void a(final b.m.a.b.a.c_2 holder, final Object item, final int position) {
    }
}
