/*
 * Collects the views of the band detail layout: a title, an email title, phone and verification
 * EditTexts with their helper views, and two container layouts. inflate builds the tree from
 * R.layout.activity_band_detail and passes the root to bind. bind looks up each child by ID in a
 * fixed order and passes the results to the constructor. A missing child ends the lookup with a
 * NullPointerException naming its ID, so every constructed binding has all fields set.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareLinearLayout;

public final class ActivityBandDetailBinding implements ViewBinding {
  @NonNull
  public final InsetAwareLinearLayout rootView;

  /**
   * Filled from the ID band_email_tiele; the field name and the ID differ, so a search for one
   * will not turn up the other.
   */
  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView forgetComplete;

  @NonNull
  public final TextView forgetGetVerify;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView phoneClear;

  @NonNull
  public final EditText verifyInput;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional, and several share the type TextView, EditText or ImageView; swapping
   * two would compile and silently bind the wrong views.
   */
  public ActivityBandDetailBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull TextView emailTitle, @NonNull ImageView phoneIcon,
      @NonNull TextView forgetComplete, @NonNull TextView forgetGetVerify,
      @NonNull EditText phoneInput, @NonNull ImageView phoneClear, @NonNull EditText verifyInput,
      @NonNull LinearLayout verifyLayout, @NonNull RelativeLayout accountLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emailTitle = emailTitle;
    this.phoneIcon = phoneIcon;
    this.forgetComplete = forgetComplete;
    this.forgetGetVerify = forgetGetVerify;
    this.phoneInput = phoneInput;
    this.phoneClear = phoneClear;
    this.verifyInput = verifyInput;
    this.verifyLayout = verifyLayout;
    this.accountLayout = accountLayout;
    this.titleText = titleText;
  }

  /**
   * Narrows the return type so callers get InsetAwareLinearLayout without casting.
   */
  @Override
  @NonNull
  public InsetAwareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_band_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the error after the block can name the view that
    // was missing.
    int id;
    // A failed lookup breaks to the throw after this block, and a full success returns from inside
    // it. For example, if forget_phone is missing, the message names forget_phone and
    // forget_phone_clear and the later IDs are never searched.
    missingId: {
      id = R.id.band_email_tiele;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.band_phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.forget_complete;
      TextView forgetComplete = ViewBindings.findChildViewById(rootView, id);
      if (forgetComplete == null) {
        break missingId;
      }

      id = R.id.forget_get_verify;
      TextView forgetGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (forgetGetVerify == null) {
        break missingId;
      }

      id = R.id.forget_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.forget_phone_clear;
      ImageView phoneClear = ViewBindings.findChildViewById(rootView, id);
      if (phoneClear == null) {
        break missingId;
      }

      id = R.id.forget_verify_edit;
      EditText verifyInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyInput == null) {
        break missingId;
      }

      id = R.id.layout_verify;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_account;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly, which throws ClassCastException if the
      // layout's root is not an InsetAwareLinearLayout.
      return new ActivityBandDetailBinding((InsetAwareLinearLayout) rootView, emailTitle, phoneIcon,
          forgetComplete, forgetGetVerify, phoneInput, phoneClear, verifyInput, verifyLayout,
          accountLayout, titleText);
    }
    // getResourceName gives the readable package:type/name form of the missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
