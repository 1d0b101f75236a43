/*
 * Wraps the activity_shiye_big_img layout. inflate builds the view tree and always hands it to
 * bind. bind looks up each required child by ID and passes them to the constructor, which stores
 * them in final fields so callers can skip repeated findViewById calls. The title_bar child is
 * itself wrapped by HeadTitleLayoutBinding, so its inner views are reached through titleBar. If
 * any child is missing, binding stops with a NullPointerException naming that ID, so a returned
 * instance has every field set.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareRelativeLayout;

public final class ActivityShiyeBigImgBinding implements ViewBinding {
  @NonNull
  public final InsetAwareRelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogShiyeBig;

  @NonNull
  public final LinearLayout dialogShiyeLl;

  @NonNull
  public final ImageView ivShiyePanoramic;

  @NonNull
  public final ImageView ivShiyeVideo;

  @NonNull
  public final RecyclerView rvShiyeLink;

  @NonNull
  public final ViewPager2 shiYeBigViewpager;

  @NonNull
  public final HeadTitleLayoutBinding titleBar;

  public ActivityShiyeBigImgBinding(@NonNull InsetAwareRelativeLayout rootView,
      @NonNull RelativeLayout dialogShiyeBig, @NonNull LinearLayout dialogShiyeLl,
      @NonNull ImageView ivShiyePanoramic, @NonNull ImageView ivShiyeVideo,
      @NonNull RecyclerView rvShiyeLink, @NonNull ViewPager2 shiYeBigViewpager,
      @NonNull HeadTitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.dialogShiyeBig = dialogShiyeBig;
    this.dialogShiyeLl = dialogShiyeLl;
    this.ivShiyePanoramic = ivShiyePanoramic;
    this.ivShiyeVideo = ivShiyeVideo;
    this.rvShiyeLink = rvShiyeLink;
    this.shiYeBigViewpager = shiYeBigViewpager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public InsetAwareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiyeBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiyeBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself, which bind
    // needs. Attaching is done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_shiye_big_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiyeBigImgBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When a lookup breaks out of the labelled block, it
    // still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.dialog_shiye_big;
      // Lookups run in a fixed order, so if several views are missing only the first in this order
      // is reported.
      RelativeLayout dialogShiyeBig = ViewBindings.findChildViewById(rootView, R.id.dialog_shiye_big);
      if (dialogShiyeBig == null) {
        break missingId;
      }

      id = R.id.dialog_shiye_ll;
      LinearLayout dialogShiyeLl = ViewBindings.findChildViewById(rootView, R.id.dialog_shiye_ll);
      if (dialogShiyeLl == null) {
        break missingId;
      }

      id = R.id.iv_shiye_panoramic;
      ImageView ivShiyePanoramic = ViewBindings.findChildViewById(rootView, R.id.iv_shiye_panoramic);
      if (ivShiyePanoramic == null) {
        break missingId;
      }

      id = R.id.iv_shiye_video;
      ImageView ivShiyeVideo = ViewBindings.findChildViewById(rootView, R.id.iv_shiye_video);
      if (ivShiyeVideo == null) {
        break missingId;
      }

      id = R.id.rv_shiye_link;
      RecyclerView rvShiyeLink = ViewBindings.findChildViewById(rootView, R.id.rv_shiye_link);
      if (rvShiyeLink == null) {
        break missingId;
      }

      id = R.id.shiYeBig_viewpager;
      ViewPager2 shiYeBigViewpager = ViewBindings.findChildViewById(rootView, R.id.shiYeBig_viewpager);
      if (shiYeBigViewpager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the title_bar subtree and can throw for its own
      // missing children before this method returns.
      HeadTitleLayoutBinding binding_titleBar = HeadTitleLayoutBinding.bind(titleBar);

      // The cast requires the inflated root to be an InsetAwareRelativeLayout. Any other root type
      // fails with ClassCastException rather than the missing-ID error.
      return new ActivityShiyeBigImgBinding((InsetAwareRelativeLayout) rootView, dialogShiyeBig,
          dialogShiyeLl, ivShiyePanoramic, ivShiyeVideo, rvShiyeLink, shiYeBigViewpager,
          binding_titleBar);
    }
    // Reached only through a break. For example, if rv_shiye_link is absent, id still equals
    // R.id.rv_shiye_link, and getResourceName turns it into a package:id/rv_shiye_link style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
