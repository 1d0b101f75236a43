/*
 * RecyclerView adapter that lists subscribable columns, with each row showing Chinese and English
 * names and an icon for its subscription state. Rows are bound straight from the columns list,
 * which setColumns replaces whole before a full refresh. Each row gets a MessageClickListener
 * built from this adapter and the row position. The handler field is package-visible, so other
 * classes in this package can reach it.
 */
package com.ixneren.android.iweekly.adapter;

import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.model.SubscribeOrderList;

import com.ixneren.android.iweekly.R;

import java.util.ArrayList;

public class SubscribeAdapter
        extends RecyclerView.Adapter<SubscribeAdapter.SubscribeViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<SubscribeOrderList.SubscribeColumn> columns;
    Handler handler;
    private int pendingPosition;
    public SubscribeAdapter(ArrayList<SubscribeOrderList.SubscribeColumn> columns, Handler handler) {
        this.columns = columns;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return columns == null ? 0 : columns.size();
    }

    public void setColumns(ArrayList<SubscribeOrderList.SubscribeColumn> subscribeColumns) {
        columns = subscribeColumns;
        // Because the whole list reference changes, every row is rebound rather than single items.
        notifyDataSetChanged();
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        SubscribeViewHolder vh = new SubscribeViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.subscription_list_recycle_view_item,
                                parent,false));
        return vh;
    }



    @Override
    public void onBindViewHolder(SubscribeViewHolder holder, final int position) {
        // The position indexes columns directly, since the adapter has no header rows to offset
        // it.
        SubscribeOrderList.SubscribeColumn column = columns.get(position);
        holder.cnNameText.setText(column.getCnName());
        holder.enNameText.setText(column.getEnName());
        // The listener captures the bind-time position.
        holder.itemView.setOnClickListener(new MessageClickListener(this, position));

        // A default subscription wins over issubscribe and makes the row non-clickable.
        // setClickable(false) has to come after setOnClickListener, which makes the view clickable
        // again. That same call also restores clickability when the view is recycled for another
        // row. Both flag getters must return non-null strings for the equals calls.
        if (column.getDeaultsubscribe().equals("1")){
            holder.subscribeIcon.setImageResource(R.drawable.item_default_subscribe);
            holder.itemView.setClickable(false);
        } else if (column.getIssubscribe().equals("1")){
            holder.subscribeIcon.setImageResource(R.drawable.item_has_subscribe);
        } else {
            holder.subscribeIcon.setImageResource(R.drawable.item_has_not_subscribe);
        }
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        TextView cnNameText;
        TextView enNameText;
        ImageView subscribeIcon;

        public SubscribeViewHolder(View v) {
            super(v);
            cnNameText = (TextView)v.findViewById(R.id.tagName_CN);
            enNameText = (TextView)v.findViewById(R.id.tagName_EN);
            subscribeIcon = (ImageView)v.findViewById(R.id.cat_is_subscribe);
        }
    }
}
