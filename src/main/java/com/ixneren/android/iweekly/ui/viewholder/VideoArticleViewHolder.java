/*
 * Binds a video article row on top of the base audio holder. It fills title, description,
 * formatted time and the rounded picture, and restyles the title with pay icons when the level
 * parses above zero.
 */
package com.ixneren.android.iweekly.ui.viewholder;

import com.bumptech.glide.Glide;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.databinding.VideoArticleItemLayoutBinding;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.ixneren.android.iweekly.util.ApiParamHelper;

import cn.com.obrafen.util.DensityUtil;

import com.ixneren.android.iweekly.analytics.Analytics;

import com.ixneren.android.iweekly.util.TitleStyler;

public class VideoArticleViewHolder extends BaseAudioViewHolder {
    public VideoArticleItemLayoutBinding binding;
    /**
     * The adapter element at the bound index, read again in bind. The base class's article field
     * holds the same element.
     */
    public Article article2;
    /**
     * ViewHolder
     */
    public VideoArticleViewHolder(BaseAudioAdapter adapter, VideoArticleItemLayoutBinding binding) {
        super(adapter, binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Object item) {
        super.bind(item);
        int position = (int) item;
        // This is the same index the base bind used, so article and article2 refer to one element.
        // The title reads one and the other fields read the other.
        article2 = adapter.getData().get(position);
        binding.tvItemTitle.setText(article.getTitle());
        binding.tvItemDesc.setText(article2.getDesc());
        try {
            // Time parse failures clear the view's text.
            String formattedTime = ApiParamHelper.INSTANCE.formatTime(Long.parseLong(article2.getInputtime()));
            binding.tvItemTime.setText(formattedTime);
        } catch (Exception e) {
            binding.tvItemTime.setText("");
        }
        // get(0) on an empty picture list throws here. The catch clears the view and shows the
        // default drawable.
        try {
            Glide.with(binding.getRoot().getContext())
                    .load(article2.getPicture().get(0).getUrl())
                    .placeholder(R.drawable.iweekly_default)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(binding.getRoot().getContext(), 8.0F))
                    ).into(binding.ivItemPic);
        } catch (Exception e) {
            Glide.with(binding.getRoot().getContext()).clear(binding.ivItemPic);
            binding.ivItemPic.setImageResource(R.drawable.iweekly_default);
            e.printStackTrace();
        }
        // An empty or non-numeric level leaves 0 and the plain title. For example, "1" parses to 1
        // and the title is restyled with pay icons.
        int level = 0;
        if (!article2.getLevel().isEmpty()){
            try{
                level = Integer.parseInt(article2.getLevel());
            }catch (Exception e){
                // 不用处理
            }
        }
        if (level > 0){
            // 付费的使用
            TitleStyler.INSTANCE.applyStyle(
                    binding.getRoot().getContext(),
                    binding.tvItemTitle,
                    article2.getTitle(),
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

}
