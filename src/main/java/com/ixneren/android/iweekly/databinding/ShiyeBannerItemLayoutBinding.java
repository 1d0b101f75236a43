/*
 * Binds the shiye_banner_item_layout resource, which holds a banner pager with its indicator, a
 * poster view, a scrolling text row and three labels, to typed fields. inflate creates the tree
 * and calls bind. bind resolves eight child views in order, stops at the first one it cannot find,
 * and builds the binding around the LinearLayout root. The fields are final and set only by the
 * constructor.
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
import com.ixneren.android.iweekly.banner.Banner;
import com.ixneren.android.iweekly.banner.IndicatorView;
import com.ixneren.android.iweekly.ui.weight.AiPosterView;
import com.ixneren.android.iweekly.ui.weight.MarqueeTextView;

public final class ShiyeBannerItemLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * App-specific poster widget found under ai_poster_view. A view of any other class under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final AiPosterView posterView;

  @NonNull
  public final MarqueeTextView marqueeText;

  /**
   * Container bound from fragment_view_marquee_ll. It is a separate view from marqueeText, which
   * is looked up under its own id.
   */
  @NonNull
  public final LinearLayout marqueeLayout;

  @NonNull
  public final IndicatorView indicator;

  /**
   * Banner widget found under header_shiye_viewpager. It sits alongside indicator, which comes
   * from header_indicator.
   */
  @NonNull
  public final Banner bannerPager;

  @NonNull
  public final TextView advText;

  @NonNull
  public final TextView tagNameText;

  @NonNull
  public final TextView titleText;

  public ShiyeBannerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AiPosterView posterView, @NonNull MarqueeTextView marqueeText,
      @NonNull LinearLayout marqueeLayout, @NonNull IndicatorView indicator,
      @NonNull Banner bannerPager, @NonNull TextView advText, @NonNull TextView tagNameText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.posterView = posterView;
    this.marqueeText = marqueeText;
    this.marqueeLayout = marqueeLayout;
    this.indicator = indicator;
    this.bannerPager = bannerPager;
    this.advText = advText;
    this.tagNameText = tagNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiyeBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from its layout_ attributes until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiyeBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is this layout's own root; a parent is
    // needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.shiye_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiyeBannerItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Lookups run in field order. If only tv_adv were absent, the first five lookups succeed, id
    // is left at R.id.tv_adv, and tv_tag_name and tv_title are never searched.
    missingId: {
      id = R.id.ai_poster_view;
      AiPosterView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.fragment_view_marquee;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.fragment_view_marquee_ll;
      LinearLayout marqueeLayout = ViewBindings.findChildViewById(rootView, id);
      if (marqueeLayout == null) {
        break missingId;
      }

      id = R.id.header_indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.header_shiye_viewpager;
      Banner bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView advText = ViewBindings.findChildViewById(rootView, id);
      if (advText == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tagNameText = ViewBindings.findChildViewById(rootView, id);
      if (tagNameText == null) {
        break missingId;
      }

      // tv_title is looked up only inside this tree, so the same id name used in other layouts
      // does not clash.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ShiyeBannerItemLayoutBinding((LinearLayout) rootView, posterView, marqueeText,
          marqueeLayout, indicator, bannerPager, advText, tagNameText, titleText);
    }
    // The message names the first absent id in package:type/entry form, which points straight at
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
