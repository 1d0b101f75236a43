/*
 * Gives typed access to the ten required views of the activity_pay_status layout, with the root
 * held as an InsetAwareRelativeLayout. Both inflate overloads inflate that layout and hand the
 * root to bind. bind checks the ten ids in a fixed order and throws naming the first one absent;
 * otherwise it builds the binding through the constructor.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityPayStatusBinding implements ViewBinding {
  /**
   * Concrete root type, so getRoot needs no cast; bind gets it by casting the view passed in.
   */
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvOid;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and eight are TextViews, so their order must match the fields; bind
   * supplies them in that order.
   */
  public ActivityPayStatusBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull ImageButton ivBack, @NonNull ImageView ivPic, @NonNull TextView tvComplete,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodPrice, @NonNull TextView tvOid,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPay, @NonNull TextView tvPayType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.tvComplete = tvComplete;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvOid = tvOid;
    this.tvOrderTime = tvOrderTime;
    this.tvPay = tvPay;
    this.tvPayType = tvPayType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so parent only shapes the root's layout params and
    // the call returns the root itself.
    View root = inflater.inflate(R.layout.activity_pay_status, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, but the final cast throws
   * ClassCastException unless the root is an InsetAwareRelativeLayout.
   */
  @NonNull
  public static ActivityPayStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // Because id is overwritten just before each lookup, a break leaves the missing view's id in
      // it. For example, if iv_pic is absent the message names iv_pic and tv_title is never looked
      // up.
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_goodName;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_goodPrice;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_oid;
      TextView tvOid = ViewBindings.findChildViewById(rootView, id);
      if (tvOid == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPayStatusBinding((InsetAwareRelativeLayout) rootView, ivBack, ivPic,
          tvComplete, tvGoodName, tvGoodPrice, tvOid, tvOrderTime, tvPay, tvPayType, tvTitle);
    }
    // Converts the numeric id to its resource name for a readable message; an id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
