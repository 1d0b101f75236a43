/*
 * Binds the close button, video view and loading text of the activity_online_video layout to
 * fields. inflate builds the view tree and passes its root to bind. bind looks up the three views
 * by id and constructs the binding only when all exist; otherwise it throws with the missing
 * view's resource name.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityOnlineVideoBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * bind requires the view under surface_view to be a VideoView; a view of another class there
   * makes the assignment throw ClassCastException.
   */
  @NonNull
  public final VideoView surfaceView;

  @NonNull
  public final TextView tvLoding;

  public ActivityOnlineVideoBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull VideoView surfaceView, @NonNull TextView tvLoding) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.surfaceView = surfaceView;
    this.tvLoding = tvLoding;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive the root's layout params; attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_online_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still naming the view that was
    // missing.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.surface_view;
      VideoView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_loding;
      TextView tvLoding = ViewBindings.findChildViewById(rootView, id);
      if (tvLoding == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an InsetAwareRelativeLayout.
      return new ActivityOnlineVideoBinding((InsetAwareRelativeLayout) rootView, closeBtn,
          surfaceView, tvLoding);
    }
    // Example: if close_btn is missing, id holds R.id.close_btn, the message names that resource,
    // and the other two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
