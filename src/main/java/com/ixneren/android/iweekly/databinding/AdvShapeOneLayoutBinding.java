/*
 * Wraps a layout whose only bound child is a ViewPager2, giving callers the pager and the
 * RelativeLayout root. Inflation leads into bind, which finds the pager by id or throws with that
 * id's resource name.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixneren.android.iweekly.R;

public final class AdvShapeOneLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 advViewpager;

  public AdvShapeOneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 advViewpager) {
    this.rootView = rootView;
    this.advViewpager = advViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvShapeOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without layout params from a container; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvShapeOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, while attaching
    // separately keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.adv_shape_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvShapeOneLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.adv_viewpager;
      ViewPager2 advViewpager = ViewBindings.findChildViewById(rootView, id);
      if (advViewpager == null) {
        break missingId;
      }

      return new AdvShapeOneLayoutBinding((RelativeLayout) rootView, advViewpager);
    }
    // Only adv_viewpager is ever assigned to id, so a failure here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
