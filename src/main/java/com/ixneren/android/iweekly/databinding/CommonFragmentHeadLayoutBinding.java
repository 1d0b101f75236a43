/*
 * Binds the eleven required views of common_fragment_head_layout under a LinearLayout root,
 * several of them the app's own classes (AiPosterView, MarqueeTextView, Banner, IndicatorView)
 * plus a MagicIndicator from the magicindicator library. inflate builds the tree from the layout
 * resource and passes the root to bind, which looks up each id in a fixed order and throws on the
 * first missing one, so any constructed binding has every field set. Nothing here sets data,
 * listeners or adapters on the views; the binding only holds references.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.banner.Banner;
import com.ixneren.android.iweekly.banner.IndicatorView;
import com.ixneren.android.iweekly.ui.weight.AiPosterView;
import com.ixneren.android.iweekly.ui.weight.MarqueeTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CommonFragmentHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AiPosterView aiPosterView;

  @NonNull
  public final MarqueeTextView fragmentViewMarquee;

  @NonNull
  public final LinearLayout fragmentViewMarqueeLl;

  @NonNull
  public final IndicatorView headerIndicator;

  @NonNull
  public final Banner headerShiyeViewpager;

  @NonNull
  public final ImageView ivTime;

  /**
   * bind assigns this lookup to a RelativeLayout, so the layout must declare that class under
   * ll_time or the cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTime;

  @NonNull
  public final MagicIndicator subTagIndicator;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve arguments: the root followed by the children in the same order bind resolves them; they
   * are stored as passed with no checks.
   */
  public CommonFragmentHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AiPosterView aiPosterView, @NonNull MarqueeTextView fragmentViewMarquee,
      @NonNull LinearLayout fragmentViewMarqueeLl, @NonNull IndicatorView headerIndicator,
      @NonNull Banner headerShiyeViewpager, @NonNull ImageView ivTime,
      @NonNull RelativeLayout llTime, @NonNull MagicIndicator subTagIndicator,
      @NonNull TextView tvTagName, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aiPosterView = aiPosterView;
    this.fragmentViewMarquee = fragmentViewMarquee;
    this.fragmentViewMarqueeLl = fragmentViewMarqueeLl;
    this.headerIndicator = headerIndicator;
    this.headerShiyeViewpager = headerShiyeViewpager;
    this.ivTime = ivTime;
    this.llTime = llTime;
    this.subTagIndicator = subTagIndicator;
    this.tvTagName = tvTagName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply while still
    // returning the inflated root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.common_fragment_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentHeadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ai_poster_view;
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

      id = R.id.header_indicator;
      IndicatorView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      // Banner is the app's own class; the assigning cast throws ClassCastException if
      // header_shiye_viewpager is declared with another view class.
      id = R.id.header_shiye_viewpager;
      Banner headerShiyeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (headerShiyeViewpager == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      RelativeLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // MagicIndicator comes from an external library, so the layout must reference that exact
      // class for this lookup to cast.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here after
      // every child was found.
      return new CommonFragmentHeadLayoutBinding((LinearLayout) rootView, aiPosterView,
          fragmentViewMarquee, fragmentViewMarqueeLl, headerIndicator, headerShiyeViewpager, ivTime,
          llTime, subTagIndicator, tvTagName, tvTime, tvTitle);
    }
    // If only tv_title is missing, ten lookups succeed and the eleventh breaks out, so the message
    // ends with tv_title's full resource name; ids after a missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
