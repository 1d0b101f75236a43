/*
 * Binds the views of R.layout.dialog_val_email, a LinearLayout root with two TextViews,
 * changeEmail and sendEmailAgain. inflate creates the tree and passes it to bind, which looks up
 * both children by id and throws naming whichever is absent. The returned binding keeps the views
 * in public final fields.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class DialogValEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView changeEmail;

  @NonNull
  public final TextView sendEmailAgain;

  public DialogValEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView changeEmail,
      @NonNull TextView sendEmailAgain) {
    this.rootView = rootView;
    this.changeEmail = changeEmail;
    this.sendEmailAgain = sendEmailAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_val_email, parent, false);
    // With attachToParent true, the root is added as parent's last child, and the binding still
    // refers to the inflated root, not to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_email;
      TextView changeEmail = ViewBindings.findChildViewById(rootView, id);
      if (changeEmail == null) {
        break missingId;
      }

      // This lookup is reached only when change_email was found, so a tree missing both views
      // reports change_email.
      id = R.id.send_email_again;
      TextView sendEmailAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailAgain == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is simply cast, so the layout's top element
      // must be a LinearLayout.
      return new DialogValEmailBinding((LinearLayout) rootView, changeEmail, sendEmailAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
