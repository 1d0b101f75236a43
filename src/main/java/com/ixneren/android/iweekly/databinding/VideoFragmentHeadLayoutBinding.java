/*
 * Wraps one inflated video_fragment_head_layout view tree and keeps references to its five
 * required child views: an AiPosterView, a MarqueeTextView, the LinearLayout holding it, a
 * MagicIndicator and a TextView. The inflate overloads build the tree and hand it to bind, which
 * checks each ID in a fixed order and either returns a new instance or throws on the first missing
 * view. getRoot returns the LinearLayout root that bind received.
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
import com.ixneren.android.iweekly.ui.weight.AiPosterView;
import com.ixneren.android.iweekly.ui.weight.MarqueeTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VideoFragmentHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AiPosterView aiPosterView;

  @NonNull
  public final MarqueeTextView fragmentViewMarquee;

  @NonNull
  public final LinearLayout fragmentViewMarqueeLl;

  @NonNull
  public final MagicIndicator subTagIndicator;

  @NonNull
  public final TextView tvTagName;

  public VideoFragmentHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AiPosterView aiPosterView, @NonNull MarqueeTextView fragmentViewMarquee,
      @NonNull LinearLayout fragmentViewMarqueeLl, @NonNull MagicIndicator subTagIndicator,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.aiPosterView = aiPosterView;
    this.fragmentViewMarquee = fragmentViewMarquee;
    this.fragmentViewMarqueeLl = fragmentViewMarqueeLl;
    this.subTagIndicator = subTagIndicator;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root; attaching by hand afterwards
    // means attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.video_fragment_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor call to the throw below, and id then holds the ID
    // that was missing.
    missingId: {
      id = R.id.ai_poster_view;
      // A view found under this ID but of an unrelated class throws ClassCastException at this
      // assignment, because the type is taken from the variable.
      AiPosterView aiPosterView = ViewBindings.findChildViewById(rootView, id);
      if (aiPosterView == null) {
        break missingId;
      }

      id = R.id.fragment_view_marquee;
      MarqueeTextView fragmentViewMarquee = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewMarquee == null) {
        break missingId;
      }

      id = R.id.fragment_view_marquee_ll;
      LinearLayout fragmentViewMarqueeLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewMarqueeLl == null) {
        break missingId;
      }

      id = R.id.sub_tag_indicator;
      MagicIndicator subTagIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subTagIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new VideoFragmentHeadLayoutBinding((LinearLayout) rootView, aiPosterView,
          fragmentViewMarquee, fragmentViewMarqueeLl, subTagIndicator, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If sub_tag_indicator is absent the message names it, and tv_tag_name is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
