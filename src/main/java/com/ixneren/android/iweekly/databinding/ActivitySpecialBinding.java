/*
 * Binds the activity_special layout. inflate creates the view tree, and bind collects the image,
 * list, video and green title views into final fields. The title_green_layout child is wrapped in
 * a TitleGreenLayoutBinding, so its own children are reached through titleGreenLayout. A missing
 * required child ends binding with a NullPointerException that names the resource ID.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareLinearLayout;

public final class ActivitySpecialBinding implements ViewBinding {
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final TitleGreenLayoutBinding titleGreenLayout;

  @NonNull
  public final VideoView videoView;

  public ActivitySpecialBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull ImageView ivPic, @NonNull RecyclerView rvSpecial,
      @NonNull TitleGreenLayoutBinding titleGreenLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rvSpecial = rvSpecial;
    this.titleGreenLayout = titleGreenLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public InsetAwareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved. Attaching happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup, so the code after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_special;
      RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, R.id.rv_special);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.title_green_layout;
      View titleGreenLayout = ViewBindings.findChildViewById(rootView, R.id.title_green_layout);
      if (titleGreenLayout == null) {
        break missingId;
      }
      // This nested bind runs before video_view is looked up, so a failure inside the title layout
      // is reported ahead of a missing video_view.
      TitleGreenLayoutBinding binding_titleGreenLayout = TitleGreenLayoutBinding.bind(titleGreenLayout);

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      // Casting requires the root to be an InsetAwareLinearLayout.
      return new ActivitySpecialBinding((InsetAwareLinearLayout) rootView, ivPic, rvSpecial,
          binding_titleGreenLayout, videoView);
    }
    // Example: if video_view is absent, id is still R.id.video_view here, and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
