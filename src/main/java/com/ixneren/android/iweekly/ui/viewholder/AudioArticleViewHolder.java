/*
 * Binds an audio article row. super.bind stores the article and sets up the play, add and progress
 * controls. This method then fills the description, the formatted input time and the rounded,
 * center-cropped picture. The title gets the pay-icon style when the level parses to a positive
 * number.
 */
package com.ixneren.android.iweekly.ui.viewholder;

import com.bumptech.glide.Glide;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.databinding.AudioArticleItemLayoutBinding;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;

import com.ixneren.android.iweekly.listener.AudioItemListener;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ixneren.android.iweekly.util.ApiParamHelper;

import cn.com.obrafen.util.DensityUtil;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.ixneren.android.iweekly.util.TitleStyler;

public class AudioArticleViewHolder extends BaseAudioViewHolder implements AudioItemListener {
    public AudioArticleItemLayoutBinding binding;

    /**
     * ViewHolder
     */
    public AudioArticleViewHolder(BaseAudioAdapter adapter, AudioArticleItemLayoutBinding binding) {
        super(adapter, binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        super.bind(item);
        binding.tvItemDesc.setText(article.getDesc());
        // Time parse failures clear the time text.
        try {
            String formattedTime = ApiParamHelper.INSTANCE.formatTime(Long.parseLong(article.getInputtime()));
            binding.tvItemTime.setText(formattedTime);
        } catch (Exception e) {
            binding.tvItemTime.setText("");
        }


        // With an empty picture list, get(0) throws. The catch then clears any pending load and
        // shows the default drawable.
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

        // An empty or non-numeric level leaves 0, which gives a plain title. For example, "20"
        // parses to 20 and gets the pay icons, while "abc" stays 0.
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
        }else{
            // Setting the plain title here also replaces a styled title left on a recycled row.
            binding.tvItemTitle.setText(article.getTitle());
        }

    }

    /**
     * Passes the article id both as the first and third argument, under the page label
     * "page_single_column".
     */
    @Override
    public void trackArticleClick(String articleId, String tagName) {
        Analytics.trackArticleClick(articleId, tagName, articleId, "page_single_column", "0");
    }

}
