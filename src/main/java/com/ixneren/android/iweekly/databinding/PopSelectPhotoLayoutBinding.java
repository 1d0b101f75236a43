/*
 * Binds the pop_select_photo_layout layout to typed fields for its root LinearLayout and three
 * text views. Both inflate overloads build the view tree from that layout resource and pass its
 * root to bind. bind looks up each child view by id and wraps the views in an object whose fields
 * are final and non-null once it returns. Callers can either inflate new views or call bind
 * directly on a root they already hold.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class PopSelectPhotoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView photoText;

  public PopSelectPhotoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraText, @NonNull TextView cancelText, @NonNull TextView photoText) {
    this.rootView = rootView;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
    this.photoText = photoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams, and attaching happens
    // separately below. Passing attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_select_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectPhotoLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.tv_camera;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopSelectPhotoLayoutBinding((LinearLayout) rootView, cameraText, cancelText,
          photoText);
    }
    // Only the first missing view is reported. If tv_cancel and tv_photo were both absent, lookup
    // stops at tv_cancel and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
