/*
 * Binds the adv_multiple_item_layout2 layout and exposes only its ConstraintLayout root. There is
 * no ID lookup, so bind succeeds for any non-null ConstraintLayout.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixneren.android.iweekly.R;

public final class AdvMultipleItemLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public AdvMultipleItemLayout2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvMultipleItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvMultipleItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the inflater returns this layout's
    // root rather than parent. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.adv_multiple_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvMultipleItemLayout2Binding bind(@NonNull View rootView) {
    // Rejects null explicitly and names rootView in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdvMultipleItemLayout2Binding((ConstraintLayout) rootView);
  }
}
