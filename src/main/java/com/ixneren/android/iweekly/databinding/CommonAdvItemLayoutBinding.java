/*
 * Wraps the inflated common_adv_item_layout, a LinearLayout root with a single ImageView child,
 * and exposes that image through ivItemAdvPic. inflate builds the tree and passes its root to
 * bind, which does the one lookup and either returns the binding or throws naming the missing id.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class CommonAdvItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemAdvPic;

  public CommonAdvItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemAdvPic) {
    this.rootView = rootView;
    this.ivItemAdvPic = ivItemAdvPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_adv_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdvItemLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives the break and can be turned
    // into a resource name for the exception.
    int id;
    missingId: {
      id = R.id.iv_item_adv_pic;
      ImageView ivItemAdvPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAdvPic == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new CommonAdvItemLayoutBinding((LinearLayout) rootView, ivItemAdvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
