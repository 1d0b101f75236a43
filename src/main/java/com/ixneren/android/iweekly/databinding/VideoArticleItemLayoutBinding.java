/*
 * Wraps one inflated video_article_item_layout view tree and keeps direct references to its ten
 * required child views, so callers can reach them without repeated lookups. Either inflate
 * overload builds the tree and passes it to bind, which finds each child by ID in a fixed order
 * and creates the instance through the constructor. bind also accepts a tree inflated elsewhere,
 * as long as it holds every required ID. All fields are final and set once, and getRoot returns
 * the same LinearLayout that bind received.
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

public final class VideoArticleItemLayoutBinding implements ViewBinding {
  /**
   * Same object as the View given to bind; bind casts it to LinearLayout, so a root of any other
   * class fails with ClassCastException and no instance is made.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout audioBtnLayout;

  @NonNull
  public final ImageView ivItemAudioAddlist;

  @NonNull
  public final ImageView ivItemAudioPlay;

  @NonNull
  public final MyCircleProgress ivItemAudioProgressPlay;

  @NonNull
  public final ImageView ivItemPic;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Stores the references without checking them; bind calls this only after every lookup has
   * returned a non-null view.
   */
  public VideoArticleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout audioBtnLayout, @NonNull ImageView ivItemAudioAddlist,
      @NonNull ImageView ivItemAudioPlay, @NonNull MyCircleProgress ivItemAudioProgressPlay,
      @NonNull ImageView ivItemPic, @NonNull RelativeLayout timeLayout,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemTime, @NonNull TextView tvItemTitle,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.audioBtnLayout = audioBtnLayout;
    this.ivItemAudioAddlist = ivItemAudioAddlist;
    this.ivItemAudioPlay = ivItemAudioPlay;
    this.ivItemAudioProgressPlay = ivItemAudioProgressPlay;
    this.ivItemPic = ivItemPic;
    this.timeLayout = timeLayout;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no layout parameters come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout's own root rather than
    // parent, with parent only supplying layout parameters. Attaching is then done here by hand,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_article_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoArticleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, past the constructor call, to the error
    // path below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.audio_btn_layout;
      // The result type comes from the assignment, so a view with this ID but of an unrelated
      // class throws ClassCastException here instead of yielding null.
      RelativeLayout audioBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioBtnLayout == null) {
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

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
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

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new VideoArticleItemLayoutBinding((LinearLayout) rootView, audioBtnLayout,
          ivItemAudioAddlist, ivItemAudioPlay, ivItemAudioProgressPlay, ivItemPic, timeLayout,
          tvItemDesc, tvItemTime, tvItemTitle, videoIcon);
    }
    // Gives a name such as "com.ixneren.android.iweekly:id/tv_item_title". An ID unknown to the
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so the message names only that one: if tv_item_desc
    // is absent, tv_item_time, tv_item_title and video_icon are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
