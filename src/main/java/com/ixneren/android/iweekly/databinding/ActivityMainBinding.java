/*
 * Holds direct references to the views of the activity_main layout, so callers avoid repeated id
 * lookups. inflate turns the layout resource into a view tree and passes its root to bind; a
 * caller can also pass an existing tree straight to bind. bind looks up each required child by id
 * in a fixed order and builds the binding through the constructor only when all twenty are
 * present. The instance keeps no other state, and its final fields never change after
 * construction.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareFrameLayout;
import com.ixneren.android.iweekly.ui.weight.PlayerBarFloatView;
import com.ixneren.android.iweekly.ui.weight.PlayerCircleFloatView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind requires the layout's root to be an InsetAwareFrameLayout
   * because it casts to that type.
   */
  @NonNull
  public final InsetAwareFrameLayout rootView;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final PlayerBarFloatView rlAudio;

  @NonNull
  public final PlayerCircleFloatView rlAudioCircle;

  @NonNull
  public final RelativeLayout rlLogoutAccount;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPeriodicalSub;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayEndTime;

  @NonNull
  public final TextView tvSmall;

  /**
   * Only stores the references it is given, with no lookup or null check, so a binding built
   * directly rather than through bind gets none of bind's presence checks.
   */
  public ActivityMainBinding(@NonNull InsetAwareFrameLayout rootView,
      @NonNull RelativeLayout favoriteLayout, @NonNull ImageView ivAi,
      @NonNull ImageView ivHeadPic, @NonNull ImageView ivMine, @NonNull ImageView ivMore,
      @NonNull ImageView ivSubscription, @NonNull LinearLayout linearLayout,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull TabLayout mainTab,
      @NonNull ViewPager2 mainViewPager, @NonNull RelativeLayout relativeLayout,
      @NonNull PlayerBarFloatView rlAudio, @NonNull PlayerCircleFloatView rlAudioCircle,
      @NonNull RelativeLayout rlLogoutAccount, @NonNull RelativeLayout rlPay,
      @NonNull RelativeLayout rlPeriodicalSub, @NonNull TextView tvBig, @NonNull TextView tvName,
      @NonNull TextView tvPayEndTime, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.favoriteLayout = favoriteLayout;
    this.ivAi = ivAi;
    this.ivHeadPic = ivHeadPic;
    this.ivMine = ivMine;
    this.ivMore = ivMore;
    this.ivSubscription = ivSubscription;
    this.linearLayout = linearLayout;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainTab = mainTab;
    this.mainViewPager = mainViewPager;
    this.relativeLayout = relativeLayout;
    this.rlAudio = rlAudio;
    this.rlAudioCircle = rlAudioCircle;
    this.rlLogoutAccount = rlLogoutAccount;
    this.rlPay = rlPay;
    this.rlPeriodicalSub = rlPeriodicalSub;
    this.tvBig = tvBig;
    this.tvName = tvName;
    this.tvPayEndTime = tvPayEndTime;
    this.tvSmall = tvSmall;
  }

  /**
   * Narrows the ViewBinding return type to the concrete root class, so callers can use
   * InsetAwareFrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public InsetAwareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must put getRoot() into a
    // window or container itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while leaving the add to the next step, so the view is added exactly once.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was
    // missing, which the message below reports.
    int id;
    // Every lookup that returns null breaks out of this labeled block, skipping the return and
    // falling through to the throw; lookups after the first missing view are never tried.
    missingId: {
      id = R.id.favorite_layout;
      // findChildViewById returns null when no view with this id is found beneath rootView;
      // assigning to the declared type casts the result, so a view of another class under this id
      // throws ClassCastException.
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      ImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.main_drawerlayout;
      DrawerLayout mainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerLayout == null) {
        break missingId;
      }

      id = R.id.main_tab;
      TabLayout mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.rl_logout_account;
      RelativeLayout rlLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoutAccount == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_periodical_sub;
      RelativeLayout rlPeriodicalSub = ViewBindings.findChildViewById(rootView, id);
      if (rlPeriodicalSub == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_endTime;
      TextView tvPayEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayEndTime == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if
      // rootView is not an InsetAwareFrameLayout.
      return new ActivityMainBinding((InsetAwareFrameLayout) rootView, favoriteLayout, ivAi,
          ivHeadPic, ivMine, ivMore, ivSubscription, linearLayout, mainDrawerLayout, mainTab,
          mainViewPager, relativeLayout, rlAudio, rlAudioCircle, rlLogoutAccount, rlPay,
          rlPeriodicalSub, tvBig, tvName, tvPayEndTime, tvSmall);
    }
    // Example: if favorite_layout is found but iv_ai is not, id still holds R.id.iv_ai here, and
    // getResourceName turns it into a full name of the form package:id/iv_ai.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning a partial binding means every field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
