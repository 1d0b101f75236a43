/*
 * Wraps the pay_list_item_layout view tree so callers get typed access to the item's root
 * RelativeLayout and its goods name and price TextViews. inflate creates the tree and passes it to
 * bind. bind takes the root as plivContent, finds the two text views by id, and throws a
 * NullPointerException carrying the missing id's resource name if either is absent.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class PayListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout plivContent;

  @NonNull
  public final TextView tvItemGoodsName;

  @NonNull
  public final TextView tvItemGoodsPrice;

  public PayListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout plivContent, @NonNull TextView tvItemGoodsName,
      @NonNull TextView tvItemGoodsPrice) {
    this.rootView = rootView;
    this.plivContent = plivContent;
    this.tvItemGoodsName = tvItemGoodsName;
    this.tvItemGoodsPrice = tvItemGoodsPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false keeps the inflater from
    // attaching it. The addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // plivContent is the root itself, cast rather than searched for, so plivContent and rootView
      // hold the same object and no lookup can fail here. A root that is not a RelativeLayout
      // throws ClassCastException instead.
      RelativeLayout plivContent = (RelativeLayout) rootView;

      // The lookups run in this order, so when both text views are missing the exception names
      // tv_item_GoodsName.
      id = R.id.tv_item_GoodsName;
      TextView tvItemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_item_GoodsPrice;
      TextView tvItemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoodsPrice == null) {
        break missingId;
      }

      return new PayListItemLayoutBinding((RelativeLayout) rootView, plivContent, tvItemGoodsName,
          tvItemGoodsPrice);
    }
    // getResourceName turns the numeric id left by the failed lookup back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
