/*
 * Grid adapter over a list of strings using the view-holder pattern. The first time a cell is
 * requested it is inflated, its views are looked up once, and the holder is stored in the view's
 * tag. Recycled cells read that holder back, and every cell shows its string in the cnName text.
 */
package com.ixneren.android.iweekly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.android.iweekly.R;

import java.util.ArrayList;

public class SubscriptionGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor argument, which must be non-null because getCount calls size.
     */
    private ArrayList<String> items = new ArrayList<String>();

    public SubscriptionGridAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SubscriptionViewHolder viewHolder = null;
        // A recycled view already carries its holder in the tag, so findViewById runs only for
        // newly inflated cells.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.subscription_gridview_item, null);
            viewHolder = new SubscriptionViewHolder();
            viewHolder.image = (ImageView)view.findViewById(R.id.subscribe_img);
            viewHolder.cnName = (TextView)view.findViewById(R.id.subscribe_cname);
            viewHolder.enName = (TextView)view.findViewById(R.id.subscribe_ename);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SubscriptionViewHolder) view.getTag();
        }
        viewHolder.cnName.setText(items.get(position));
        return view;
    }

    private class SubscriptionViewHolder {
        ImageView image;
        TextView cnName;
        TextView enName;
    }
}
