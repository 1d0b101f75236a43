/*
 * Decides for each row of a column's article list whether it shows as an ad or as an article, then
 * builds the matching view holder from its layout binding. getDefItemViewType tags a row by its ad
 * id, and onCreateDefViewHolder turns that tag back into an AdvViewHolder or a
 * ShiyeArticleViewHolder, each given this adapter.
 */
package com.ixneren.android.iweekly.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixneren.android.iweekly.base.BaseViewHolder;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.databinding.CommonAdvItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.ShiyeArticleItemLayoutBinding;
import com.ixneren.android.iweekly.ui.viewholder.AdvViewHolder;
import com.ixneren.android.iweekly.ui.viewholder.ShiyeArticleViewHolder;

public class ShiyeAdapter extends BaseAudioAdapter {
    public static final int VIEW_TYPE_ARTICLE = 1;
    public static final int VIEW_TYPE_ADV = 2;

    public ShiyeAdapter(Activity context, String pagetype, String columnname) {
        super(context, pagetype, columnname);
    }

    @Override
    public int getDefItemViewType(int position) {
        Article article = getData().get(position);
        // Both the ad object and its id are dereferenced, so neither may be null; an empty id
        // means an ordinary article.
        if (!article.getAdver().getAdvId().isEmpty()) {
            return VIEW_TYPE_ADV;
        }
        return VIEW_TYPE_ARTICLE;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than VIEW_TYPE_ADV gets the article holder.
        if (viewType == VIEW_TYPE_ADV) {
            return new AdvViewHolder(this, CommonAdvItemLayoutBinding.inflate(inflater, parent, false));
        } else {
            return new ShiyeArticleViewHolder(this, ShiyeArticleItemLayoutBinding.inflate(inflater, parent, false));
        }
    }

}
