/*
 * Shows a user's question in the chat list: its text plus any attached images, whose URLs arrive
 * as one comma-separated string in the metadata. One URL goes into the single RatioImageView
 * through a cancellable Glide request. Two or more rebuild a horizontal strip of fixed-size image
 * views. Each image view carries its position as a tag, and a tap opens ImagePreviewActivity with
 * the whole URL list starting at that position, so the tags and imageUrls must be set by the same
 * bind.
 */
package cn.com.obrafen.iweekly.ai.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.obrafen.iweekly.ai.AiResource;
import cn.com.obrafen.iweekly.ai.activity.ImagePreviewActivity;
import cn.com.obrafen.iweekly.ai.base.BaseViewHolder;
import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;
import cn.com.obrafen.iweekly.ai.view.RatioImageView;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import cn.com.obrafen.util.DensityUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class AskViewHolder extends BaseViewHolder<AiChatStreamInfo> implements View.OnClickListener{
    public TextView messageText;
    public RatioImageView image;
    public ViewGroup imageLayout;

    public ViewGroup multiImageLayout;
    public HorizontalScrollView multiImageScroll;
    /**
     * URLs of the bound item in order, or null when it has none; onClick reads it to build the
     * preview list.
     */
    public String[] imageUrls;
    /**
     * Glide target for the single-image case, cleared at the start of every bind.
     */
    private CustomTarget<Bitmap> imageTarget;

    public AskViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(AiResource.layout.iweekly_ai_item_chat_ask, parent, false));
        messageText = itemView.findViewById(AiResource.id.messageText);
        image = itemView.findViewById(AiResource.id.image);
        image.setClickable(true);
        image.setFocusable(true);
        image.setOnClickListener(this);
        imageLayout = itemView.findViewById(AiResource.id.image_layout);
        multiImageLayout = itemView.findViewById(AiResource.id.muti_image_layout);
        multiImageScroll = itemView.findViewById(AiResource.id.muti_image_scroll);
    }


    @Override
    public void bind(AiChatStreamInfo info)  {
        messageText.setText(info.getContent());
        // Reset first so a tap after binding an image-less item cannot open the previous item's
        // pictures.
        imageUrls=null;
        // A reused holder drops the previous item's single-image request.
        Glide.with(image.getContext()).clear(imageTarget);
        if(info.getMetaInfo()==null || info.getMetaInfo().getImage_url()==null||info.getMetaInfo().getImage_url().isEmpty()){
            multiImageScroll.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            return;
        }
        // e.g. "a.jpg,b.jpg" gives two entries and the strip layout; a string without commas gives
        // one entry and the single-image layout.
        imageUrls = info.getMetaInfo().getImage_url().split(",");
        if(imageUrls.length>1){
            multiImageScroll.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);
            // Removes the previous item's thumbnails, since new views are created on every bind.
            multiImageLayout.removeAllViews();
            for(int i=0;i<imageUrls.length;i++){
                ImageView tmp = createMultiImageView(imageUrls[i],i);
                multiImageLayout.addView(tmp);
            }
        }else {
            multiImageScroll.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);
            // Tag 0 makes a tap on the single image open the preview at the first URL.
            image.setTag(0);
            RoundedCorners transform_rad15 = new RoundedCorners(DensityUtil.dip2px(image.getContext(),15));
            imageTarget = Glide.with(image.getContext())
                    .asBitmap()
                    .load(imageUrls[0])
                    .transform(transform_rad15)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            image.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            float width = resource.getWidth();
                            float ratio = width*1.0f/resource.getHeight();
                            image.setRatio(ratio);
                            image.setImageBitmap(resource);
                        }
                    });
        }

    }
    public final ImageView createMultiImageView(String url,int index){
        Context context = itemView.getContext();
        ImageView view = new ImageView(context);
        // Each strip thumbnail is 200 x 300 dp, and each one after the first gets a 10 dp left
        // gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context,200),DensityUtil.dip2px(context,300));
        if(index>0){
            params.leftMargin = DensityUtil.dip2px(context,10);
        }
        view.setClickable(true);
        view.setFocusable(true);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RoundedCorners transforms = new RoundedCorners(DensityUtil.dip2px(image.getContext(),15));
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), transforms)
                .into(view);
        view.setTag(index);
        view.setOnClickListener(this);
        return view;
    }

    public final RatioImageView createSingleImageView(String url){
        Context context = itemView.getContext();
        RatioImageView view = new RatioImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        RoundedCorners transform_rad8 = new RoundedCorners(DensityUtil.dip2px(image.getContext(),8));
        Glide.with(image.getContext())
                .asBitmap()
                .load(url)
                .transform(transform_rad8)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        float width = resource.getWidth();
                        float ratio = width*1.0f/resource.getHeight();
                        image.setRatio(ratio);
                        image.setImageBitmap(resource);
                    }
                });
        return view;
    }

    @Override
    public void onClick(View v) {
        if(this.imageUrls!=null&&imageUrls.length>0) {
            // The tag is the index set in bind or createMultiImageView, so the preview opens on
            // the tapped picture.
            ImagePreviewActivity.start(itemView.getContext(), Arrays.asList(this.imageUrls), (Integer) v.getTag());
        }
    }
}
