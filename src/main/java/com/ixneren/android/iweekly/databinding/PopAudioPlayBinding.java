/*
 * Binds the pop_audio_play layout, keeping its root LinearLayout, three ImageViews (close, image,
 * play) and a name TextView. inflate builds the tree and passes its root to bind. bind resolves
 * the four children by id in a fixed order, and the first one it can't find stops the lookups and
 * is reported by resource name in a NullPointerException. A binding is therefore only returned
 * with all four views set.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class PopAudioPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView audioPlayClose;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final TextView tvAudioName;

  public PopAudioPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioPlayClose,
      @NonNull ImageView ivAudioImg, @NonNull ImageView ivAudioPlay,
      @NonNull TextView tvAudioName) {
    this.rootView = rootView;
    this.audioPlayClose = audioPlayClose;
    this.ivAudioImg = ivAudioImg;
    this.ivAudioPlay = ivAudioPlay;
    this.tvAudioName = tvAudioName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attaching is done by the explicit addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks here, leaving id at the failed lookup. For example, with
    // audio_play_close and iv_audio_img present but iv_audio_play absent, tv_audio_name is never
    // looked up and the message names iv_audio_play.
    missingId: {
      id = R.id.audio_play_close;
      ImageView audioPlayClose = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayClose == null) {
        break missingId;
      }

      id = R.id.iv_audio_img;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast requires the inflated root
      // to be a LinearLayout.
      return new PopAudioPlayBinding((LinearLayout) rootView, audioPlayClose, ivAudioImg,
          ivAudioPlay, tvAudioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
