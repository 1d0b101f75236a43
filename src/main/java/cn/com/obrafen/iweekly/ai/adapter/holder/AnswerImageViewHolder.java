/*
 * Shows one image from an AI answer in a chat list row, with a play icon over it when the item is
 * a video, and reports taps on the image to a listener. The constructor inflates the row and makes
 * the image the click source. Each bind records the item in currentInfo and cancels the previous
 * Glide request held in imageTarget. It then starts a new bitmap load whose callback sizes the
 * view to the picture's width/height ratio before showing it.
 */
package cn.com.obrafen.iweekly.ai.adapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.base.BaseViewHolder;
import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;
import cn.com.obrafen.iweekly.ai.view.RatioImageView;

import com.bumptech.glide.Glide;

import cn.com.obrafen.util.DensityUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class AnswerImageViewHolder extends BaseViewHolder<AiChatStreamInfo> implements View.OnClickListener{

    public RatioImageView image;
    public ImageView playIcon;
    public ImageClickListener listener;
    public AiChatStreamInfo currentInfo;
    /**
     * Glide target of this holder's latest request, kept so the next bind can cancel it; null
     * until the first load starts.
     */
    private CustomTarget<Bitmap> imageTarget;

    public AnswerImageViewHolder(ViewGroup parent , ImageClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(AiResource.layout.iweekly_ai_item_chat_answer_image, parent, false));
        image = itemView.findViewById(AiResource.id.image);
        image.setOnClickListener(this);
        playIcon = itemView.findViewById(AiResource.id.play_iv);
        this.listener = listener;
    }


    @Override
    public void bind(AiChatStreamInfo info)  {
        super.bind(info);
        this.currentInfo = info;
        if(info.isVideo()){
            playIcon.setVisibility(View.VISIBLE);
        }else{
            playIcon.setVisibility(View.GONE);
        }
        // Cleared before the null-URL check, so a reused holder never shows the previous item's
        // picture, even when this item has no URL, nor receives it from the previous request.
        Glide.with(image.getContext()).clear(imageTarget);
        image.setImageDrawable(null);
        if(info.getFileUrl()==null){
            return;
        }
        // 8 dp corner radius converted to pixels for the current screen density.
        RoundedCorners transform_rad8 = new RoundedCorners(DensityUtil.dip2px(image.getContext(),8));
        imageTarget = Glide.with(image.getContext())
                .asBitmap()
                .load(info.getFileUrl())
                .transform(transform_rad8)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        float width = resource.getWidth();
                        // Width over height, e.g. a 1200 x 800 bitmap gives 1.5, set on the view
                        // before the bitmap so the row takes the picture's shape.
                        float ratio = width*1.0f/resource.getHeight();
                        image.setRatio(ratio);
                        image.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            // Passes the item from the most recent bind, or null if the image is tapped before any
            // bind.
            listener.onImageClick(currentInfo);
        }
    }

    public interface ImageClickListener{
        void onImageClick(AiChatStreamInfo info);
    }
}
