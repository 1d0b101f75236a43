/*
 * Presents a list of items in a RecyclerView, optionally preceded by a single header row. Adapter
 * positions are data indices plus getHeaderLayoutCount(), which is 1 only while headerLayout
 * exists and holds a child, so data item i then sits at position i + 1. Subclasses supply the data
 * row types and holders. Each mutator changes data and then notifies the range shifted by the
 * header.
 */
package com.ixneren.android.iweekly.base;

import com.ixneren.android.iweekly.callback.AdapterCallback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements AdapterCallback {

    /**
     * getDefItemViewType must not return this value (256), or onCreateViewHolder would treat that
     * data row as the header.
     */
    public static final int HEADER_VIEW_TYPE = 0x100;

    public LinearLayout headerLayout;
    public ArrayList<T> data = new ArrayList<>();
    public Context context;

    public BaseAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return data.size() +  getHeaderLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW_TYPE;
        }
        // With a header, position 3 asks the subclass for the type of data index 2.
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    public abstract int getDefItemViewType(int position);

    public synchronized void addData( ArrayList<T> newData) {
        final int oldSize = data.size();
        data.addAll(newData);
        // With a header and 4 items, adding 2 notifies insertion at positions 5 and 6.
        notifyItemRangeInserted(oldSize + getHeaderLayoutCount(), newData.size());
    }
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(context);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
    }
    public void clearData() {
        final int oldSize = data.size();
        data.clear();
        notifyItemRangeRemoved(getHeaderLayoutCount(), oldSize);
    }
    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ?1:0;
    }

    public ArrayList<T> getData() {
        return data;
    }
    public int getFooterLayoutCount() {
        return hasHeaderLayout()?1:0;
    }
    public boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < getHeaderLayoutCount()) {
            // Holders receive an index, not the item: 0 for the header, otherwise the index into
            // data.
            holder.bind(position);
        } else {
            holder.bind(position-getHeaderLayoutCount());
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            // Every header holder wraps the same headerLayout instance.
            return new HeaderViewHolder(headerLayout);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    public void removeAllHeaderView() {
        if (!hasHeaderLayout()) {
            return;
        }
        headerLayout.removeAllViews();
        notifyItemRemoved(0);
    }

    public void removeHeaderView(View header) {
        if (!hasHeaderLayout()) {
            return;
        }
        headerLayout.removeView(header);
        // The header row exists while any child remains, so only removing the last child sends a
        // notification.
        if (headerLayout.getChildCount() == 0) {
            notifyItemRemoved(0);
        }
    }
    public void removeAt(int position) {
        // Indices outside 0..size-1 are ignored; with a header, removeAt(2) notifies position 3.
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
    }
    public synchronized void replaceData(ArrayList<T> newData) {

        // A null list leaves the current data untouched.
        if (newData == null) {
            return;
        }

        // The lock, which is reentrant, stays held through both calls; RecyclerView sees the old
        // range removed and then the new range inserted.
        clearData();
        addData(newData);

    }
    /**
     * Unlike replaceData, null empties the list here, and one full refresh takes the place of
     * range notifications.
     */
    public synchronized void setNewData(ArrayList<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder onCreateDefViewHolder( @NonNull ViewGroup parent, int viewType);

    @Override
    public void onCallback(Object otherPar) {
    }

    public class HeaderViewHolder extends BaseViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
