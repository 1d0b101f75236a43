/*
 * Binds the views of R.layout.head_title_layout, a RelativeLayout root with a MyCircleProgress, an
 * ImageButton, an ImageView and a nested RelativeLayout named rl. inflate builds the tree and
 * hands it to bind. bind resolves the four children in order and throws on the first one it cannot
 * find. The result holds each view in a public final field, and getRoot returns the outer
 * RelativeLayout.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.MyCircleProgress;

public final class HeadTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyCircleProgress ivArticleTitlePlay;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rl;

  public HeadTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCircleProgress ivArticleTitlePlay, @NonNull ImageButton ivBack,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.ivArticleTitlePlay = ivArticleTitlePlay;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_article_title_play;
      // The generic lookup returns whatever view has this id, and the assignment checks it against
      // MyCircleProgress. A view of another class with that id throws ClassCastException here.
      MyCircleProgress ivArticleTitlePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleTitlePlay == null) {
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

      // rl is found among the root's descendants by id, so it is a different object from rootView
      // even though both are RelativeLayouts.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      return new HeadTitleLayoutBinding((RelativeLayout) rootView, ivArticleTitlePlay, ivBack,
          ivShare, rl);
    }
    // getResourceName turns the stored int id back into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
