/*
 * Binds the activity_update_pwd layout and exposes its two RelativeLayout rows, their EditText
 * fields, several ImageViews and two TextViews as final fields. inflate builds the tree and always
 * goes through bind. bind resolves ten child IDs in a fixed order and passes them to the
 * constructor in the same order. If any ID has no matching view below the root, binding stops at
 * the first missing one and throws a NullPointerException naming it, so no partly filled instance
 * is returned.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageView modifyPwdClose;

  @NonNull
  public final TextView modifyPwdDesc;

  @NonNull
  public final ImageView modifyPwdImg;

  @NonNull
  public final ImageView modifyPwdImgClear;

  @NonNull
  public final ImageView modifyPwdImgForget;

  @NonNull
  public final RelativeLayout modifyPwdNew;

  @NonNull
  public final EditText modifyPwdNewEdit;

  @NonNull
  public final RelativeLayout modifyPwdOld;

  @NonNull
  public final EditText modifyPwdOldEdit;

  @NonNull
  public final TextView modifySure;

  public ActivityUpdatePwdBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageView modifyPwdClose, @NonNull TextView modifyPwdDesc,
      @NonNull ImageView modifyPwdImg, @NonNull ImageView modifyPwdImgClear,
      @NonNull ImageView modifyPwdImgForget, @NonNull RelativeLayout modifyPwdNew,
      @NonNull EditText modifyPwdNewEdit, @NonNull RelativeLayout modifyPwdOld,
      @NonNull EditText modifyPwdOldEdit, @NonNull TextView modifySure) {
    this.rootView = rootView;
    this.modifyPwdClose = modifyPwdClose;
    this.modifyPwdDesc = modifyPwdDesc;
    this.modifyPwdImg = modifyPwdImg;
    this.modifyPwdImgClear = modifyPwdImgClear;
    this.modifyPwdImgForget = modifyPwdImgForget;
    this.modifyPwdNew = modifyPwdNew;
    this.modifyPwdNewEdit = modifyPwdNewEdit;
    this.modifyPwdOld = modifyPwdOld;
    this.modifyPwdOldEdit = modifyPwdOldEdit;
    this.modifySure = modifySure;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: layout_ attributes on the root tag have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than by the inflater, so the returned
    // root is the inflated view in both cases.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // id trails each lookup, so the error path after the labelled block knows which ID was
    // missing.
    int id;
    missingId: {
      id = R.id.modify_pwd_close;
      ImageView modifyPwdClose = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_close);
      if (modifyPwdClose == null) {
        break missingId;
      }

      id = R.id.modify_pwd_desc;
      TextView modifyPwdDesc = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_desc);
      if (modifyPwdDesc == null) {
        break missingId;
      }

      id = R.id.modify_pwd_img;
      ImageView modifyPwdImg = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_img);
      if (modifyPwdImg == null) {
        break missingId;
      }

      id = R.id.modify_pwd_img_clear;
      ImageView modifyPwdImgClear = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_img_clear);
      if (modifyPwdImgClear == null) {
        break missingId;
      }

      id = R.id.modify_pwd_img_forget;
      ImageView modifyPwdImgForget = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_img_forget);
      if (modifyPwdImgForget == null) {
        break missingId;
      }

      id = R.id.modify_pwd_new;
      // The container rows and their edit fields are resolved independently from rootView, each by
      // its own search of the subtree.
      RelativeLayout modifyPwdNew = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_new);
      if (modifyPwdNew == null) {
        break missingId;
      }

      id = R.id.modify_pwd_new_edit;
      EditText modifyPwdNewEdit = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_new_edit);
      if (modifyPwdNewEdit == null) {
        break missingId;
      }

      id = R.id.modify_pwd_old;
      RelativeLayout modifyPwdOld = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_old);
      if (modifyPwdOld == null) {
        break missingId;
      }

      id = R.id.modify_pwd_old_edit;
      EditText modifyPwdOldEdit = ViewBindings.findChildViewById(rootView, R.id.modify_pwd_old_edit);
      if (modifyPwdOldEdit == null) {
        break missingId;
      }

      id = R.id.modify_sure;
      TextView modifySure = ViewBindings.findChildViewById(rootView, R.id.modify_sure);
      if (modifySure == null) {
        break missingId;
      }

      // The root must be an InsetAwareRelativeLayout or this cast throws ClassCastException.
      return new ActivityUpdatePwdBinding((InsetAwareRelativeLayout) rootView, modifyPwdClose,
          modifyPwdDesc, modifyPwdImg, modifyPwdImgClear, modifyPwdImgForget, modifyPwdNew,
          modifyPwdNewEdit, modifyPwdOld, modifyPwdOldEdit, modifySure);
    }
    // Example: a layout lacking modify_sure passes the nine earlier checks and leaves id at
    // R.id.modify_sure. The thrown message then ends with that name in package:id/modify_sure
    // form, as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
