/*
 * Binds the pop_state_permission_layout layout to a LinearLayout root holding a title text view
 * and two action text views. inflate creates the views from the layout resource and passes the
 * root to bind. bind fetches each text view by id and fails with a named NullPointerException if
 * any is absent. A returned instance therefore always carries all three views.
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

public final class PopStatePermissionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  public PopStatePermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView sureText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStatePermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no LayoutParams from its layout_
    // attributes at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStatePermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. A true attachToParent combined with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.pop_state_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStatePermissionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The id is looked up as tv_cancle and stored in cancelText. Renaming either the id in the
      // layout or this reference breaks the lookup.
      id = R.id.tv_cancle;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type makes this cast throw
      // ClassCastException.
      return new PopStatePermissionLayoutBinding((LinearLayout) rootView, cancelText, sureText,
          titleText);
    }
    // The message names the first id in lookup order that was not found. For example, with tv_sure
    // absent, it reports tv_sure even if tv_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
