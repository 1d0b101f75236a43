/*
 * Binds common_banner_image_item_layout, a RelativeLayout root holding a plain ImageView and a
 * VrPanoramaView from the Google VR SDK, and exposes the root a second time as container. inflate
 * builds the tree and delegates to bind, which requires both image views before constructing the
 * object.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;

public final class CommonBannerImageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final VrPanoramaView ivVrPic;

  /**
   * Always the same object as rootView, not a separate child found by id, so changes made through
   * either field affect the same layout.
   */
  @NonNull
  public final RelativeLayout container;

  public CommonBannerImageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemPic, @NonNull VrPanoramaView ivVrPic,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.ivVrPic = ivVrPic;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_banner_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerImageItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      // A view under iv_vr_pic that is not a VrPanoramaView fails the assigning cast with
      // ClassCastException instead of the missing-id error.
      id = R.id.iv_vr_pic;
      VrPanoramaView ivVrPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVrPic == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      return new CommonBannerImageItemLayoutBinding((RelativeLayout) rootView, ivItemPic, ivVrPic,
          container);
    }
    // id names whichever of iv_item_pic or iv_vr_pic was absent; the container needs no lookup and
    // so is never the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
