/*
 * Binds the views of the shiye_article_item_layout resource to typed final fields, so callers can
 * use them without their own lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind finds eleven child views by id in a fixed order and hands them, with the
 * LinearLayout root, to the constructor. bind can also be called directly on a tree that is
 * already inflated. Every field is set once in the constructor, so a binding stays tied to the one
 * tree it was built from.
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

public final class ShiyeArticleItemLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts it, so the resource must have a
   * LinearLayout at its root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioBtnLayout;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView addListIcon;

  @NonNull
  public final ImageView playIcon;

  /**
   * Custom progress widget bound from iv_item_audio_progress_play. The generic lookup result is
   * cast on assignment, so a view of another type under that id fails with ClassCastException.
   */
  @NonNull
  public final MyCircleProgress audioProgress;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final ImageView itemTypeIcon;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ShiyeArticleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioBtnLayout, @NonNull ImageView clockIcon,
      @NonNull ImageView addListIcon, @NonNull ImageView playIcon,
      @NonNull MyCircleProgress audioProgress, @NonNull ImageView itemPic,
      @NonNull ImageView itemTypeIcon, @NonNull RelativeLayout picLayout,
      @NonNull TextView descText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.audioBtnLayout = audioBtnLayout;
    this.clockIcon = clockIcon;
    this.addListIcon = addListIcon;
    this.playIcon = playIcon;
    this.audioProgress = audioProgress;
    this.itemPic = itemPic;
    this.itemTypeIcon = itemTypeIcon;
    this.picLayout = picLayout;
    this.descText = descText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiyeArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiyeArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies LayoutParams; inflating with attach true
    // would return the parent, and bind would then be handed the wrong root.
    View root = inflater.inflate(R.layout.shiye_article_item_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiyeArticleItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that came back null.
    // For example, if audio_btn_layout and iv_clock are found but iv_item_audio_addlist is not,
    // the block exits there and the remaining eight ids are never looked up.
    missingId: {
      id = R.id.audio_btn_layout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches.
      RelativeLayout audioBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioBtnLayout == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_audio_addlist;
      ImageView addListIcon = ViewBindings.findChildViewById(rootView, id);
      if (addListIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_audio_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_audio_progress_play;
      MyCircleProgress audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.iv_item_type;
      ImageView itemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      id = R.id.pic_layout;
      RelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new ShiyeArticleItemLayoutBinding((LinearLayout) rootView, audioBtnLayout, clockIcon,
          addListIcon, playIcon, audioProgress, itemPic, itemTypeIcon, picLayout, descText,
          timeText, titleText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
