/*
 * Binds the views of R.layout.custom_dialog_layout, a RelativeLayout root containing ll and four
 * TextViews for title, message, cancel and sure. inflate creates the tree and hands it to bind.
 * bind resolves each child by id in a fixed order and throws NullPointerException naming the first
 * one it cannot find. The resulting object exposes the views as public final fields that are set
 * once in the constructor, plus getRoot for the ViewBinding contract.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public CustomDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no container to resolve
    // against, so the caller must supply layout params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll, tv_cancel, tv_message, tv_sure, tv_title. If both tv_message
    // and tv_title are missing, only tv_message is reported, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new CustomDialogLayoutBinding((RelativeLayout) rootView, ll, tvCancel, tvMessage,
          tvSure, tvTitle);
    }
    // getResourceName yields package:type/name, so a missing tv_sure reads as
    // "com.ixneren.android.iweekly:id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
