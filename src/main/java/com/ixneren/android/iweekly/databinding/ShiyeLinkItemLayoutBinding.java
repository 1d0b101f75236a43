/*
 * Binds the shiye_link_item_layout resource, a RelativeLayout root with a single image, to a typed
 * field. inflate builds the tree and calls bind. bind requires iv_pic and throws a
 * NullPointerException naming it when it is absent.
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

public final class ShiyeLinkItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView picImage;

  public ShiyeLinkItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picImage) {
    this.rootView = rootView;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiyeLinkItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiyeLinkItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and bind can cast it.
    View root = inflater.inflate(R.layout.shiye_link_item_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiyeLinkItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the required view when it is missing.
    int id;
    // With a single lookup, id is always R.id.iv_pic when the block is left early.
    missingId: {
      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      // The cast means the layout root must be a RelativeLayout, or ClassCastException is thrown.
      return new ShiyeLinkItemLayoutBinding((RelativeLayout) rootView, picImage);
    }
    // getResourceName gives the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
