/*
 * Binds the views of R.layout.dialog_motify_sign, a LinearLayout root with an EditText and three
 * TextViews named motifySignCancle, motifySignSure and motifySignTitle. inflate builds the tree
 * and forwards it to bind. bind looks up each child by id and either returns a fully populated
 * binding or throws naming the missing id. The views are exposed as public final fields, and
 * getRoot returns the LinearLayout so a caller can install it, for example as dialog content.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class DialogMotifySignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView motifySignCancle;

  @NonNull
  public final EditText motifySignEdit;

  @NonNull
  public final TextView motifySignSure;

  @NonNull
  public final TextView motifySignTitle;

  /**
   * The constructor does no null checks itself. Going through bind is what guarantees every
   * argument was found in the tree.
   */
  public DialogMotifySignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView motifySignCancle, @NonNull EditText motifySignEdit,
      @NonNull TextView motifySignSure, @NonNull TextView motifySignTitle) {
    this.rootView = rootView;
    this.motifySignCancle = motifySignCancle;
    this.motifySignEdit = motifySignEdit;
    this.motifySignSure = motifySignSure;
    this.motifySignTitle = motifySignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotifySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotifySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned as-is, since attachToRoot is false. When attachToParent is
    // true it is added to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_motify_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotifySignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // motify_sign_cancle is checked first, so a tree that lacks both it and motify_sign_title
      // reports motify_sign_cancle.
      id = R.id.motify_sign_cancle;
      TextView motifySignCancle = ViewBindings.findChildViewById(rootView, id);
      if (motifySignCancle == null) {
        break missingId;
      }

      id = R.id.motify_sign_edit;
      // findChildViewById is generic, so the view's real class is checked at this assignment. A
      // non-EditText under motify_sign_edit throws ClassCastException rather than the missing-view
      // error.
      EditText motifySignEdit = ViewBindings.findChildViewById(rootView, id);
      if (motifySignEdit == null) {
        break missingId;
      }

      id = R.id.motify_sign_sure;
      TextView motifySignSure = ViewBindings.findChildViewById(rootView, id);
      if (motifySignSure == null) {
        break missingId;
      }

      id = R.id.motify_sign_title;
      TextView motifySignTitle = ViewBindings.findChildViewById(rootView, id);
      if (motifySignTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which is the type getRoot and the rootView field
      // declare.
      return new DialogMotifySignBinding((LinearLayout) rootView, motifySignCancle, motifySignEdit,
          motifySignSure, motifySignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
