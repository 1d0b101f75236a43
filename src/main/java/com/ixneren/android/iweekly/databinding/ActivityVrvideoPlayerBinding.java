/*
 * Binds the activity_vrvideo_player layout, whose only exposed view is its
 * InsetAwareConstraintLayout root. No child IDs are resolved, so binding needs only a non-null
 * root of that type.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareConstraintLayout;

public final class ActivityVrvideoPlayerBinding implements ViewBinding {
  @NonNull
  public final InsetAwareConstraintLayout rootView;

  public ActivityVrvideoPlayerBinding(@NonNull InsetAwareConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InsetAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrvideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrvideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the inflated layout itself. A
    // requested attach then goes through parent.addView.
    View root = inflater.inflate(R.layout.activity_vrvideo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrvideoPlayerBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVrvideoPlayerBinding((InsetAwareConstraintLayout) rootView);
  }
}
