/*
 * Holds the views of the comment layout: a RecyclerView of comments, an EditText, a send TextView,
 * a comment TextView and a RelativeLayout. inflate builds R.layout.activity_comment and hands the
 * root to bind. bind finds each of the five children by ID in turn and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RecyclerView commentList;

  /**
   * The send control is a TextView found under send_comment_real, so click handling attaches to a
   * TextView rather than a Button.
   */
  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView commentText;

  /**
   * Arguments are matched by position, and two of them are TextViews; swapping sendButton and
   * commentText would compile but bind each to the other's view.
   */
  public ActivityCommentBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull EditText contentInput, @NonNull RelativeLayout commentLayout,
      @NonNull RecyclerView commentList, @NonNull TextView sendButton,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.sendButton = sendButton;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent,
    // because attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this labeled block, with id still set to that
    // view. If rv_comment is missing, for instance, the message names rv_comment and
    // send_comment_real is never searched.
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

      id = R.id.rv_comment;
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

      // The root is cast rather than looked up, so a layout whose root is not an
      // InsetAwareRelativeLayout fails here with ClassCastException.
      return new ActivityCommentBinding((InsetAwareRelativeLayout) rootView, contentInput,
          commentLayout, commentList, sendButton, commentText);
    }
    // getResourceName converts the last tried ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
