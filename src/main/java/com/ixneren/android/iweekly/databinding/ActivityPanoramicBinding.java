/*
 * Binds the close button and the VrPanoramaView of the activity_panoramic layout to fields.
 * inflate builds the view tree and passes its root to bind. bind looks up both views by id and
 * constructs the binding only when both exist; otherwise it throws with the missing view's
 * resource name.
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

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityPanoramicBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final VrPanoramaView vrPanoramaView;

  public ActivityPanoramicBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull VrPanoramaView vrPanoramaView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.vrPanoramaView = vrPanoramaView;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanoramicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanoramicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive the root's layout params; attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_panoramic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanoramicBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still naming the view that was
    // missing.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.vrPanoramaView;
      VrPanoramaView vrPanoramaView = ViewBindings.findChildViewById(rootView, id);
      if (vrPanoramaView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an InsetAwareRelativeLayout, or it throws
      // ClassCastException.
      return new ActivityPanoramicBinding((InsetAwareRelativeLayout) rootView, closeBtn,
          vrPanoramaView);
    }
    // Example: if close_btn is found but vrPanoramaView is not, id holds R.id.vrPanoramaView and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
