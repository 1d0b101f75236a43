/*
 * Inflates banner_gif_item_layout and binds its single required picture ImageView, with rootLayout
 * and rootView both holding the root RelativeLayout. inflate builds the tree and calls bind, and
 * bind can also be used alone on an existing tree.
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

public final class BannerGifItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView picture;

  public BannerGifItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.picture = picture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGifItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGifItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.banner_gif_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGifItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as rootLayout. A root of any other type throws ClassCastException
      // here, before the picture lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iv_item_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      return new BannerGifItemLayoutBinding((RelativeLayout) rootView, rootLayout, picture);
    }
    // Reached only when iv_item_pic was not found. The resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
