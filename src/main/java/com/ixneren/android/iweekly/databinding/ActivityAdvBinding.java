/*
 * Binds the activity_adv layout to typed fields: text views, image views and three included
 * sub-layouts, each wrapped in its own binding. inflate builds the layout and passes its root to
 * bind. bind checks the ids in a fixed order and returns a complete binding only if every view is
 * present; otherwise it throws a NullPointerException naming the first missing id in that order.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityAdvBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final TextView advActivitySkip;

  /**
   * Wraps the included adv_common layout; the views inside it are reached through this nested
   * binding rather than as fields here.
   */
  @NonNull
  public final AdvShapeCommonLayoutBinding advCommon;

  @NonNull
  public final AdvShapeOneLayoutBinding advOne;

  @NonNull
  public final AdvShapeTwoLayoutBinding advTwo;

  @NonNull
  public final ImageView ivVideoMute;

  @NonNull
  public final ImageView jiantou1;

  @NonNull
  public final ImageView jiantou2;

  @NonNull
  public final ImageView jiantou3;

  @NonNull
  public final ImageView jiantou4;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvJump;

  /**
   * Stores the given references as they are; only bind checks that the views exist, so callers
   * building this directly must pass real views.
   */
  public ActivityAdvBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull TextView advActivitySkip, @NonNull AdvShapeCommonLayoutBinding advCommon,
      @NonNull AdvShapeOneLayoutBinding advOne, @NonNull AdvShapeTwoLayoutBinding advTwo,
      @NonNull ImageView ivVideoMute, @NonNull ImageView jiantou1, @NonNull ImageView jiantou2,
      @NonNull ImageView jiantou3, @NonNull ImageView jiantou4, @NonNull TextView tvAdv,
      @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.advActivitySkip = advActivitySkip;
    this.advCommon = advCommon;
    this.advOne = advOne;
    this.advTwo = advTwo;
    this.ivVideoMute = ivVideoMute;
    this.jiantou1 = jiantou1;
    this.jiantou2 = jiantou2;
    this.jiantou3 = jiantou3;
    this.jiantou4 = jiantou4;
    this.tvAdv = tvAdv;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's root view; attaching is
    // done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.adv_activity_skip;
      TextView advActivitySkip = ViewBindings.findChildViewById(rootView, id);
      if (advActivitySkip == null) {
        break missingId;
      }

      id = R.id.adv_common;
      // Included layouts are found as plain Views and then passed to their own binding's bind,
      // which can throw in turn if one of its children is missing.
      View advCommon = ViewBindings.findChildViewById(rootView, id);
      if (advCommon == null) {
        break missingId;
      }
      AdvShapeCommonLayoutBinding binding_advCommon = AdvShapeCommonLayoutBinding.bind(advCommon);

      id = R.id.adv_one;
      View advOne = ViewBindings.findChildViewById(rootView, id);
      if (advOne == null) {
        break missingId;
      }
      AdvShapeOneLayoutBinding binding_advOne = AdvShapeOneLayoutBinding.bind(advOne);

      id = R.id.adv_two;
      View advTwo = ViewBindings.findChildViewById(rootView, id);
      if (advTwo == null) {
        break missingId;
      }
      AdvShapeTwoLayoutBinding binding_advTwo = AdvShapeTwoLayoutBinding.bind(advTwo);

      id = R.id.iv_video_mute;
      ImageView ivVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMute == null) {
        break missingId;
      }

      // Any failure from here on reports only the first missing id, and views after it are not
      // checked.
      id = R.id.jiantou1;
      ImageView jiantou1 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou1 == null) {
        break missingId;
      }

      id = R.id.jiantou2;
      ImageView jiantou2 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou2 == null) {
        break missingId;
      }

      id = R.id.jiantou3;
      ImageView jiantou3 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou3 == null) {
        break missingId;
      }

      id = R.id.jiantou4;
      ImageView jiantou4 = ViewBindings.findChildViewById(rootView, id);
      if (jiantou4 == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new ActivityAdvBinding((InsetAwareRelativeLayout) rootView, advActivitySkip,
          binding_advCommon, binding_advOne, binding_advTwo, ivVideoMute, jiantou1, jiantou2,
          jiantou3, jiantou4, tvAdv, tvJump);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
