/*
 * Binds an article row in the layout with titleText, descText, timeText and itemPic, on top of the
 * base audio holder. It fills the text, formatted time and rounded picture, and chooses a video or
 * sound badge. Unlike the other article rows, only a level of exactly "20" gets the pay-icon
 * title, and clicks are tracked under "page_home_column".
 */
package com.ixneren.android.iweekly.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.databinding.ShiyeArticleItemLayoutBinding;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ixneren.android.iweekly.util.ApiParamHelper;

import cn.com.obrafen.util.DensityUtil;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.ixneren.android.iweekly.util.TitleStyler;

public class ShiyeArticleViewHolder extends BaseAudioViewHolder {
    public ShiyeArticleItemLayoutBinding binding;

    /**
     * ViewHolder
     */
    public ShiyeArticleViewHolder(BaseAudioAdapter adapter, ShiyeArticleItemLayoutBinding binding) {
        super(adapter, binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        super.bind(item);
        // The plain title is set first, so a recycled row is reset before any restyling.
        binding.titleText.setText(article.getTitle());
        binding.descText.setText(article.getDesc());
        try {
            // Time parse failures clear the time text.
            String formattedTime = ApiParamHelper.INSTANCE.formatTime(Long.parseLong(article.getInputtime()));
            binding.timeText.setText(formattedTime);
        } catch (Exception e) {
            binding.timeText.setText("");
        }
        // A failed load, such as get(0) on an empty picture list, falls back to the default
        // drawable.
        try {
            Glide.with(binding.getRoot().getContext())
                    .load(article.getPicture().get(0).getUrl())
                    .placeholder(R.drawable.iweekly_default)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(binding.getRoot().getContext(), 8.0F))
                    )
                    .into(binding.itemPic);
        } catch (Exception e) {
            Glide.with(binding.getRoot().getContext()).clear(binding.itemPic);
            binding.itemPic.setImageResource(R.drawable.iweekly_default);
            e.printStackTrace();
        }

        // This is outside any try, so an empty picture list is checked first.
        if (!article.getPicture().isEmpty() && article.getPicture().get(0).getVideolink() != null && !article.getPicture().get(0).getVideolink().isEmpty()) {
            binding.itemTypeIcon.setVisibility(View.VISIBLE);
            binding.itemTypeIcon.setImageResource(R.drawable.icon_video_new);
        } else {
            binding.itemTypeIcon.setVisibility(View.GONE);
        }

        // Type "7" overrides the video badge, because it is applied after the video check.
        if ("7".equals(article.getProperty().getType())) {
            binding.itemTypeIcon.setVisibility(View.VISIBLE);
            binding.itemTypeIcon.setImageResource(R.drawable.icon_sound_new);
        }

        // This is an exact string match. "20" is styled, while "10" or " 20" keep the plain title.
        if ("20".equals(article.getLevel())){
                // 付费的使用
                TitleStyler.INSTANCE.applyStyle(
                        binding.getRoot().getContext(),
                        binding.titleText,
                        article.getTitle(),
                        BaseAudioAdapter.PAY_ICONS
                );
        }
    }

    @Override
    public void trackArticleClick(String articleId, String tagName) {
        // This row type's page label differs from the other article rows.
        Analytics.trackArticleClick(articleId, tagName, articleId, "page_home_column", "0");
    }

    public ShiyeArticleItemLayoutBinding getBinding() {
        return binding;
    }

}
