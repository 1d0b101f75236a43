/*
 * Footer row of the chat list that shows progress while an answer is being produced. showLoading
 * first shapes the image placeholder area to the given ratio and shows the footer. It then picks
 * between an animated loading ball for state 1 and that placeholder for any other state.
 * hideMainLayout hides the whole footer again.
 */
package cn.com.obrafen.iweekly.ai.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.base.BaseViewHolder;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FooterViewHolder extends BaseViewHolder {

    public ViewGroup mainLayout;
    public ViewGroup imageProgressLayout;
    public ImageView progressImage;

    public FooterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(AiResource.layout.iweekly_ai_item_chat_footer, parent, false));
        mainLayout = itemView.findViewById(AiResource.id.main_layout);
        imageProgressLayout = itemView.findViewById(AiResource.id.image_progress_layout);
        progressImage = itemView.findViewById(AiResource.id.progressImg);
    }


    public void hideMainLayout() {
        mainLayout.setVisibility(View.GONE);
    }

    public void showLoading(int state, String imageRatio) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageProgressLayout.getLayoutParams();
        // An "H," ConstraintLayout ratio makes the height follow the width, e.g. "16:9" on a 320
        // px wide box gives 180 px, and a null ratio falls back to a square.
        params.dimensionRatio = "H," + (imageRatio != null ? imageRatio : "1:1");
        imageProgressLayout.setLayoutParams(params);
        mainLayout.setVisibility(View.VISIBLE);
        // State 1 shows only the animated ball; any other state shows only the sized placeholder.
        if (state == 1) {
            imageProgressLayout.setVisibility(View.GONE);
            progressImage.setVisibility(View.VISIBLE);
            Glide.with(progressImage.getContext())
                    .load(AiResource.mipmap.iweekly_ai_loading_ball)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(progressImage);
        } else {
            progressImage.setVisibility(View.GONE);
            imageProgressLayout.setVisibility(View.VISIBLE);
        }
    }


    public void onStateChanged(int msgState) {
    }
}
