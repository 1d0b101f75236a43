/*
 * Loads a picture through Glide as a bitmap, shrinks it by the blur factor and shows the small
 * bitmap, which the image view then scales up to its own size, and that scaling softens the
 * detail.
 */
package com.ixneren.android.iweekly.ui.weight.BlurImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a picture blurred (the background of the audio player): the image is shrunk by the blur
 * factor and drawn stretched back with filtering.
 */
public class BlurImageView extends AppCompatImageView {
    /**
     * Divisor applied to both sides of the loaded bitmap; with 10, a 1000×600 image becomes
     * 100×60.
     */
    private int blurFactor = 10;

    public BlurImageView(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets CENTER_CROP; a view built in code with the one-argument
     * constructor keeps the default scale type.
     */
    public BlurImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Values below 1 become 1, so a factor of 0 or a negative one leaves the image at full size
     * instead of dividing by zero.
     */
    public void setBlurFactor(int blurFactor) {
        this.blurFactor = Math.max(1, blurFactor);
    }

    public void setBlurImageByUrl(String url) {
        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int scale = Math.max(1, blurFactor);
                // Each side is raised to at least 1 pixel: a 5-pixel-wide image with factor 10
                // gives 5/10 = 0, which becomes 1, so createScaledBitmap never gets a zero size.
                Bitmap small = Bitmap.createScaledBitmap(resource, Math.max(1, resource.getWidth() / scale),
                        Math.max(1, resource.getHeight() / scale), true);
                setImageBitmap(small);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
