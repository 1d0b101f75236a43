/*
 * Binds the views of R.layout.common_fragment_layout, a RelativeLayout root holding a
 * SmartRefreshLayout and a RecyclerView. Callers either go through inflate, which builds the view
 * tree and passes it to bind, or call bind on a tree that is already inflated. bind looks up each
 * required child by id and throws if one is absent, so every constructed binding holds non-null
 * references to all three views.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshCommon;

  @NonNull
  public final RecyclerView rvCommon;

  public CommonFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshCommon, @NonNull RecyclerView rvCommon) {
    this.rootView = rootView;
    this.refreshCommon = refreshCommon;
    this.rvCommon = rvCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent,
    // which bind needs to cast and search. parent is still passed so the root's layout_*
    // attributes resolve against it, and attaching is done by the separate addView below.
    View root = inflater.inflate(R.layout.common_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor. id keeps the last id tried, so
    // the exception names the first missing view, for example refresh_common when both children
    // are absent.
    missingId: {
      id = R.id.refresh_common;
      SmartRefreshLayout refreshCommon = ViewBindings.findChildViewById(rootView, id);
      if (refreshCommon == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class throws
      // ClassCastException here instead of the missing-view error.
      return new CommonFragmentLayoutBinding((RelativeLayout) rootView, refreshCommon, rvCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
