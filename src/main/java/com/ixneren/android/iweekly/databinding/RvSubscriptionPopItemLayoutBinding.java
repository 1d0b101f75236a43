/*
 * Binds the rv_subscription_pop_item_layout layout, whose root is a RelativeLayout, to two image
 * views, a nested RelativeLayout and two text views. inflate builds the tree from the layout
 * resource and gives its root to bind. bind searches for each child by id in a fixed order and
 * returns a holder only once all five are found. Otherwise it throws an exception naming the first
 * missing id.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class RvSubscriptionPopItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView ivIsSub;

  @NonNull
  public final RelativeLayout tagNameCNLayout;

  @NonNull
  public final TextView tvCnTagName;

  @NonNull
  public final TextView tvEnTagName;

  public RvSubscriptionPopItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIcon, @NonNull ImageView ivIsSub,
      @NonNull RelativeLayout tagNameCNLayout, @NonNull TextView tvCnTagName,
      @NonNull TextView tvEnTagName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.ivIsSub = ivIsSub;
    this.tagNameCNLayout = tagNameCNLayout;
    this.tvCnTagName = tvCnTagName;
    this.tvEnTagName = tvEnTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSubscriptionPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSubscriptionPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for LayoutParams and is attached by the addView
    // below. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.rv_subscription_pop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSubscriptionPopItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.iv_isSub;
      ImageView ivIsSub = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSub == null) {
        break missingId;
      }

      // The nested tagName_CN_layout is a RelativeLayout of its own. It is looked up by id like
      // the other children, separately from the root.
      id = R.id.tagName_CN_layout;
      RelativeLayout tagNameCNLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagNameCNLayout == null) {
        break missingId;
      }

      id = R.id.tv_cnTagName;
      TextView tvCnTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvCnTagName == null) {
        break missingId;
      }

      id = R.id.tv_enTagName;
      TextView tvEnTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnTagName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a root of any other type throws
      // ClassCastException.
      return new RvSubscriptionPopItemLayoutBinding((RelativeLayout) rootView, itemIcon, ivIsSub,
          tagNameCNLayout, tvCnTagName, tvEnTagName);
    }
    // For example, with iv_isSub missing, lookup stops after item_icon and the message names
    // iv_isSub. The later ids tagName_CN_layout, tv_cnTagName and tv_enTagName are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
