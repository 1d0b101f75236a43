/*
 * Binds the views of R.layout.layout_mediaplayer_notification, a RelativeLayout root with four
 * FrameLayouts, two ImageViews and two TextViews. inflate builds the tree and passes it to bind.
 * bind looks up all eight children in a fixed order and returns a binding only if every one is
 * found; otherwise it throws NullPointerException naming the first id it could not resolve. The
 * views are then reachable through public final fields set once in the constructor, with getRoot
 * returning the RelativeLayout.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class LayoutMediaplayerNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout exit;

  @NonNull
  public final FrameLayout ivAudioNext;

  @NonNull
  public final ImageView ivAudioPic;

  @NonNull
  public final ImageView ivAudioPlayorpause;

  @NonNull
  public final FrameLayout ivAudioPrevious;

  @NonNull
  public final FrameLayout playPause;

  @NonNull
  public final TextView tvAudioDesc;

  @NonNull
  public final TextView tvAudioTitle;

  /**
   * The argument order follows the alphabetical order of the id names, the same order bind looks
   * them up in, so a caller building one by hand has to match it exactly.
   */
  public LayoutMediaplayerNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout exit, @NonNull FrameLayout ivAudioNext, @NonNull ImageView ivAudioPic,
      @NonNull ImageView ivAudioPlayorpause, @NonNull FrameLayout ivAudioPrevious,
      @NonNull FrameLayout playPause, @NonNull TextView tvAudioDesc,
      @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.exit = exit;
    this.ivAudioNext = ivAudioNext;
    this.ivAudioPic = ivAudioPic;
    this.ivAudioPlayorpause = ivAudioPlayorpause;
    this.ivAudioPrevious = ivAudioPrevious;
    this.playPause = playPause;
    this.tvAudioDesc = tvAudioDesc;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaplayerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaplayerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mediaplayer_notification, parent, false);
    // parent.addView runs only after inflation with attachToRoot false. Passing attachToParent
    // true with a null parent therefore fails here, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaplayerNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run from exit through tv_audio_title. If exit and tv_audio_desc were
      // both missing, only exit would be named.
      id = R.id.exit;
      FrameLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // iv_audio_next and iv_audio_previous are declared as FrameLayout, not ImageView. The
      // assignment checks this type, so the views under those ids must be FrameLayouts or a
      // ClassCastException is thrown.
      id = R.id.iv_audio_next;
      FrameLayout ivAudioNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioNext == null) {
        break missingId;
      }

      id = R.id.iv_audio_pic;
      ImageView ivAudioPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPic == null) {
        break missingId;
      }

      id = R.id.iv_audio_playorpause;
      // By contrast, iv_audio_playorpause is typed as ImageView, while play_pause below is a
      // FrameLayout. Each id is bound with its own type.
      ImageView ivAudioPlayorpause = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayorpause == null) {
        break missingId;
      }

      id = R.id.iv_audio_previous;
      FrameLayout ivAudioPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPrevious == null) {
        break missingId;
      }

      id = R.id.play_pause;
      FrameLayout playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.tv_audio_desc;
      TextView tvAudioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDesc == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the binding never holds a null view.
      return new LayoutMediaplayerNotificationBinding((RelativeLayout) rootView, exit, ivAudioNext,
          ivAudioPic, ivAudioPlayorpause, ivAudioPrevious, playPause, tvAudioDesc, tvAudioTitle);
    }
    // For example a missing play_pause gives "Missing required view with ID:
    // com.ixneren.android.iweekly:id/play_pause".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
