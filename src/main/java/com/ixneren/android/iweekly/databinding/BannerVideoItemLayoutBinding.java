/*
 * Inflates banner_video_item_layout and binds eight required children: a full-screen video view, a
 * VR video view, a link container, a placeholder image and four icon ImageViews for link, mute,
 * play and share. inflate builds the tree and passes it to bind, which finds each child by id in a
 * fixed order. bind builds the binding only once every child was found; otherwise it throws,
 * naming the first missing id. The binding holds references into that one tree and creates no
 * views of its own.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.FullScreenVideoView;

public final class BannerVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final VrVideoView vrVideoView;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView videoLinkIcon;

  @NonNull
  public final ImageView videoMuteIcon;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final ImageView videoShareIcon;

  public BannerVideoItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull FullScreenVideoView videoView,
      @NonNull VrVideoView vrVideoView, @NonNull LinearLayout linkLayout,
      @NonNull ImageView placeholder, @NonNull ImageView videoLinkIcon,
      @NonNull ImageView videoMuteIcon, @NonNull ImageView videoPlayIcon,
      @NonNull ImageView videoShareIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.videoView = videoView;
    this.vrVideoView = vrVideoView;
    this.linkLayout = linkLayout;
    this.placeholder = placeholder;
    this.videoLinkIcon = videoLinkIcon;
    this.videoMuteIcon = videoMuteIcon;
    this.videoPlayIcon = videoPlayIcon;
    this.videoShareIcon = videoShareIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The manual addView below requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.banner_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVideoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, the order matters only for the error message. If iv_placeholder and
    // iv_video_mute are both absent, id still holds iv_placeholder at the break, because every
    // lookup after the first failure is skipped.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException before any child lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.item_videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.item_vrVideoView;
      VrVideoView vrVideoView = ViewBindings.findChildViewById(rootView, id);
      if (vrVideoView == null) {
        break missingId;
      }

      id = R.id.iv_link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.iv_video_link;
      ImageView videoLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoLinkIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_mute;
      ImageView videoMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_share;
      ImageView videoShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoShareIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new BannerVideoItemLayoutBinding((RelativeLayout) rootView, rootLayout, videoView,
          vrVideoView, linkLayout, placeholder, videoLinkIcon, videoMuteIcon, videoPlayIcon,
          videoShareIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
