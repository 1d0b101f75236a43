/*
 * Shows each product as a row with a single button labelled with the product's name.
 */
package cn.com.obrafen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import cn.com.obrafen.Resources;
import cn.com.obrafen.model.ProductList;

import java.util.List;

/**
 * Each row's button is found once when the row is inflated and cached in a ProductViewHolder
 * stored as the row's tag. Recycled rows reuse the holder. Every row reports id 0.
 */
public class ProductListAdapter extends BaseAdapter {
    private Context context;
    private List<ProductList.Product> products;
    private LayoutInflater inflater;

    public ProductListAdapter(Context context, List<ProductList.Product> products) {
        this.context = context;
        this.products = products;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public ProductList.Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ResourceAsColor")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // convertView is null only for a new row. Otherwise its tag must be a ProductViewHolder
        // made by this adapter.
        if (convertView == null) {
            convertView = inflater.inflate(Resources.Layout.item_product, null);
            holder = new ProductViewHolder();
            holder.payYear = (Button) convertView.findViewById(Resources.Id.pay_year);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        // The button text is set on every bind, so a recycled row never shows the previous
        // product's name.
        holder.payYear.setText(products.get(position).getName());
        return convertView;
    }


    public static class ProductViewHolder {
        public Button payYear;
    }
}
