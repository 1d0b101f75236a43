/*
 * Binds pop_audio_play_circle, whose root is a DragFloatActionButton. The binding exposes that
 * root together with a MyCircleProgress and an ImageView found beneath it. inflate passes the
 * inflated root to bind. bind checks audio_progress before iv_audio_pic and fails with a
 * NullPointerException naming the first id that is missing.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.DragFloatActionButton;
import com.ixneren.android.iweekly.ui.weight.MyCircleProgress;

public final class PopAudioPlayCircleBinding implements ViewBinding {
  @NonNull
  public final DragFloatActionButton rootView;

  @NonNull
  public final DragFloatActionButton popAudioPlayCircle;

  @NonNull
  public final MyCircleProgress audioProgress;

  @NonNull
  public final ImageView ivAudioPic;

  public PopAudioPlayCircleBinding(@NonNull DragFloatActionButton rootView,
      @NonNull DragFloatActionButton popAudioPlayCircle,
      @NonNull MyCircleProgress audioProgress, @NonNull ImageView ivAudioPic) {
    this.rootView = rootView;
    this.popAudioPlayCircle = popAudioPlayCircle;
    this.audioProgress = audioProgress;
    this.ivAudioPic = ivAudioPic;
  }

  @Override
  @NonNull
  public DragFloatActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAudioPlayCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAudioPlayCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only. Attaching happens through addView
    // when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_audio_play_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAudioPlayCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is used as popAudioPlayCircle by casting rather than by lookup, so this field and
      // rootView hold the same object. If the layout's root is not a DragFloatActionButton, this
      // throws ClassCastException before any id is checked.
      DragFloatActionButton popAudioPlayCircle = (DragFloatActionButton) rootView;

      id = R.id.audio_progress;
      // The generic return type of findChildViewById is inferred from this declaration. A view
      // with this id that is not a MyCircleProgress fails with ClassCastException at the
      // assignment, not with the missing-view message.
      MyCircleProgress audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.iv_audio_pic;
      ImageView ivAudioPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPic == null) {
        break missingId;
      }

      return new PopAudioPlayCircleBinding((DragFloatActionButton) rootView, popAudioPlayCircle,
          audioProgress, ivAudioPic);
    }
    // id still holds whichever lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
