/*
 * Binds a general article row on top of the base audio holder. It fills title, description,
 * formatted time and the rounded picture. A type badge is chosen from the first picture's video
 * link and the property type. Titles of articles whose level parses above zero are restyled with
 * pay icons.
 */
package com.ixneren.android.iweekly.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.databinding.CommonArticleItemLayoutBinding;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ixneren.android.iweekly.util.ApiParamHelper;

import cn.com.obrafen.util.DensityUtil;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.ixneren.android.iweekly.util.TitleStyler;

public class CommonArticleViewHolder extends BaseAudioViewHolder {
    public CommonArticleItemLayoutBinding binding;

    /**
     * ViewHolder
     */
    public CommonArticleViewHolder(BaseAudioAdapter adapter, CommonArticleItemLayoutBinding binding) {
        super(adapter, binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        super.bind(item);
        // Set plain first, so a recycled row loses an earlier pay style. The styling step below
        // may replace it.
        binding.tvItemTitle.setText(article.getTitle());
        binding.tvItemDesc.setText(article.getDesc());
        // Time parse failures clear the time text.
        try {
            String formattedTime = ApiParamHelper.INSTANCE.formatTime(Long.parseLong(article.getInputtime()));
            binding.tvItemTime.setText(formattedTime);
        } catch (Exception e) {
            binding.tvItemTime.setText("");
        }
        // An empty picture list makes get(0) throw. The catch clears the view and shows the
        // default drawable.
        try {
            Glide.with(binding.getRoot().getContext())
                    .load(article.getPicture().get(0).getUrl())
                    .placeholder(R.drawable.iweekly_default)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(binding.getRoot().getContext(), 8.0F))
                    )
                    .into(binding.ivItemPic);
        } catch (Exception e) {
            Glide.with(binding.getRoot().getContext()).clear(binding.ivItemPic);
            binding.ivItemPic.setImageResource(R.drawable.iweekly_default);
            e.printStackTrace();
        }

        // An empty picture list shows no video badge.
        if (!article.getPicture().isEmpty() && article.getPicture().get(0).getVideolink() != null && !article.getPicture().get(0).getVideolink().isEmpty()) {
            binding.ivItemType.setVisibility(View.VISIBLE);
            binding.ivItemType.setImageResource(R.drawable.icon_video_new);
        } else {
            binding.ivItemType.setVisibility(View.GONE);
        }

        // Runs after the video check, so type "7" shows the sound badge even when a video link
        // exists.
        if ("7".equals(article.getProperty().getType())) {
            binding.ivItemType.setVisibility(View.VISIBLE);
            binding.ivItemType.setImageResource(R.drawable.icon_sound_new);
        }

        // An empty or non-numeric level stays 0 and the plain title stays. For example, "3" parses
        // to 3 and the title is restyled.
        int level = 0;
        if (!article.getLevel().isEmpty()){
            try{
                level = Integer.parseInt(article.getLevel());
            }catch (Exception e){
                // 不用处理
            }
        }
        if (level > 0){
            // 付费的使用
            TitleStyler.INSTANCE.applyStyle(
                    binding.getRoot().getContext(),
                    binding.tvItemTitle,
                    article.getTitle(),
                    BaseAudioAdapter.PAY_ICONS
            );
        }
    }

    @Override
    public void trackArticleClick(String articleId, String tagName) {
        // Reports under "page_single_column", with the article id in both the first and third
        // slots.
        Analytics.trackArticleClick(articleId, tagName, articleId, "page_single_column", "0");
    }


    public CommonArticleItemLayoutBinding getBinding() {
        return binding;
    }


}
