/*
 * Binds a gallery item whose RelativeLayout root holds one SubsamplingScaleImageView and one
 * ZoomImageView. bind requires both image children by id, then reuses the root itself for the
 * container field, so rootView and container are always the same object.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.ZoomImageView;

public final class ArticleGalleryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivPic;

  @NonNull
  public final ZoomImageView ivPicGif;

  @NonNull
  public final RelativeLayout container;

  public ArticleGalleryItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView ivPic, @NonNull ZoomImageView ivPicGif,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicGif = ivPicGif;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the returned view the layout root,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.article_gallery_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleGalleryItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_pic;
      SubsamplingScaleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_gif;
      ZoomImageView ivPicGif = ViewBindings.findChildViewById(rootView, id);
      if (ivPicGif == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root view cast, so no missing-id check exists
      // for it, and a root of another type fails here with ClassCastException instead.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ArticleGalleryItemLayoutBinding(container, ivPic, ivPicGif, container);
    }
    // Only iv_pic or iv_pic_gif can be named here, whichever is checked first and absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
