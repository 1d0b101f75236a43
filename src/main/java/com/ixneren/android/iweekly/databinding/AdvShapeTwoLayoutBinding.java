/*
 * Binds a LinearLayout root holding three LinearLayout children and three VideoView children,
 * exposing all six as final fields. Inflation funnels into bind, which resolves the three
 * LinearLayouts first and then the three video views, stopping at the first id it cannot find and
 * throwing a NullPointerException with that id's resource name.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class AdvShapeTwoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideo1;

  @NonNull
  public final LinearLayout llVideo2;

  @NonNull
  public final LinearLayout llVideo3;

  @NonNull
  public final VideoView videoView1;

  @NonNull
  public final VideoView videoView2;

  @NonNull
  public final VideoView videoView3;

  public AdvShapeTwoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideo1, @NonNull LinearLayout llVideo2,
      @NonNull LinearLayout llVideo3, @NonNull VideoView videoView1,
      @NonNull VideoView videoView2, @NonNull VideoView videoView3) {
    this.rootView = rootView;
    this.llVideo1 = llVideo1;
    this.llVideo2 = llVideo2;
    this.llVideo3 = llVideo3;
    this.videoView1 = videoView1;
    this.videoView2 = videoView2;
    this.videoView3 = videoView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvShapeTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvShapeTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching through the inflater would make it
    // return the parent instead of the layout root that bind casts and searches.
    View root = inflater.inflate(R.layout.adv_shape_two_layout, parent, false);
    // The one-argument overload passes null and false, which skips this branch; a true flag with a
    // null parent would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvShapeTwoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Because the LinearLayouts are checked before the video views, a layout missing both
    // ll_video2 and video_view1 reports ll_video2.
    missingId: {
      id = R.id.ll_video1;
      LinearLayout llVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo1 == null) {
        break missingId;
      }

      id = R.id.ll_video2;
      LinearLayout llVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo2 == null) {
        break missingId;
      }

      id = R.id.ll_video3;
      LinearLayout llVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (llVideo3 == null) {
        break missingId;
      }

      id = R.id.video_view1;
      VideoView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      id = R.id.video_view2;
      VideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      id = R.id.video_view3;
      VideoView videoView3 = ViewBindings.findChildViewById(rootView, id);
      if (videoView3 == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new AdvShapeTwoLayoutBinding((LinearLayout) rootView, llVideo1, llVideo2, llVideo3,
          videoView1, videoView2, videoView3);
    }
    // getResourceName yields the package:type/entry form of the id, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
