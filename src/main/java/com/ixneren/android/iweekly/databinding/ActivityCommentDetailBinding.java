/*
 * Binds the comment detail layout: back, delete and share controls, a picture, title, content,
 * name and time texts, a comment list and a user info container. It also uses the IDs
 * comment_content_edit, comment_layout, send_comment_real and tv_comment, which the comment
 * binding looks up as well. inflate creates R.layout.activity_comment_detail and passes its root
 * to bind. bind looks up all fourteen children by ID and constructs the binding in one step. The
 * first child it cannot find aborts with a NullPointerException naming that ID.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final RelativeLayout commentLayout;

  /**
   * Typed as ImageButton, so the view under iv_back must be an ImageButton or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView shareButton;

  /**
   * Looked up under rv_comment2, not the rv_comment ID that the comment binding uses for its list.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Arguments are positional, and six adjacent ones are TextViews (sendButton through titleText);
   * swapping any two compiles but binds the wrong views.
   */
  public ActivityCommentDetailBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull EditText contentInput, @NonNull RelativeLayout commentLayout,
      @NonNull ImageButton backButton, @NonNull ImageView deleteButton,
      @NonNull ImageView picImage, @NonNull ImageView shareButton,
      @NonNull RecyclerView commentList, @NonNull TextView sendButton,
      @NonNull TextView commentText, @NonNull TextView contentText, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.commentLayout = commentLayout;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.picImage = picImage;
    this.shareButton = shareButton;
    this.commentList = commentList;
    this.sendButton = sendButton;
    this.commentText = commentText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Narrows the return type so callers get InsetAwareRelativeLayout without a cast.
   */
  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent,
    // because attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break it names the missing view in the error.
    int id;
    // A failed lookup breaks out of this block to the throw, and full success returns from inside.
    // If iv_pic is missing, for example, the message names iv_pic and iv_share and the later IDs
    // are never searched.
    missingId: {
      id = R.id.comment_content_edit;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.rv_comment2;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.send_comment_real;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The root is cast directly rather than found by ID; a root that is not an
      // InsetAwareRelativeLayout makes this throw ClassCastException.
      return new ActivityCommentDetailBinding((InsetAwareRelativeLayout) rootView, contentInput,
          commentLayout, backButton, deleteButton, picImage, shareButton, commentList, sendButton,
          commentText, contentText, nameText, timeText, titleText, userInfoLayout);
    }
    // getResourceName gives the package:type/name form of the missing ID for the exception text,
    // so the failing view can be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
