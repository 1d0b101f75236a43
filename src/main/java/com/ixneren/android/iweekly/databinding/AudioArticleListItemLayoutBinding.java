/*
 * Binds an audio list item whose RelativeLayout root holds seven children: one RelativeLayout,
 * four ImageViews, a MyCircleProgress and a TextView. Inflation always ends in bind, which fetches
 * the seven children by id in declaration order and throws a NullPointerException naming the first
 * missing one. The object only stores the found views in final fields; nothing here touches their
 * content or listeners.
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
import com.ixneren.android.iweekly.ui.weight.MyCircleProgress;

public final class AudioArticleListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioBtnLayout;

  @NonNull
  public final ImageView ivItemAudioDeleteBlack;

  @NonNull
  public final ImageView ivItemAudioDeleteGray;

  @NonNull
  public final ImageView ivItemAudioPlay;

  @NonNull
  public final MyCircleProgress ivItemAudioProgressPlay;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final TextView tvItemTitle;

  public AudioArticleListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioBtnLayout, @NonNull ImageView ivItemAudioDeleteBlack,
      @NonNull ImageView ivItemAudioDeleteGray, @NonNull ImageView ivItemAudioPlay,
      @NonNull MyCircleProgress ivItemAudioProgressPlay, @NonNull ImageView ivItemPic,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.audioBtnLayout = audioBtnLayout;
    this.ivItemAudioDeleteBlack = ivItemAudioDeleteBlack;
    this.ivItemAudioDeleteGray = ivItemAudioDeleteGray;
    this.ivItemAudioPlay = ivItemAudioPlay;
    this.ivItemAudioProgressPlay = ivItemAudioProgressPlay;
    this.ivItemPic = ivItemPic;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no container layout params are applied and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioArticleListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is deferred to the next lines; attaching in
    // the inflater would return the parent, not the root that bind casts and searches.
    View root = inflater.inflate(R.layout.audio_article_list_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the @Nullable allowance holds only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioArticleListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.audio_btn_layout;
      RelativeLayout audioBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioBtnLayout == null) {
        break missingId;
      }

      // Both delete images are required separately, so a layout keeping only
      // iv_item_audio_delete_black still fails, reporting iv_item_audio_delete_gray.
      id = R.id.iv_item_audio_delete_black;
      ImageView ivItemAudioDeleteBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudioDeleteBlack == null) {
        break missingId;
      }

      id = R.id.iv_item_audio_delete_gray;
      ImageView ivItemAudioDeleteGray = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAudioDeleteGray == null) {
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

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new AudioArticleListItemLayoutBinding((RelativeLayout) rootView, audioBtnLayout,
          ivItemAudioDeleteBlack, ivItemAudioDeleteGray, ivItemAudioPlay, ivItemAudioProgressPlay,
          ivItemPic, tvItemTitle);
    }
    // id holds the last value set before the break, which is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
