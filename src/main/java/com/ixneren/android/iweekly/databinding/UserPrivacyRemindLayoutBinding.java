/*
 * Binds the user_privacy_remind_layout resource to typed fields on a RelativeLayout root. The
 * layout holds title, content and agreement texts, cancel and confirm texts, and three divider
 * views. inflate builds the tree and calls bind. bind resolves eight views in a fixed order and
 * throws, naming the id, at the first one it cannot find. The fields are final and set once by the
 * constructor.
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

public final class UserPrivacyRemindLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast means the layout root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreementText;

  /**
   * Bound from line1 as a plain View, so any widget under that id satisfies the lookup; the same
   * holds for divider2 and divider3.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  public UserPrivacyRemindLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreementText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView cancelText, @NonNull TextView contentText,
      @NonNull TextView sureText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPrivacyRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPrivacyRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's own root; parent, when present, only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.user_privacy_remind_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPrivacyRemindLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // The agreement text is checked first and tv_title last. If only line2 were missing, lookups
    // stop after line1 and the error names line2.
    missingId: {
      id = R.id.check_agreement_tv;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.line1;
      // The result is assigned to a View, so these lookups fail only when the id is absent, never
      // on the widget's type.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // tv_title is searched only within this tree, so the same id name in other layouts does not
      // conflict.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight views exist.
      return new UserPrivacyRemindLayoutBinding((RelativeLayout) rootView, agreementText, divider1,
          divider2, divider3, cancelText, contentText, sureText, titleText);
    }
    // getResourceName turns the failed id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
