/*
 * Binds the pop_share layout, whose root is a RelativeLayout, to six LinearLayout children held in
 * final fields. The inflate overloads turn the layout resource into a view tree and hand its root
 * to bind. bind resolves the children by id in a fixed order and only builds the holder when every
 * one is found. Otherwise it throws instead of returning a partly filled object.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;

public final class PopShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout vxCollectLayout;

  @NonNull
  public final LinearLayout vxFriendLayout;

  @NonNull
  public final LinearLayout weiboLayout;

  @NonNull
  public final LinearLayout weixinLayout;

  public PopShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout photoLayout, @NonNull LinearLayout vxCollectLayout,
      @NonNull LinearLayout vxFriendLayout, @NonNull LinearLayout weiboLayout,
      @NonNull LinearLayout weixinLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.photoLayout = photoLayout;
    this.vxCollectLayout = vxCollectLayout;
    this.vxFriendLayout = vxFriendLayout;
    this.weiboLayout = weiboLayout;
    this.weixinLayout = weixinLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment. The root keeps no
    // LayoutParams from its layout_ attributes until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that
    // parent. The explicit addView then attaches it only on request, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The ids are checked in this order: ll1, ll_Photo, ll_VXCollect, ll_VXFriend, ll_weibo,
      // ll_weixin. The order decides which id the error names when several are missing.
      id = R.id.ll1;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_Photo;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.ll_VXCollect;
      LinearLayout vxCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (vxCollectLayout == null) {
        break missingId;
      }

      id = R.id.ll_VXFriend;
      LinearLayout vxFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (vxFriendLayout == null) {
        break missingId;
      }

      id = R.id.ll_weibo;
      LinearLayout weiboLayout = ViewBindings.findChildViewById(rootView, id);
      if (weiboLayout == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout weixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLayout == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned views. The root must really be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new PopShareBinding((RelativeLayout) rootView, firstLayout, photoLayout,
          vxCollectLayout, vxFriendLayout, weiboLayout, weixinLayout);
    }
    // For example, if ll_VXCollect is missing, id was last set to R.id.ll_VXCollect before the
    // break. The two layouts already found are dropped, and the resource name of ll_VXCollect goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
