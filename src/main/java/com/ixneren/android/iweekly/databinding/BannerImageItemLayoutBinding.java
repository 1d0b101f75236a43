/*
 * Inflates banner_image_item_layout and binds three required children: a flat picture, a panorama
 * view and a custom horizontal scroll view. Data flows one way: inflate creates the tree, bind
 * looks up each child in a fixed order, and the constructor stores the results in final fields.
 * rootLayout is the root cast to RelativeLayout, the same object as rootView.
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
import com.ixneren.android.iweekly.ui.weight.CusHorizontalScrollView;

public final class BannerImageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final VrPanoramaView vrPicture;

  @NonNull
  public final CusHorizontalScrollView scrollView;

  public BannerImageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView picture,
      @NonNull VrPanoramaView vrPicture, @NonNull CusHorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.picture = picture;
    this.vrPicture = vrPicture;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching happens on the next lines,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order picture, panorama, scroll view, and id is overwritten before each
    // one. After a break, id holds the first lookup that failed; a tree lacking both iv_vr_pic and
    // sc_banner_image reports iv_vr_pic.
    missingId: {
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iv_item_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_vr_pic;
      VrPanoramaView vrPicture = ViewBindings.findChildViewById(rootView, id);
      if (vrPicture == null) {
        break missingId;
      }

      id = R.id.sc_banner_image;
      CusHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new BannerImageItemLayoutBinding((RelativeLayout) rootView, rootLayout, picture,
          vrPicture, scrollView);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
