/*
 * Binds a fragment layout whose RelativeLayout root contains a SmartRefreshLayout and a
 * RecyclerView, exposing both as final fields. Inflation leads into bind, which finds
 * refresh_audio and then rv_audio by id and throws a NullPointerException naming whichever is
 * missing first.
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

public final class AudioFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshAudio;

  @NonNull
  public final RecyclerView rvAudio;

  public AudioFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshAudio, @NonNull RecyclerView rvAudio) {
    this.rootView = rootView;
    this.refreshAudio = refreshAudio;
    this.rvAudio = rvAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; adding the root by hand keeps the inflater's return
    // value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.audio_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.refresh_audio;
      SmartRefreshLayout refreshAudio = ViewBindings.findChildViewById(rootView, id);
      if (refreshAudio == null) {
        break missingId;
      }

      // This lookup runs only after refresh_audio was found, so with both absent the error names
      // refresh_audio.
      id = R.id.rv_audio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails here with ClassCastException.
      return new AudioFragmentLayoutBinding((RelativeLayout) rootView, refreshAudio, rvAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
