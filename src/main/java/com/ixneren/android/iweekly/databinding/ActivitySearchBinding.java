/*
 * Gives typed access to the seven required views of the activity_search layout, with the root held
 * as an InsetAwareLinearLayout. The inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each id in a fixed order and throws naming the first one absent; otherwise
 * it builds the binding.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareLinearLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Concrete root type, filled by bind's cast, so getRoot needs no cast.
   */
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchLabel;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final RecyclerView rvSearchLabel;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final SearchView viewSearch;

  /**
   * Arguments are positional and pairs share a type (LinearLayouts, RecyclerViews, TextViews), so
   * swapping two of the same type still compiles; bind passes them in field order.
   */
  public ActivitySearchBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull LinearLayout llSearchLabel, @NonNull LinearLayout llSearchResult,
      @NonNull RecyclerView rvSearchLabel, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvClose, @NonNull TextView tvSearchResult, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.llSearchLabel = llSearchLabel;
    this.llSearchResult = llSearchResult;
    this.rvSearchLabel = rvSearchLabel;
    this.rvSearchResult = rvSearchResult;
    this.tvClose = tvClose;
    this.tvSearchResult = tvSearchResult;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public InsetAwareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root that bind needs, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at the end unless the root is an InsetAwareLinearLayout; only its
   * descendants are searched.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves the missing view's id in it. For
      // example, if rv_search_label is absent the message names it, and view_search is never
      // looked up.
      id = R.id.ll_search_label;
      LinearLayout llSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSearchLabel == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_search_label;
      RecyclerView rvSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchLabel == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.view_search;
      // A view under view_search that is not an android.widget.SearchView fails here with
      // ClassCastException.
      SearchView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((InsetAwareLinearLayout) rootView, llSearchLabel,
          llSearchResult, rvSearchLabel, rvSearchResult, tvClose, tvSearchResult, viewSearch);
    }
    // getResourceName yields the readable name for the message and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
