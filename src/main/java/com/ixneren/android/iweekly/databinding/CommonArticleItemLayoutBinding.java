/*
 * Binds the ten required children of common_article_item_layout under a LinearLayout root: a
 * RelativeLayout group, five ImageViews, one MyCircleProgress view and three TextViews. inflate
 * turns the layout resource into a view tree and passes its root to bind, which resolves each
 * child by id in a fixed order and constructs the binding only after all ten are found. Callers
 * then read the public final fields rather than searching the tree again, and getRoot hands back
 * the LinearLayout to place in a parent.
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
import com.ixneren.android.iweekly.ui.weight.MyCircleProgress;

public final class CommonArticleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * findChildViewById searches the whole subtree below the root, so each field resolves whether
   * its view sits directly under the root or inside an inner group.
   */
  @NonNull
  public final RelativeLayout audioBtnLayout;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivItemAudioAddlist;

  @NonNull
  public final ImageView ivItemAudioPlay;

  /**
   * Declared as the app's MyCircleProgress type, so the layout must use that class under
   * iv_item_audio_progress_play; another View class there throws ClassCastException in bind.
   */
  @NonNull
  public final MyCircleProgress ivItemAudioProgressPlay;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Takes the root first and then the children in alphabetical order of their ids, the same order
   * bind looks them up; arguments are stored without checks.
   */
  public CommonArticleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioBtnLayout, @NonNull ImageView ivClock,
      @NonNull ImageView ivItemAudioAddlist, @NonNull ImageView ivItemAudioPlay,
      @NonNull MyCircleProgress ivItemAudioProgressPlay, @NonNull ImageView ivItemPic,
      @NonNull ImageView ivItemType, @NonNull TextView tvItemDesc, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.audioBtnLayout = audioBtnLayout;
    this.ivClock = ivClock;
    this.ivItemAudioAddlist = ivItemAudioAddlist;
    this.ivItemAudioPlay = ivItemAudioPlay;
    this.ivItemAudioProgressPlay = ivItemAudioProgressPlay;
    this.ivItemPic = ivItemPic;
    this.ivItemType = ivItemType;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply while still
    // returning the item root for bind.
    View root = inflater.inflate(R.layout.common_article_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonArticleItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.audio_btn_layout;
      RelativeLayout audioBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioBtnLayout == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_item_audio_addlist;
      ImageView ivItemAudioAddlist = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudioAddlist == null) {
        break missingId;
      }

      id = R.id.iv_item_audio_play;
      ImageView ivItemAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_item_audio_progress_play;
      MyCircleProgress ivItemAudioProgressPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudioProgressPlay == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      ImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      id = R.id.iv_item_type;
      ImageView ivItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemType == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new CommonArticleItemLayoutBinding((LinearLayout) rootView, audioBtnLayout, ivClock,
          ivItemAudioAddlist, ivItemAudioPlay, ivItemAudioProgressPlay, ivItemPic, ivItemType,
          tvItemDesc, tvItemTime, tvItemTitle);
    }
    // Reached only through a break; for instance a tree missing just tv_item_time passes eight
    // lookups, fails the ninth, and the message carries tv_item_time's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
