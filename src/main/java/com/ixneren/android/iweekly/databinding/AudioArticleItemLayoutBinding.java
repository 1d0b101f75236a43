/*
 * Binds the audio article item layout: a LinearLayout root whose children are two RelativeLayouts,
 * five ImageViews, one MyCircleProgress and three TextViews, held in final fields set once in the
 * constructor. Both inflate overloads lead into bind, which resolves every child by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find. The binding holds only references; it keeps no other state and calls no methods
 * on the views.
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

public final class AudioArticleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioBtnLayout;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivItemAudioAddlist;

  @NonNull
  public final ImageView ivItemAudioPlay;

  @NonNull
  public final MyCircleProgress ivItemAudioProgressPlay;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  public AudioArticleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioBtnLayout, @NonNull ImageView ivClock,
      @NonNull ImageView ivItemAudioAddlist, @NonNull ImageView ivItemAudioPlay,
      @NonNull MyCircleProgress ivItemAudioProgressPlay, @NonNull ImageView ivItemPic,
      @NonNull ImageView ivItemType, @NonNull RelativeLayout picLayout,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.audioBtnLayout = audioBtnLayout;
    this.ivClock = ivClock;
    this.ivItemAudioAddlist = ivItemAudioAddlist;
    this.ivItemAudioPlay = ivItemAudioPlay;
    this.ivItemAudioProgressPlay = ivItemAudioProgressPlay;
    this.ivItemPic = ivItemPic;
    this.ivItemType = ivItemType;
    this.picLayout = picLayout;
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
  public static AudioArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and stays detached; the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater because inflating with attach set to
    // true returns the parent, while bind must receive the layout root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.audio_article_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioArticleItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Eleven lookups run from audio_btn_layout to tv_item_title and the first null ends the block;
    // for example, if both iv_item_pic and tv_item_desc are absent, id still holds iv_item_pic
    // when the break happens, so that is the name reported.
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

      // findChildViewById is generic, so the result is typed as MyCircleProgress by this
      // assignment; a view with this id but of another type would fail with ClassCastException.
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

      id = R.id.pic_layout;
      RelativeLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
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

      // The root cast needs the layout's root to be a LinearLayout; another type throws
      // ClassCastException.
      return new AudioArticleItemLayoutBinding((LinearLayout) rootView, audioBtnLayout, ivClock,
          ivItemAudioAddlist, ivItemAudioPlay, ivItemAudioProgressPlay, ivItemPic, ivItemType,
          picLayout, tvItemDesc, tvItemTime, tvItemTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
