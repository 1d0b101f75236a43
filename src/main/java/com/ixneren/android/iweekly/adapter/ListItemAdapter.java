/*
 * Thin subclass of the library CommonAdapter, built from a context, a row layout resource id and
 * an untyped data List; its two-argument convert delegates to the superclass.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;

import java.util.List;

public class ListItemAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {


    public ListItemAdapter(final Context context, final int resId, final List data) {
        super(context, resId, data);
    }




    @Override
    public void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final Object item) {
        super.convert(holder, item);
    }

    @Override
    protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final Object item, final int position) {
    }
}
