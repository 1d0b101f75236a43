/*
 * Binds the adv_multiple_item_layout layout, pulling a ViewPager2 and an ImageView out of its
 * RelativeLayout root into final fields. inflate builds the tree without attaching through the
 * inflater and then calls bind. bind looks up item_viewpager first and iv_item_pic second. A
 * missing view throws a NullPointerException whose message carries the resource name of that ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixneren.android.iweekly.R;

public final class AdvMultipleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 itemViewpager;

  @NonNull
  public final ImageView ivItemPic;

  public AdvMultipleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 itemViewpager, @NonNull ImageView ivItemPic) {
    this.rootView = rootView;
    this.itemViewpager = itemViewpager;
    this.ivItemPic = ivItemPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvMultipleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvMultipleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adv_multiple_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvMultipleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labelled block skips construction and lands on the error path with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.item_viewpager;
      ViewPager2 itemViewpager = ViewBindings.findChildViewById(rootView, R.id.item_viewpager);
      if (itemViewpager == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, R.id.iv_item_pic);
      if (ivItemPic == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Other root types fail in the cast, not with the
      // missing-ID message.
      return new AdvMultipleItemLayoutBinding((RelativeLayout) rootView, itemViewpager, ivItemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with item_viewpager present but iv_item_pic absent, the message reads Missing
    // required view with ID: followed by the full resource name of iv_item_pic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
