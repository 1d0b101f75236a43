/*
 * Binds the four child views of the activity_new_sub_scription layout to fields, so callers can
 * use them without lookups. inflate builds the view tree and passes its root to bind. bind looks
 * up each view by id in order and constructs the binding only when all four exist; otherwise it
 * throws with the missing view's resource name.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityNewSubScriptionBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final TextView tvSubscriptionSure;

  @NonNull
  public final LinearLayout tvSubscriptionSureLayout;

  /**
   * Only stores references; the presence checks live in bind, not here.
   */
  public ActivityNewSubScriptionBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvSubscription,
      @NonNull TextView tvSubscriptionSure, @NonNull LinearLayout tvSubscriptionSureLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rvSubscription = rvSubscription;
    this.tvSubscriptionSure = tvSubscriptionSure;
    this.tvSubscriptionSureLayout = tvSubscriptionSureLayout;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSubScriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the caller to place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSubScriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false lets the inflater derive layout params from it; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_sub_scription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSubScriptionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block to the throw, and id then still holds that
    // view's id.
    missingId: {
      id = R.id.ll;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_subscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_sure;
      TextView tvSubscriptionSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionSure == null) {
        break missingId;
      }

      id = R.id.tv_subscription_sure_layout;
      LinearLayout tvSubscriptionSureLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionSureLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an InsetAwareRelativeLayout, or it throws
      // ClassCastException.
      return new ActivityNewSubScriptionBinding((InsetAwareRelativeLayout) rootView, linearLayout,
          rvSubscription, tvSubscriptionSure, tvSubscriptionSureLayout);
    }
    // Example: if rv_subscription is missing, id holds R.id.rv_subscription and the message names
    // that resource; the two later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
