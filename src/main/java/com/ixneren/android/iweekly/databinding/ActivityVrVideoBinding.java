/*
 * Binds the activity_vr_video layout to a close-button ImageView and a VrVideoView from the Google
 * VR SDK, both found by ID below an InsetAwareRelativeLayout root. bind checks close_btn first and
 * vrVideoView second. It throws a NullPointerException naming the first ID it cannot find.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityVrVideoBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final VrVideoView vrVideoView;

  public ActivityVrVideoBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull VrVideoView vrVideoView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.vrVideoView = vrVideoView;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_vr_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrVideoBinding bind(@NonNull View rootView) {
    // id trails the lookups so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.vrVideoView;
      VrVideoView vrVideoView = ViewBindings.findChildViewById(rootView, R.id.vrVideoView);
      if (vrVideoView == null) {
        break missingId;
      }

      // The root must be an InsetAwareRelativeLayout or the cast throws.
      return new ActivityVrVideoBinding((InsetAwareRelativeLayout) rootView, closeBtn,
          vrVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
