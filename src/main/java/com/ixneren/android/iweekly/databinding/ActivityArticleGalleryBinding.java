/*
 * Binds the activity_article_gallery layout: a Banner pager with an IndicatorView, back and share
 * buttons, a container layout and a description text. inflate builds the layout and passes its
 * root to bind. bind looks up six child ids in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.banner.Banner;
import com.ixneren.android.iweekly.banner.IndicatorView;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityArticleGalleryBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final IndicatorView galleryIndicator;

  @NonNull
  public final Banner galleryViewpager;

  /**
   * Typed as ImageButton, so the view under iv_back must be an ImageButton or a subclass of it, or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking up an id.
   */
  @NonNull
  public final InsetAwareRelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvGalleryDesc;

  public ActivityArticleGalleryBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull IndicatorView galleryIndicator, @NonNull Banner galleryViewpager,
      @NonNull ImageButton ivBack, @NonNull ImageView ivShare,
      @NonNull InsetAwareRelativeLayout rootLayout, @NonNull RelativeLayout rl,
      @NonNull TextView tvGalleryDesc) {
    this.rootView = rootView;
    this.galleryIndicator = galleryIndicator;
    this.galleryViewpager = galleryViewpager;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rootLayout = rootLayout;
    this.rl = rl;
    this.tvGalleryDesc = tvGalleryDesc;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root; when attachToParent is true, the
    // code below adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_article_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup exit with break while id keeps the value that
    // failed.
    missingId: {
      id = R.id.gallery_indicator;
      IndicatorView galleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (galleryIndicator == null) {
        break missingId;
      }

      id = R.id.gallery_viewpager;
      Banner galleryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewpager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no id is looked up and nothing can break here; a
      // root of another class throws ClassCastException instead.
      InsetAwareRelativeLayout rootLayout = (InsetAwareRelativeLayout) rootView;

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_gallery_desc;
      TextView tvGalleryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryDesc == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, cast twice.
      return new ActivityArticleGalleryBinding((InsetAwareRelativeLayout) rootView, galleryIndicator,
          galleryViewpager, ivBack, ivShare, rootLayout, rl, tvGalleryDesc);
    }
    // id holds the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
