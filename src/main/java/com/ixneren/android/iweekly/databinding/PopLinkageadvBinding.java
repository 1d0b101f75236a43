/*
 * Binds pop_linkageadv, holding its root RelativeLayout together with an ImageView, a
 * VrPanoramaView, a VideoView and three TextViews. inflate builds the tree and delegates to bind.
 * bind resolves the six children in a fixed order and throws a NullPointerException naming the
 * first missing id, so a returned binding has every field set.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;

public final class PopLinkageadvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView advSkip;

  @NonNull
  public final ImageView ivAdvPic;

  @NonNull
  public final VrPanoramaView ivVrAdvPic;

  @NonNull
  public final VideoView popVideoView;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvJump;

  public PopLinkageadvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advSkip,
      @NonNull ImageView ivAdvPic, @NonNull VrPanoramaView ivVrAdvPic,
      @NonNull VideoView popVideoView, @NonNull TextView tvAdv, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.advSkip = advSkip;
    this.ivAdvPic = ivAdvPic;
    this.ivVrAdvPic = ivVrAdvPic;
    this.popVideoView = popVideoView;
    this.tvAdv = tvAdv;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLinkageadvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLinkageadvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_linkageadv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLinkageadvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The field and id names differ here: advSkip is filled from R.id.adv_activity_skip, and
      // that id is what the failure message names if this view is absent.
      id = R.id.adv_activity_skip;
      TextView advSkip = ViewBindings.findChildViewById(rootView, id);
      if (advSkip == null) {
        break missingId;
      }

      id = R.id.iv_adv_pic;
      ImageView ivAdvPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvPic == null) {
        break missingId;
      }

      id = R.id.iv_vr_adv_pic;
      // The VrPanoramaView type comes from this declaration. A view with this id of another type
      // throws ClassCastException at assignment, not the missing-view message.
      VrPanoramaView ivVrAdvPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVrAdvPic == null) {
        break missingId;
      }

      id = R.id.pop_videoView;
      VideoView popVideoView = ViewBindings.findChildViewById(rootView, id);
      if (popVideoView == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new PopLinkageadvBinding((RelativeLayout) rootView, advSkip, ivAdvPic,
          ivVrAdvPic, popVideoView, tvAdv, tvJump);
    }
    // Every earlier lookup must succeed before a later one runs. For example, if only tv_jump is
    // absent, five views are found first and the message names tv_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
