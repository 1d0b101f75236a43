package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.CopyrightInfoView;

public final class PopMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final CopyrightInfoView copyrightView;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final RelativeLayout privacyStatementLayout;

  @NonNull
  public final RelativeLayout pushLayout;

  @NonNull
  public final RelativeLayout rlLogoutAccount;

  @NonNull
  public final RelativeLayout rlPeriodicalSub;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView serviceEmail;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  /**
   * Arguments are positional, and nine of them share the RelativeLayout type, so swapping two
   * would still compile. bind passes them in the same order as these parameters and the
   * assignments below.
   */
  public PopMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersion, @NonNull RelativeLayout clearLayout,
      @NonNull CopyrightInfoView copyrightView, @NonNull RelativeLayout favoriteLayout,
      @NonNull ImageView ivPush, @NonNull RelativeLayout privacyStatementLayout,
      @NonNull RelativeLayout pushLayout, @NonNull RelativeLayout rlLogoutAccount,
      @NonNull RelativeLayout rlPeriodicalSub, @NonNull RelativeLayout scanLayout,
      @NonNull RelativeLayout searchLayout, @NonNull TextView serviceEmail,
      @NonNull RelativeLayout userAgreementLayout) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.clearLayout = clearLayout;
    this.copyrightView = copyrightView;
    this.favoriteLayout = favoriteLayout;
    this.ivPush = ivPush;
    this.privacyStatementLayout = privacyStatementLayout;
    this.pushLayout = pushLayout;
    this.rlLogoutAccount = rlLogoutAccount;
    this.rlPeriodicalSub = rlPeriodicalSub;
    this.scanLayout = scanLayout;
    this.searchLayout = searchLayout;
    this.serviceEmail = serviceEmail;
    this.userAgreementLayout = userAgreementLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only, while attaching is done by addView
    // below. A null parent is therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.pop_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id still set to that lookup, and every lookup
    // after it is skipped. For example, if app_version through privacy_statement_layout are found
    // but push_layout is not, the remaining six ids are never searched and the message names
    // push_layout.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.clear_layout;
      RelativeLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.copyright_view;
      CopyrightInfoView copyrightView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightView == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.iv_push;
      // ivPush is the only ImageView in this binding, and its lookup fails the same way as the
      // layouts around it.
      ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.privacy_statement_layout;
      RelativeLayout privacyStatementLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatementLayout == null) {
        break missingId;
      }

      id = R.id.push_layout;
      RelativeLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      id = R.id.rl_logout_account;
      RelativeLayout rlLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoutAccount == null) {
        break missingId;
      }

      id = R.id.rl_periodical_sub;
      RelativeLayout rlPeriodicalSub = ViewBindings.findChildViewById(rootView, id);
      if (rlPeriodicalSub == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      RelativeLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The search stays beneath this rootView, so the same search_layout id used in another
      // layout does not affect this lookup.
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.service_email;
      TextView serviceEmail = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmail == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      RelativeLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The cast requires the inflated root
      // to be a LinearLayout, or it throws ClassCastException.
      return new PopMoreBinding((LinearLayout) rootView, appVersion, clearLayout, copyrightView,
          favoriteLayout, ivPush, privacyStatementLayout, pushLayout, rlLogoutAccount,
          rlPeriodicalSub, scanLayout, searchLayout, serviceEmail, userAgreementLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full name. That name
    // is appended to the fixed text to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
