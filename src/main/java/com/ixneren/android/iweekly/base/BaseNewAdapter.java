/*
 * Thin BaseQuickAdapter subclass built from a row layout resource and an optional starting list.
 */
package com.ixneren.android.iweekly.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BaseNewAdapter<T, VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {

    public BaseNewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing; a subclass overrides this to fill each row from its item.
     */
    @Override
    public void convert(@NonNull VH helper, T item) {
    }
}
