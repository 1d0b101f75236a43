/*
 * Binds the eight required children of comment_item_layout, three ImageViews, a nested
 * RecyclerView, three TextViews and an inner RelativeLayout, all beneath a RelativeLayout root.
 * inflate builds the tree from the layout resource and passes its root to bind, which resolves the
 * children one by one in a fixed order and constructs the object only when all are present. The
 * fields are final and set once, so binding a different view tree needs a new bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class CommentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivPic;

  /**
   * Only the RecyclerView reference is kept; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvComment2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout userInfoLayout;

  public CommentItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivFav, @NonNull ImageView ivPic, @NonNull RecyclerView rvComment2,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivFav = ivFav;
    this.ivPic = ivPic;
    this.rvComment2 = rvComment2;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // findChildViewById returns a generic View type, so the assignment casts it; a view of
      // another class under rv_comment2 throws ClassCastException instead of the missing-id error.
      id = R.id.rv_comment2;
      RecyclerView rvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (rvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      return new CommentItemLayoutBinding((RelativeLayout) rootView, ivComment, ivFav, ivPic,
          rvComment2, tvContent, tvName, tvTime, userInfoLayout);
    }
    // If, say, iv_comment, iv_fav and iv_pic exist but rv_comment2 does not, the block breaks at
    // the fourth lookup and id is R.id.rv_comment2 when its name is read here; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
