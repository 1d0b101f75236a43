/*
 * Binds the rv_subscription_item_layout layout to a LinearLayout root with two image views and two
 * text views. The inflate overloads create the views from the layout resource and delegate to
 * bind. bind finds each child by id in turn and builds the holder only when all four are present.
 * Any missing child makes it throw an exception that names the id instead.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class RvSubscriptionItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnSubscribeItemSelect;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final TextView tvItemCname;

  @NonNull
  public final TextView tvItemEname;

  public RvSubscriptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSubscribeItemSelect, @NonNull ImageView ivItemPic,
      @NonNull TextView tvItemCname, @NonNull TextView tvItemEname) {
    this.rootView = rootView;
    this.btnSubscribeItemSelect = btnSubscribeItemSelect;
    this.ivItemPic = ivItemPic;
    this.tvItemCname = tvItemCname;
    this.tvItemEname = tvItemEname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root receives no LayoutParams from its layout_
    // attributes. A container that adds it later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute LayoutParams for the root, and attaching happens below.
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rv_subscription_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSubscriptionItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The lookups run in the order btn_subscribe_item_select, iv_item_pic, tv_item_cname,
      // tv_item_ename. Each one overwrites id before searching.
      id = R.id.btn_subscribe_item_select;
      ImageView btnSubscribeItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeItemSelect == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.tv_item_cname;
      TextView tvItemCname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCname == null) {
        break missingId;
      }

      id = R.id.tv_item_ename;
      TextView tvItemEname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEname == null) {
        break missingId;
      }

      // All four views were found at this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new RvSubscriptionItemLayoutBinding((LinearLayout) rootView, btnSubscribeItemSelect,
          ivItemPic, tvItemCname, tvItemEname);
    }
    // For example, if tv_item_cname is missing, id still holds R.id.tv_item_cname after the break.
    // The two image views already found are discarded, and that resource name appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
