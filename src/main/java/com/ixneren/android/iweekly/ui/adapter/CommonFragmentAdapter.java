/*
 * Lists a column's items as ad rows or article rows: a position whose ad id is non-empty gets the
 * ad type, every other one the article type, and onCreateDefViewHolder builds an AdvViewHolder or
 * CommonArticleViewHolder from the matching inflated binding, passing the adapter along. After the
 * base class binds a row, article rows get a click handler that passes their Article to the
 * AdapterCallback, when one is set.
 */
package com.ixneren.android.iweekly.ui.adapter;

import com.ixneren.android.iweekly.callback.AdapterCallback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixneren.android.iweekly.base.BaseViewHolder;
import com.ixneren.android.iweekly.databinding.CommonAdvItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.CommonArticleItemLayoutBinding;
import com.ixneren.android.iweekly.ui.viewholder.AdvViewHolder;
import com.ixneren.android.iweekly.ui.viewholder.CommonArticleViewHolder;

public class CommonFragmentAdapter extends BaseAudioAdapter {
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_ADV = 2;
    /**
     * If still null when a row is bound, that row gets no click handler; setting it later affects
     * only rows bound afterwards.
     */
    public AdapterCallback listener;

    public void setListener(AdapterCallback listener) {
        this.listener = listener;
    }

    public CommonFragmentAdapter(Activity activity, String columnId, String columnName) {
        super(activity, columnId, columnName);
    }

    public static AdapterCallback getListener(CommonFragmentAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getDefItemViewType(int position) {
        // Assumes getAdver() and its ad id are non-null for every item; an empty ad id means an
        // ordinary article.
        if(!getData().get(position).getAdver().getAdvId().isEmpty())
            return TYPE_ADV;
        return TYPE_ARTICLE;
    }

    @Override
    public void onBindViewHolder(@NonNull com.ixneren.android.iweekly.base.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (listener != null) {
            if (holder instanceof CommonArticleViewHolder) {
                // The index is fixed at bind time by subtracting the header count, e.g. position 4
                // with one header reads getData().get(3) when clicked.
                final int articlePosition = position - this.getHeaderLayoutCount();
                ((CommonArticleViewHolder) holder).getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(getData().get(articlePosition));
                    }
                });
            }
        }
    }
    @Override
    public com.ixneren.android.iweekly.base.BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ADV, including unknown ids, produces an article holder.
        if(viewType==TYPE_ADV){
            CommonAdvItemLayoutBinding binding = CommonAdvItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new AdvViewHolder(this,binding);
        }
        CommonArticleItemLayoutBinding binding = CommonArticleItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new CommonArticleViewHolder(this, binding);
    }
}
