/*
 * Inflates base_multi_state_neterror and wraps its root ConstraintLayout without looking up any
 * children. inflate creates the tree, and bind null-checks and casts it.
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

public final class BaseMultiStateNeterrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BaseMultiStateNeterrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMultiStateNeterrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMultiStateNeterrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.base_multi_state_neterror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMultiStateNeterrorBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is what keeps getRoot from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new BaseMultiStateNeterrorBinding((ConstraintLayout) rootView);
  }
}
