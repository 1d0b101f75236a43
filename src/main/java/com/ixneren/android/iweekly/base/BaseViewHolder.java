/*
 * Minimal RecyclerView holder whose bind does nothing unless overridden; BaseAdapter passes it a
 * row index.
 */
package com.ixneren.android.iweekly.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    public void bind(T data){

    }

}
