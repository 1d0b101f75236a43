/*
 * Inflates the camera layout and binds six required children under a LinearLayout root: back,
 * flash and photo TextViews, a SurfaceView for the preview, a further TextView and a
 * RelativeLayout title bar. inflate creates the tree and delegates to bind. bind looks up the
 * children in declaration order and either returns a complete binding or throws, naming the first
 * missing id. The binding only holds references; it attaches no listeners and does not touch the
 * SurfaceView's surface.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class CameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView flashButton;

  @NonNull
  public final TextView photoButton;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout titleBar;

  public CameraBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull TextView flashButton, @NonNull TextView photoButton,
      @NonNull SurfaceView previewView, @NonNull TextView textView,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.photoButton = photoButton;
    this.previewView = previewView;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters at inflation. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the reported id. With preview_view and titlebar both missing, id is
    // R.id.preview_view at the break, and textView and titlebar are never searched.
    missingId: {
      id = R.id.back;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flash;
      TextView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a tree missing children
      // reports the missing id first.
      return new CameraBinding((LinearLayout) rootView, backButton, flashButton, photoButton,
          previewView, textView, titleBar);
    }
    // getResourceName maps the int id to its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
