/*
 * Inflates and binds the banner_adv_image_item_layout layout, and keeps typed references to its
 * link icon, share icon, flat ad picture and panorama view. Callers use inflate, which creates the
 * view tree and hands it to bind, or they call bind directly on a tree they already hold. bind
 * fails fast with the first missing child id rather than returning a partly filled binding. Every
 * field is final and set once in the constructor.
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

public final class BannerAdvImageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * rootLayout is the inflated root cast to RelativeLayout, so it and rootView point at the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView advPic;

  @NonNull
  public final VrPanoramaView vrAdvPic;

  public BannerAdvImageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView linkIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView advPic, @NonNull VrPanoramaView vrAdvPic) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.linkIcon = linkIcon;
    this.shareIcon = shareIcon;
    this.advPic = advPic;
    this.vrAdvPic = vrAdvPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdvImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdvImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater uses parent only for layout parameters.
    // The root is then added by hand below, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.banner_adv_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdvImageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing child. For
    // example, if the link icon is found but iv_adv_item_share is not, the exception names
    // iv_adv_item_share and the later lookups never run.
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout, before any child is looked
      // up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iv_adv_item_link;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.iv_adv_item_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_adv_pic;
      ImageView advPic = ViewBindings.findChildViewById(rootView, id);
      if (advPic == null) {
        break missingId;
      }

      id = R.id.iv_vr_adv_pic;
      VrPanoramaView vrAdvPic = ViewBindings.findChildViewById(rootView, id);
      if (vrAdvPic == null) {
        break missingId;
      }

      return new BannerAdvImageItemLayoutBinding((RelativeLayout) rootView, rootLayout, linkIcon,
          shareIcon, advPic, vrAdvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
