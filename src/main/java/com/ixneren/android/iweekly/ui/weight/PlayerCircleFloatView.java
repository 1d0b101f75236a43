/*
 * Inflates pop_audio_play_circle into itself and offers setters for its progress and its
 * circle-cropped picture.
 */
package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixneren.android.iweekly.databinding.PopAudioPlayCircleBinding;

/**
 * The collapsed audio player: a round picture with the progress ring around it, which the user
 * can drag (layout pop_audio_play_circle).
 */
public class PlayerCircleFloatView extends FrameLayout {
    private final PopAudioPlayCircleBinding binding;

    public PlayerCircleFloatView(Context context) {
        this(context, null);
    }

    public PlayerCircleFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PopAudioPlayCircleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // A tap on the inner popAudioPlayCircle view reaches the listener with this float view as
        // its source, so the listener sees one view whichever part was tapped. With a null
        // listener the tap does nothing, though the inner view stays clickable.
        binding.popAudioPlayCircle.setOnClickListener(v -> {
            if (l != null) l.onClick(this);
        });
    }

    public void setProgress(int progress) {
        binding.audioProgress.setProgress(progress);
    }

    public void setPic(String url) {
        Glide.with(getContext()).load(url).circleCrop().into(binding.ivAudioPic);
    }
}
