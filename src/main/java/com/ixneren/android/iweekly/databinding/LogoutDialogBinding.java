/*
 * Binds the views of R.layout.logout_dialog, a RelativeLayout root with two EditTexts (editCode,
 * editPhone), a LinearLayout named ll and two TextViews (tvSure, verifyGet). inflate creates the
 * tree and forwards it to bind. bind checks each child by id in order and either returns a fully
 * filled binding or throws naming the first missing id. The fields are public final and are set
 * only by the constructor.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class LogoutDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView verifyGet;

  public LogoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull LinearLayout ll, @NonNull TextView tvSure,
      @NonNull TextView verifyGet) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.ll = ll;
    this.tvSure = tvSure;
    this.verifyGet = verifyGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edit_code is checked before edit_phone, so a tree lacking both reports edit_code.
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // R.id.ll is the same constant CustomDialogLayoutBinding uses. The search is limited to this
      // root's subtree, so the two layouts do not interfere.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.verify_get;
      TextView verifyGet = ViewBindings.findChildViewById(rootView, id);
      if (verifyGet == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Any other top-level class in the layout throws
      // ClassCastException here.
      return new LogoutDialogBinding((RelativeLayout) rootView, editCode, editPhone, ll, tvSure,
          verifyGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
