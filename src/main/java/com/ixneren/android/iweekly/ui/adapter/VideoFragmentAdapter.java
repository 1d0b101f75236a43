/*
 * Picks, per row of a video list, an ad layout or a video article layout and creates the holder
 * that matches. The row type comes from whether the article carries an ad id, and
 * onCreateDefViewHolder maps that type to an AdvViewHolder or a VideoArticleViewHolder, both given
 * this adapter.
 */
package com.ixneren.android.iweekly.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixneren.android.iweekly.base.BaseViewHolder;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.databinding.CommonAdvItemLayoutBinding;
import com.ixneren.android.iweekly.databinding.VideoArticleItemLayoutBinding;
import com.ixneren.android.iweekly.ui.viewholder.AdvViewHolder;
import com.ixneren.android.iweekly.ui.viewholder.VideoArticleViewHolder;

public class VideoFragmentAdapter extends BaseAudioAdapter {

    public static final int VIEW_TYPE_ARTICLE = 1;
    public static final int VIEW_TYPE_ADV = 2;

    public VideoFragmentAdapter(Activity context, String pagetype , String columnname) {
        super(context, pagetype , columnname);
    }

    @Override
    public int getDefItemViewType(int position) {
        Article article = getData().get(position);
        // A non-empty ad id marks an ad row; the ad object and its id must be non-null, as both
        // are dereferenced.
        if (!article.getAdver().getAdvId().isEmpty()) {
            return VIEW_TYPE_ADV;
        }
        return VIEW_TYPE_ARTICLE;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type except VIEW_TYPE_ADV, including unexpected values, falls to the video article
        // holder.
        if (viewType == VIEW_TYPE_ADV) {
            return new AdvViewHolder(this, CommonAdvItemLayoutBinding.inflate(inflater, parent, false));
        } else {
            return new VideoArticleViewHolder(this, VideoArticleItemLayoutBinding.inflate(inflater, parent, false));
        }
    }
}
