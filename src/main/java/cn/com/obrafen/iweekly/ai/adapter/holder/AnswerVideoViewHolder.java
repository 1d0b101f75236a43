/*
 * Shows a video answer's thumbnail in a chat list row and hands taps to a listener so it can act
 * on the video. bind stores the item and cancels the Glide request held in imageTarget. It then
 * loads the URL as a bitmap with 8 dp rounded corners and sets the view's aspect ratio from the
 * decoded bitmap before displaying it.
 */
package cn.com.obrafen.iweekly.ai.adapter.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class AnswerVideoViewHolder  extends BaseViewHolder<AiChatStreamInfo> implements View.OnClickListener{
    public RatioImageView image;
    public VideoClickListener listener;
    public AiChatStreamInfo currentInfo;
    /**
     * Target of this holder's current thumbnail request; replaced on each bind that has a URL.
     */
    private CustomTarget<Bitmap> imageTarget;

    public AnswerVideoViewHolder(ViewGroup parent , VideoClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(AiResource.layout.iweekly_ai_item_chat_answer_video, parent, false));
        image = itemView.findViewById(AiResource.id.image);
        image.setOnClickListener(this);
        this.listener = listener;
    }
    @Override
    public void bind(AiChatStreamInfo info)  {
        super.bind(info);
        this.currentInfo = info;
        // Cleared before the null-URL check, so a reused holder never keeps the previous item's
        // thumbnail, nor receives it from the previous request.
        Glide.with(image.getContext()).clear(imageTarget);
        image.setImageDrawable(null);
        // With no URL the view stays empty and no new request is started.
        if(info.getFileUrl()==null){
            return;
        }
        RoundedCorners transform_rad8 = new RoundedCorners(DensityUtil.dip2px(image.getContext(),8));
        imageTarget = Glide.with(image.getContext())
                .asBitmap()
                .load(info.getFileUrl())
                .transform(transform_rad8)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called when Glide clears the request; the view lets go of the bitmap
                        // here so Glide can recycle it.
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        float width = resource.getWidth();
                        // e.g. a 720 x 1280 frame yields 0.5625, a tall thumbnail.
                        float ratio = width*1.0f/resource.getHeight();
                        image.setRatio(ratio);
                        image.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            // Sends the last bound item, or null if none has been bound.
            listener.onVideoClick(currentInfo);
        }
    }

    public interface VideoClickListener{
        void onVideoClick(AiChatStreamInfo info);
    }
}
