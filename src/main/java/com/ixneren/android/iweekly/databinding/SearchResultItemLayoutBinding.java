/*
 * Binds the search_result_item_layout layout to a RelativeLayout root with one image view and four
 * text views. The inflate overloads create the views from the layout resource and defer to bind.
 * bind finds every child by id, in order, before constructing the holder. The first absent child
 * stops the lookup and triggers an exception that names it.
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

public final class SearchResultItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvIweekly;

  public SearchResultItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemPic, @NonNull TextView tvItemDesc, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTitle, @NonNull TextView tvIweekly) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
    this.tvIweekly = tvIweekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to build LayoutParams, and attaching is done by the addView
    // below. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.search_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The ids are checked in the order iv_item_pic, tv_item_desc, tv_item_time, tv_item_title,
      // tv_iweekly. This order decides which missing id gets reported.
      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_iweekly;
      TextView tvIweekly = ViewBindings.findChildViewById(rootView, id);
      if (tvIweekly == null) {
        break missingId;
      }

      // All five lookups succeeded by this point. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new SearchResultItemLayoutBinding((RelativeLayout) rootView, ivItemPic, tvItemDesc,
          tvItemTime, tvItemTitle, tvIweekly);
    }
    // For example, if tv_item_time and tv_iweekly are both missing, the break happens at
    // tv_item_time. That is the only name in the message, and the two views already found are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
