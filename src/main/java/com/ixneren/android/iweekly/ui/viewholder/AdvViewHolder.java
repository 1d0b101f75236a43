/*
 * Binds one advertisement row from the adapter's data. Each bind reports an exposure, loads the
 * first source picture and records the ad with the column id and name. It also sets a click
 * listener that reports the click and then opens the first link of the first source as the landing
 * page.
 */
package com.ixneren.android.iweekly.ui.viewholder;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.ixneren.android.iweekly.base.BaseViewHolder;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.bean.Link;
import com.ixneren.android.iweekly.databinding.CommonAdvItemLayoutBinding;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.ixneren.android.iweekly.util.AdTracker;

public class AdvViewHolder extends BaseViewHolder {
    public CommonAdvItemLayoutBinding binding;
    public Activity activity;
    public BaseAudioAdapter adapter;
    /**
     * ViewHolder
     */
    public AdvViewHolder(BaseAudioAdapter adapter,CommonAdvItemLayoutBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        activity = adapter.getActivity();
    }

    @Override
    public void bind(Object item) {
        // The item is an index straight into adapter.getData(). No header offset is added.
        int position = (int) item;
        Article article = adapter.getData().get(position);
        binding.getRoot().setOnClickListener(v-> {
            AdTracker.INSTANCE.reportClick(article.getAdver().getPlatformMonitoring());
            // Any failure while reaching the first link, such as an empty source or link list, is
            // caught and printed. The click report above has already gone out by then.
            try {
                Link link =  article.getAdver().getSourceH().get(0).getLinks().get(0);
                AdTracker.INSTANCE.openLandingPage(activity, link.getUrl(), link.getLandingPagePostback());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // This runs on every bind, so a row that is scrolled away and bound again reports another
        // exposure.
        AdTracker.INSTANCE.reportExposure(article.getAdver().getPlatformMonitoring());

        // The picture is loaded only when the source list has an entry; otherwise a recycled row's
        // previous picture is cleared.
        if (!article.getAdver().getSourceH().isEmpty()) {
            Glide.with(binding.getRoot().getContext())
                    .load(article.getAdver().getSourceH().get(0).getUrl())
                    .into(binding.ivItemAdvPic);
        } else {
            Glide.with(binding.getRoot().getContext()).clear(binding.ivItemAdvPic);
        }
        Analytics.trackAdv(adapter.getColumnId(),adapter.getColumnName(),article.getAdver().getAdvId());
    }


}
