/*
 * Wraps one inflated web_fragment_layout tree with a RelativeLayout root and keeps references to
 * its four required children: a WBWebView, a share ImageView, a title RelativeLayout and its
 * TextView. inflate builds the tree and passes it to bind, which finds each child by ID in a fixed
 * order, fg_webView first, and either returns a new instance or throws on the first missing view.
 * getRoot returns the root passed to bind.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebView;

public final class WebFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WBWebView fgWebView;

  @NonNull
  public final ImageView ivWebShare;

  @NonNull
  public final RelativeLayout rlWebTitle;

  @NonNull
  public final TextView tvWebTitle;

  public WebFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull WBWebView fgWebView,
      @NonNull ImageView ivWebShare, @NonNull RelativeLayout rlWebTitle,
      @NonNull TextView tvWebTitle) {
    this.rootView = rootView;
    this.fgWebView = fgWebView;
    this.ivWebShare = ivWebShare;
    this.rlWebTitle = rlWebTitle;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root; the addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.web_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, skipping the constructor, with id still set to the ID that
    // was not found.
    missingId: {
      id = R.id.fg_webView;
      // A view with this ID of an unrelated class throws ClassCastException at this assignment.
      WBWebView fgWebView = ViewBindings.findChildViewById(rootView, id);
      if (fgWebView == null) {
        break missingId;
      }

      id = R.id.iv_web_share;
      ImageView ivWebShare = ViewBindings.findChildViewById(rootView, id);
      if (ivWebShare == null) {
        break missingId;
      }

      id = R.id.rl_web_title;
      RelativeLayout rlWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWebTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new WebFragmentLayoutBinding((RelativeLayout) rootView, fgWebView, ivWebShare,
          rlWebTitle, tvWebTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_web_share is missing, the message names it, and rl_web_title and tv_web_title are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
