/*
 * Turns the advertisement layout into an object holding typed references to its image, panorama,
 * video, VR-video and web children. Both inflate overloads end in bind, which looks up every child
 * by id and either builds the binding or throws naming the first id it cannot find. All fields are
 * final and set once by the constructor, so a binding keeps pointing at the view tree it was built
 * from.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebView;

public final class AdvShapeCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView advImage;

  @NonNull
  public final RelativeLayout advPanorama;

  @NonNull
  public final VideoView advVideoview;

  @NonNull
  public final RelativeLayout advVrVideo;

  @NonNull
  public final WBWebView advWebview;

  public AdvShapeCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView advImage, @NonNull RelativeLayout advPanorama,
      @NonNull VideoView advVideoview, @NonNull RelativeLayout advVrVideo,
      @NonNull WBWebView advWebview) {
    this.rootView = rootView;
    this.advImage = advImage;
    this.advPanorama = advPanorama;
    this.advVideoview = advVideoview;
    this.advVrVideo = advVrVideo;
    this.advWebview = advWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvShapeCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvShapeCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of through the inflater, because inflating with
    // attach set to true would return the parent rather than the layout root that bind needs;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adv_shape_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvShapeCommonLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order, so when several children are missing only the first is
    // reported: with adv_panorama and adv_webview both absent, the message names adv_panorama.
    missingId: {
      id = R.id.adv_image;
      ImageView advImage = ViewBindings.findChildViewById(rootView, id);
      if (advImage == null) {
        break missingId;
      }

      id = R.id.adv_panorama;
      RelativeLayout advPanorama = ViewBindings.findChildViewById(rootView, id);
      if (advPanorama == null) {
        break missingId;
      }

      id = R.id.adv_videoview;
      VideoView advVideoview = ViewBindings.findChildViewById(rootView, id);
      if (advVideoview == null) {
        break missingId;
      }

      id = R.id.adv_vrVideo;
      RelativeLayout advVrVideo = ViewBindings.findChildViewById(rootView, id);
      if (advVrVideo == null) {
        break missingId;
      }

      id = R.id.adv_webview;
      WBWebView advWebview = ViewBindings.findChildViewById(rootView, id);
      if (advWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails here
      // with ClassCastException.
      return new AdvShapeCommonLayoutBinding((RelativeLayout) rootView, advImage, advPanorama,
          advVideoview, advVrVideo, advWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
