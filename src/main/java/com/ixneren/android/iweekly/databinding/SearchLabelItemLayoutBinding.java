/*
 * Binds the search_label_item_layout layout to its RelativeLayout root and one text view. inflate
 * builds the views from the layout resource and passes the root to bind. bind returns a holder
 * only if the text view is found.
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

public final class SearchLabelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSearchLabel;

  public SearchLabelItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSearchLabel) {
    this.rootView = rootView;
    this.tvSearchLabel = tvSearchLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. The addView below attaches
    // it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_label_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLabelItemLayoutBinding bind(@NonNull View rootView) {
    // Only one view is required here, so a plain if check replaces the labeled-block pattern of
    // the other bind methods. The error message still reports this id's resource name.
    int id = R.id.tv_search_label;
    TextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvSearchLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new SearchLabelItemLayoutBinding((RelativeLayout) rootView, tvSearchLabel);
  }
}
