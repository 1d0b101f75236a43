/*
 * Finds the views of the audio playback layout once and keeps them in final public fields. inflate
 * builds the tree from R.layout.activity_audio_play and passes its root to bind, which can also be
 * called on a view tree that already exists. bind looks up each required child by ID in a fixed
 * order and hands them all to the constructor. The first child it cannot find stops the lookup
 * with a NullPointerException naming that ID. contentLayout is not looked up: it and rootView
 * refer to the same root object.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.BlurImageView.BlurImageView;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it with its concrete type, and contentLayout holds this
   * very same object.
   */
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remindText;

  /**
   * bind fills this with the root view itself rather than a child found by ID, so it is always
   * identical to rootView.
   */
  @NonNull
  public final InsetAwareRelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout musicTimeLayout;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView remindImage;

  @NonNull
  public final RelativeLayout subscriptionLayout;

  @NonNull
  public final ImageView shareButton;

  /**
   * Declared as BlurImageView, so the view under iv_audio_bg must be of that class; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BlurImageView backgroundImage;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final ImageView playListButton;

  @NonNull
  public final ImageView retreatButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView speedButton;

  /**
   * Arguments are matched by position, and their order differs from the field order; many share
   * the type ImageView or TextView, so swapping two of them would still compile but bind the wrong
   * views.
   */
  public ActivityAudioPlayBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull SeekBar seekBar, @NonNull ImageView backButton,
      @NonNull BlurImageView backgroundImage, @NonNull ImageView coverImage,
      @NonNull ImageView playListButton, @NonNull ImageView playPauseButton,
      @NonNull ImageView retreatButton, @NonNull ImageView shareButton,
      @NonNull ImageView speedButton, @NonNull RelativeLayout subscriptionLayout,
      @NonNull RelativeLayout musicTimeLayout, @NonNull InsetAwareRelativeLayout contentLayout,
      @NonNull TextView currentTimeText, @NonNull TextView nameText,
      @NonNull TextView totalTimeText, @NonNull ImageView remindImage,
      @NonNull TextView remindText, @NonNull TextView subscriptionText) {
    this.rootView = rootView;
    this.currentTimeText = currentTimeText;
    this.backButton = backButton;
    this.playPauseButton = playPauseButton;
    this.nameText = nameText;
    this.remindText = remindText;
    this.contentLayout = contentLayout;
    this.musicTimeLayout = musicTimeLayout;
    this.totalTimeText = totalTimeText;
    this.coverImage = coverImage;
    this.remindImage = remindImage;
    this.subscriptionLayout = subscriptionLayout;
    this.shareButton = shareButton;
    this.backgroundImage = backgroundImage;
    this.subscriptionText = subscriptionText;
    this.playListButton = playListButton;
    this.retreatButton = retreatButton;
    this.seekBar = seekBar;
    this.speedButton = speedButton;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot so callers can use InsetAwareRelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater takes no layout parameters from a container, and the root is
   * attached to nothing.
   */
  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done separately with addView, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the missing view, which
    // the error message reports.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw, while the success path
    // returns from inside and never reaches it. Only the first missing ID is reported: if
    // audio_seekbar is found but iv_audio_back is not, the message names iv_audio_back and the
    // later lookups never run.
    missingId: {
      id = R.id.audio_seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.iv_audio_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_bg;
      BlurImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_audio_pic;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_audio_play_list;
      ImageView playListButton = ViewBindings.findChildViewById(rootView, id);
      if (playListButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_playorpause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_retreat;
      ImageView retreatButton = ViewBindings.findChildViewById(rootView, id);
      if (retreatButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_speed;
      ImageView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      RelativeLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.music_time;
      RelativeLayout musicTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicTimeLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below the
      // root; if the root is not an InsetAwareRelativeLayout this throws ClassCastException before
      // the remaining lookups run.
      InsetAwareRelativeLayout contentLayout = (InsetAwareRelativeLayout) rootView;

      id = R.id.tv_audio_current_time;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_audio_total_time;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.tv_remind_img;
      ImageView remindImage = ViewBindings.findChildViewById(rootView, id);
      if (remindImage == null) {
        break missingId;
      }

      id = R.id.tv_remind_text;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      // This second cast of the root succeeds whenever the earlier one did, so rootView and
      // contentLayout share one object.
      return new ActivityAudioPlayBinding((InsetAwareRelativeLayout) rootView, seekBar,
          backButton, backgroundImage, coverImage, playListButton, playPauseButton, retreatButton,
          shareButton, speedButton, subscriptionLayout, musicTimeLayout, contentLayout,
          currentTimeText, nameText, totalTimeText, remindImage, remindText, subscriptionText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // method throws rather than return a binding with null fields, which keeps the @NonNull
    // promise on every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
