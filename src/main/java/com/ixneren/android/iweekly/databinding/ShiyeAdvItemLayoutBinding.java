/*
 * Binds the shiye_adv_item_layout layout to its RelativeLayout root and a single image view.
 * inflate builds the tree from the layout resource and passes the root to bind. bind returns a
 * holder only if the image view is present.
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

import com.ixneren.android.iweekly.R;

public final class ShiyeAdvItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemAdvPic;

  public ShiyeAdvItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemAdvPic) {
    this.rootView = rootView;
    this.ivItemAdvPic = ivItemAdvPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiyeAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiyeAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and the addView below attaches the root.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.shiye_adv_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiyeAdvItemLayoutBinding bind(@NonNull View rootView) {
    // A single required view means a direct if check, with no labeled block, is enough. A missing
    // iv_item_adv_pic is reported by its resource name.
    int id = R.id.iv_item_adv_pic;
    ImageView ivItemAdvPic = ViewBindings.findChildViewById(rootView, id);
    if (ivItemAdvPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ShiyeAdvItemLayoutBinding((RelativeLayout) rootView, ivItemAdvPic);
  }
}
