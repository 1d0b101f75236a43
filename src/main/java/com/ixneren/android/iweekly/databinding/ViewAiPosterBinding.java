/*
 * Wraps one inflated view_ai_poster tree with a ConstraintLayout root and keeps references to its
 * six required children: a Guideline, an EditText, a RatioImageView, a TextView, the LinearLayout
 * around it and an ImageButton. Both inflate overloads end in bind, which looks up each child by
 * ID in a fixed order and calls the constructor only when all six are found. Otherwise it throws a
 * NullPointerException naming the first ID that has no view; getRoot returns the root passed to
 * bind.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.obrafen.iweekly.ai.view.RatioImageView;

import com.ixneren.android.iweekly.R;

public final class ViewAiPosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText iweeklyAiPosterEdit;

  @NonNull
  public final RatioImageView iweeklyAiPosterImage;

  @NonNull
  public final TextView iweeklyAiPosterText;

  @NonNull
  public final LinearLayout iweeklyAiPosterTextLayout;

  @NonNull
  public final ImageButton iweeklyAiSendBtn;

  /**
   * Assigns the references as given; bind only calls this with views it has already found.
   */
  public ViewAiPosterBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull EditText iweeklyAiPosterEdit, @NonNull RatioImageView iweeklyAiPosterImage,
      @NonNull TextView iweeklyAiPosterText, @NonNull LinearLayout iweeklyAiPosterTextLayout,
      @NonNull ImageButton iweeklyAiSendBtn) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iweeklyAiPosterEdit = iweeklyAiPosterEdit;
    this.iweeklyAiPosterImage = iweeklyAiPosterImage;
    this.iweeklyAiPosterText = iweeklyAiPosterText;
    this.iweeklyAiPosterTextLayout = iweeklyAiPosterTextLayout;
    this.iweeklyAiSendBtn = iweeklyAiSendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, with parent, when
    // given, used only for layout parameters; the manual addView that follows throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_ai_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiPosterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id left at the ID that
    // was missing.
    missingId: {
      id = R.id.guideline;
      // The Guideline is checked first, so a tree lacking it fails before any other child is
      // looked at.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iweekly_ai_poster_edit;
      EditText iweeklyAiPosterEdit = ViewBindings.findChildViewById(rootView, id);
      if (iweeklyAiPosterEdit == null) {
        break missingId;
      }

      id = R.id.iweekly_ai_poster_image;
      // The target type comes from this variable, so a view with this ID of an unrelated class
      // throws ClassCastException instead of returning null.
      RatioImageView iweeklyAiPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (iweeklyAiPosterImage == null) {
        break missingId;
      }

      id = R.id.iweekly_ai_poster_text;
      TextView iweeklyAiPosterText = ViewBindings.findChildViewById(rootView, id);
      if (iweeklyAiPosterText == null) {
        break missingId;
      }

      id = R.id.iweekly_ai_poster_text_layout;
      LinearLayout iweeklyAiPosterTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (iweeklyAiPosterTextLayout == null) {
        break missingId;
      }

      id = R.id.iweekly_ai_send_btn;
      ImageButton iweeklyAiSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (iweeklyAiSendBtn == null) {
        break missingId;
      }

      // Runs only after all six lookups returned a non-null view.
      return new ViewAiPosterBinding((ConstraintLayout) rootView, guideline, iweeklyAiPosterEdit,
          iweeklyAiPosterImage, iweeklyAiPosterText, iweeklyAiPosterTextLayout, iweeklyAiSendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iweekly_ai_poster_text is absent, the message names it and the layout and send button
    // lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
