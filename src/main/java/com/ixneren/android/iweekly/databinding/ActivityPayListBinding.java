/*
 * Binds the views of the activity_pay_list layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and end in bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up fourteen required
 * child views by id in a fixed order and throws naming the first one absent. Otherwise it passes
 * them all, with the root cast to InsetAwareFrameLayout, to the constructor, which only stores
 * them.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareFrameLayout;

public final class ActivityPayListBinding implements ViewBinding {
  /**
   * Declared as the concrete root class so getRoot returns it without a cast; bind fills it by
   * casting the view it received.
   */
  @NonNull
  public final InsetAwareFrameLayout rootView;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final CheckBox checkAlipay;

  @NonNull
  public final CheckBox checkVx;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivVxPay;

  @NonNull
  public final LinearLayout loginAgreementLl;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRemindText2;

  public ActivityPayListBinding(@NonNull InsetAwareFrameLayout rootView,
      @NonNull CheckBox checkAgreement, @NonNull CheckBox checkAlipay, @NonNull CheckBox checkVx,
      @NonNull ImageView ivAliPay, @NonNull ImageButton ivBack, @NonNull ImageView ivHeadPic,
      @NonNull ImageView ivVxPay, @NonNull LinearLayout loginAgreementLl,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvAgreement, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNickName, @NonNull TextView tvPay, @NonNull TextView tvRemindText2) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.checkAlipay = checkAlipay;
    this.checkVx = checkVx;
    this.ivAliPay = ivAliPay;
    this.ivBack = ivBack;
    this.ivHeadPic = ivHeadPic;
    this.ivVxPay = ivVxPay;
    this.loginAgreementLl = loginAgreementLl;
    this.rvGoods = rvGoods;
    this.tvAgreement = tvAgreement;
    this.tvGoodsName = tvGoodsName;
    this.tvNickName = tvNickName;
    this.tvPay = tvPay;
    this.tvRemindText2 = tvRemindText2;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the InsetAwareFrameLayout itself.
   */
  @Override
  @NonNull
  public InsetAwareFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached for the
   * caller to place.
   */
  @NonNull
  public static ActivityPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater still uses a non-null parent to build the
    // root's layout params, and it returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_pay_list, parent, false);
    // Attaching by hand needs a non-null parent; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view still throws after its root has
    // been added to parent.
    return bind(root);
  }

  /**
   * The root must itself be an InsetAwareFrameLayout or the final cast throws ClassCastException;
   * lookups search only its descendants.
   */
  @NonNull
  public static ActivityPayListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id just searched. For
      // example, with check_alipay and tv_pay both absent, the block exits on R.id.check_alipay
      // and tv_pay is never checked.
      id = R.id.check_agreement;
      // A view under this id that is not a CheckBox fails here with ClassCastException instead of
      // reaching the missing-view message.
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.check_alipay;
      CheckBox checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.check_vx;
      CheckBox checkVx = ViewBindings.findChildViewById(rootView, id);
      if (checkVx == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_vx_pay;
      ImageView ivVxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivVxPay == null) {
        break missingId;
      }

      id = R.id.login_agreement_ll;
      LinearLayout loginAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementLl == null) {
        break missingId;
      }

      id = R.id.rv_Goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_GoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_remind_text2;
      TextView tvRemindText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindText2 == null) {
        break missingId;
      }

      return new ActivityPayListBinding((InsetAwareFrameLayout) rootView, checkAgreement,
          checkAlipay, checkVx, ivAliPay, ivBack, ivHeadPic, ivVxPay, loginAgreementLl, rvGoods,
          tvAgreement, tvGoodsName, tvNickName, tvPay, tvRemindText2);
    }
    // getResourceName turns the int into a package:type/entry name for the message, and itself
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: it either builds one with every view or throws
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
