/*
 * Custom ConstraintLayout that shows one PosterData item as a card: a rounded image loaded through
 * Glide, a description line, and an editable question prefilled from the data. Tapping the image
 * opens the data's click URL through ArticleNavigator. Tapping the send button passes the edited
 * text and the tag name to MainActivity's AI popup, then clears focus and hides the keyboard. Only
 * the XML attribute constructor exists, and calling setAiPosterData again rebinds the card,
 * replacing both click listeners.
 */
package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.bean.PosterData;
import com.ixneren.android.iweekly.databinding.ViewAiPosterBinding;
import com.ixneren.android.iweekly.ui.activity.MainActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cn.com.obrafen.util.DensityUtil;

import com.ixneren.android.iweekly.navigation.ArticleNavigator;

public class AiPosterView extends ConstraintLayout {

    /**
     * View binding over the inflated layout; it is null until inflate() runs in the constructor,
     * and every later access depends on that order.
     */
    ViewAiPosterBinding binding;

    public AiPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    /**
     * Inflates the layout into this view as parent first, because bind(this) finds the child views
     * under this root.
     */
    private void inflate() {
        View.inflate(getContext(), R.layout.view_ai_poster, this);
        binding = ViewAiPosterBinding.bind(this);
    }

    /**
     * Null data returns at once and leaves whatever an earlier call bound. tagName is captured by
     * the send listener and passed on unchanged.
     */
    public void setAiPosterData(PosterData data, String tagName) {
        if (data==null){
            return;
        }
        Glide.with(getContext())
                .asBitmap()
                .load(data.getMaterial().getUrl())
                .placeholder(R.drawable.iweekly_default)//图片加载出来前，显示的图片
                .transform(new RoundedCorners(DensityUtil.dip2px(getContext(), 8.0F)))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears the request, the image falls back to the placeholder
                        // so the released bitmap is no longer displayed.
                        binding.iweeklyAiPosterImage.setImageDrawable(placeholder);
                    }


                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Width over height as a float: a 600x800 bitmap gives 0.75, which is set
                        // on the image view before the bitmap itself.
                        float ratio = resource.getWidth() * 1.0f / resource.getHeight();
                        binding.iweeklyAiPosterImage.setRatio(ratio);
                        binding.iweeklyAiPosterImage.setImageBitmap(resource);
                    }
                });
        binding.iweeklyAiPosterImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleNavigator.openLink(getContext(),data.getClickUrl());
            }
        });

        binding.iweeklyAiPosterText.setText(data.getDesc());

        binding.iweeklyAiPosterEdit.setText(data.getProblem());
        binding.iweeklyAiSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when the context is MainActivity; in any other context the
                // tap only clears focus and hides the keyboard.
                if (getContext() instanceof MainActivity){
                    ((MainActivity)getContext()).showAiPopup(binding.iweeklyAiPosterEdit.getText().toString(),tagName);
                }
                binding.iweeklyAiPosterEdit.clearFocus();
                // The keyboard is hidden 100 ms later, after focus has been cleared, instead of
                // within the same click.
                binding.iweeklyAiPosterEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(binding.iweeklyAiPosterEdit.getWindowToken(), 0);
                    }
                },100);

            }
        });
    }


}
