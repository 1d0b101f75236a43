/*
 * Inflates base_multi_state_loading and wraps its root RelativeLayout. bind looks up no children;
 * it only checks and casts the root.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixneren.android.iweekly.R;

public final class BaseMultiStateLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public BaseMultiStateLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMultiStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMultiStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_multi_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMultiStateLoadingBinding bind(@NonNull View rootView) {
    // Rejects null with "rootView" as the message. Without this check, a null root would pass the
    // cast and be stored, because casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseMultiStateLoadingBinding((RelativeLayout) rootView);
  }
}
