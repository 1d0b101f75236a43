/*
 * Binds pop_new_sub_scription: the root LinearLayout, a RecyclerView, and a nested LinearLayout
 * with id search_layout. inflate builds the tree and delegates to bind. bind looks up
 * rv_search_sub and then search_layout beneath the root, and throws a NullPointerException naming
 * the first missing id.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class PopNewSubScriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchSub;

  @NonNull
  public final LinearLayout searchLayout;

  public PopNewSubScriptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchSub, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.rvSearchSub = rvSearchSub;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewSubScriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewSubScriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater layout params only. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_new_sub_scription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewSubScriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup, so if rv_search_sub is missing, search_layout is
    // never searched and the message names rv_search_sub.
    missingId: {
      id = R.id.rv_search_sub;
      RecyclerView rvSearchSub = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchSub == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The root and searchLayout are both LinearLayouts, but searchLayout is found by id beneath
      // the root rather than taken from it, so the two are different views.
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PopNewSubScriptionBinding((LinearLayout) rootView, rvSearchSub, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
