/*
 * Binds the activity_article_detail layout: a WBWebView with a progress bar, article action icons,
 * a comment area with a text view and an edit box, audio player float views and an included title
 * bar. inflate creates the layout and hands its root to bind. bind requires all fifteen child ids,
 * in the order the fields are declared, and throws a NullPointerException naming the first one
 * absent. A root that is not an InsetAwareRelativeLayout fails the cast instead.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;
import com.ixneren.android.iweekly.ui.weight.MyCircleProgress;
import com.ixneren.android.iweekly.ui.weight.PlayerBarFloatView;
import com.ixneren.android.iweekly.ui.weight.PlayerCircleFloatView;
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; it is the same object that bind received.
   */
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageView ariclebarComment;

  @NonNull
  public final ImageView ariclebarFav;

  @NonNull
  public final ImageView ariclebarShare;

  @NonNull
  public final RelativeLayout commentBottomLayout;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final EditText commentContentEdit;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final MyCircleProgress ivCenterPlay;

  @NonNull
  public final LinearLayout llCenterPlay;

  /**
   * Bar-style and circle-style audio float views are separate fields, and the layout must contain
   * both.
   */
  @NonNull
  public final PlayerBarFloatView rlAudio;

  @NonNull
  public final PlayerCircleFloatView rlAudioCircle;

  @NonNull
  public final TextView sendCommentReal;

  /**
   * Nested binding for the included title bar; its own children are reached through that object,
   * not as fields here.
   */
  @NonNull
  public final HeadTitleLayoutBinding titleBar;

  @NonNull
  public final WBWebView webArticle;

  @NonNull
  public final ProgressBar webProgress2;

  /**
   * Every argument is stored unchanged; only bind checks that the views exist.
   */
  public ActivityArticleDetailBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageView ariclebarComment, @NonNull ImageView ariclebarFav,
      @NonNull ImageView ariclebarShare, @NonNull RelativeLayout commentBottomLayout,
      @NonNull TextView commentContent, @NonNull EditText commentContentEdit,
      @NonNull RelativeLayout commentLayout, @NonNull MyCircleProgress ivCenterPlay,
      @NonNull LinearLayout llCenterPlay, @NonNull PlayerBarFloatView rlAudio,
      @NonNull PlayerCircleFloatView rlAudioCircle, @NonNull TextView sendCommentReal,
      @NonNull HeadTitleLayoutBinding titleBar, @NonNull WBWebView webArticle,
      @NonNull ProgressBar webProgress2) {
    this.rootView = rootView;
    this.ariclebarComment = ariclebarComment;
    this.ariclebarFav = ariclebarFav;
    this.ariclebarShare = ariclebarShare;
    this.commentBottomLayout = commentBottomLayout;
    this.commentContent = commentContent;
    this.commentContentEdit = commentContentEdit;
    this.commentLayout = commentLayout;
    this.ivCenterPlay = ivCenterPlay;
    this.llCenterPlay = llCenterPlay;
    this.rlAudio = rlAudio;
    this.rlAudioCircle = rlAudioCircle;
    this.sendCommentReal = sendCommentReal;
    this.titleBar = titleBar;
    this.webArticle = webArticle;
    this.webProgress2 = webProgress2;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates without parent layout params and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent
    // instead of the layout root that bind expects; the manual addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; if the block is left by break, it still holds the failing id.
    int id;
    missingId: {
      id = R.id.ariclebar_comment;
      // A null result means no view with this id was found under rootView, and the break skips
      // every later lookup.
      ImageView ariclebarComment = ViewBindings.findChildViewById(rootView, id);
      if (ariclebarComment == null) {
        break missingId;
      }

      id = R.id.ariclebar_fav;
      ImageView ariclebarFav = ViewBindings.findChildViewById(rootView, id);
      if (ariclebarFav == null) {
        break missingId;
      }

      id = R.id.ariclebar_share;
      ImageView ariclebarShare = ViewBindings.findChildViewById(rootView, id);
      if (ariclebarShare == null) {
        break missingId;
      }

      id = R.id.comment_bottom_layout;
      RelativeLayout commentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_content_edit;
      EditText commentContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentContentEdit == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_center_play;
      // The lookup infers its target type from the variable, so a view of a different class under
      // this id fails with ClassCastException rather than the missing-id error.
      MyCircleProgress ivCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPlay == null) {
        break missingId;
      }

      id = R.id.ll_center_play;
      LinearLayout llCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (llCenterPlay == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      PlayerBarFloatView rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_audio_circle;
      PlayerCircleFloatView rlAudioCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioCircle == null) {
        break missingId;
      }

      id = R.id.send_comment_real;
      TextView sendCommentReal = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentReal == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // HeadTitleLayoutBinding.bind checks the title bar's own children and may throw for one of
      // its own ids before webArticle is looked up.
      HeadTitleLayoutBinding binding_titleBar = HeadTitleLayoutBinding.bind(titleBar);

      id = R.id.web_article;
      WBWebView webArticle = ViewBindings.findChildViewById(rootView, id);
      if (webArticle == null) {
        break missingId;
      }

      id = R.id.web_progress2;
      ProgressBar webProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (webProgress2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast is the last step that can
      // fail.
      return new ActivityArticleDetailBinding((InsetAwareRelativeLayout) rootView, ariclebarComment,
          ariclebarFav, ariclebarShare, commentBottomLayout, commentContent, commentContentEdit,
          commentLayout, ivCenterPlay, llCenterPlay, rlAudio, rlAudioCircle, sendCommentReal,
          binding_titleBar, webArticle, webProgress2);
    }
    // After the break, id names the missing view, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
