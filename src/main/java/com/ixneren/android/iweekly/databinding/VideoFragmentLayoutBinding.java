/*
 * Wraps one inflated video_fragment_layout tree whose RelativeLayout root holds a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and passes it to bind, which
 * finds both children by ID, refresh_video first, and throws if either is missing.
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

public final class VideoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshVideo;

  @NonNull
  public final RecyclerView rvVideo;

  public VideoFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshVideo, @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.refreshVideo = refreshVideo;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root; attaching is done here instead,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the ID that was not
    // found.
    missingId: {
      id = R.id.refresh_video;
      SmartRefreshLayout refreshVideo = ViewBindings.findChildViewById(rootView, id);
      if (refreshVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new VideoFragmentLayoutBinding((RelativeLayout) rootView, refreshVideo, rvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If refresh_video is missing, rv_video is never checked and only refresh_video appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
