package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixneren.android.iweekly.databinding.PopAudioPlayBinding;

/**
 * The audio bar shown over a screen while an article plays: picture, title, play/pause and close
 * (layout pop_audio_play). A click listener set on it goes to each of its buttons, which the
 * screen tells apart by id (iv_audio_img, iv_audio_play, audio_play_close).
 */
public class PlayerBarFloatView extends FrameLayout {
    private final PopAudioPlayBinding binding;

    public PlayerBarFloatView(Context context) {
        this(context, null);
    }

    public PlayerBarFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PopAudioPlayBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        binding.ivAudioImg.setOnClickListener(l);
        binding.ivAudioPlay.setOnClickListener(l);
        binding.audioPlayClose.setOnClickListener(l);
    }

    public void setTitle(String title) {
        binding.tvAudioName.setText(title);
    }

    public void setPic(String url) {
        Glide.with(getContext()).load(url).circleCrop().into(binding.ivAudioImg);
    }

    public void setPlayImage(int resId) {
        binding.ivAudioPlay.setImageResource(resId);
    }
}
