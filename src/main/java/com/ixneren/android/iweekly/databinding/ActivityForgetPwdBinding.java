/*
 * Binds the views of the activity_forget_pwd layout to typed final fields, so callers reach them
 * without doing their own lookups. Callers either go through inflate, which inflates the layout
 * and passes its root to bind, or call bind directly on a root that is already inflated. bind
 * looks up each required child by ID in a fixed order and wraps the header child in a nested
 * HeadTitleLayoutBinding. Only after every lookup succeeds does it run the constructor; the first
 * ID that is not found aborts with a NullPointerException naming it. The object holds view
 * references and nothing else.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareLinearLayout;

/**
 * Instances never change: every field is final and set once by the constructor, and bind calls the
 * constructor only after all lookups have succeeded.
 */
public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * This is the layout root itself rather than a looked-up child, and bind casts whatever view it
   * receives to this type.
   */
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final EditText forgetAccount;

  @NonNull
  public final EditText forgetPassword;

  @NonNull
  public final EditText forgetVerify;

  @NonNull
  public final TextView forgetVerifyGet;

  @NonNull
  public final TextView loginTextPasswordLine;

  @NonNull
  public final TextView loginTextPhoneLine;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView registerAccountClear;

  @NonNull
  public final TextView registerHigh;

  @NonNull
  public final TextView registerMid;

  @NonNull
  public final EditText registerNickname;

  @NonNull
  public final ImageView registerNicknameClear;

  @NonNull
  public final ImageView registerPwdClear;

  @NonNull
  public final TextView registerWeak;

  @NonNull
  public final RelativeLayout relativelayoutAccount;

  @NonNull
  public final RelativeLayout relativelayoutPassword;

  /**
   * This is a nested binding, not a view: bind builds it with HeadTitleLayoutBinding.bind from the
   * view it found under R.id.rl, so the header's children are reached through it.
   */
  @NonNull
  public final HeadTitleLayoutBinding rl;

  @NonNull
  public final TextView tvSure;

  /**
   * Only stores the references. NonNull annotations are not checked at run time, so any caller
   * other than bind must itself pass real views.
   */
  public ActivityForgetPwdBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull EditText forgetAccount, @NonNull EditText forgetPassword,
      @NonNull EditText forgetVerify, @NonNull TextView forgetVerifyGet,
      @NonNull TextView loginTextPasswordLine, @NonNull TextView loginTextPhoneLine,
      @NonNull ImageView passwordIcon, @NonNull ImageView phoneIcon,
      @NonNull ImageView registerAccountClear, @NonNull TextView registerHigh,
      @NonNull TextView registerMid, @NonNull EditText registerNickname,
      @NonNull ImageView registerNicknameClear, @NonNull ImageView registerPwdClear,
      @NonNull TextView registerWeak, @NonNull RelativeLayout relativelayoutAccount,
      @NonNull RelativeLayout relativelayoutPassword, @NonNull HeadTitleLayoutBinding rl,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.forgetAccount = forgetAccount;
    this.forgetPassword = forgetPassword;
    this.forgetVerify = forgetVerify;
    this.forgetVerifyGet = forgetVerifyGet;
    this.loginTextPasswordLine = loginTextPasswordLine;
    this.loginTextPhoneLine = loginTextPhoneLine;
    this.passwordIcon = passwordIcon;
    this.phoneIcon = phoneIcon;
    this.registerAccountClear = registerAccountClear;
    this.registerHigh = registerHigh;
    this.registerMid = registerMid;
    this.registerNickname = registerNickname;
    this.registerNicknameClear = registerNicknameClear;
    this.registerPwdClear = registerPwdClear;
    this.registerWeak = registerWeak;
    this.relativelayoutAccount = relativelayoutAccount;
    this.relativelayoutPassword = relativelayoutPassword;
    this.rl = rl;
    this.tvSure = tvSure;
  }

  /**
   * Returns the root with its concrete type, narrowing the plain View that ViewBinding.getRoot
   * declares.
   */
  @Override
  @NonNull
  public InsetAwareLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is left
   * unattached.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards, so parent only
   * supplies layout parameters unless attachToParent is true. If attachToParent is true, parent
   * must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, not rootView itself, so every ID must
   * belong to a descendant. The lookups run in alphabetical order of ID name, and id is set before
   * each lookup, so a break leaves id holding the first missing ID.
   */
  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early only by break. When every lookup succeeds, the return inside it ends
    // the method, so the code after the block runs only on failure.
    missingId: {
      id = R.id.forget_account;
      EditText forgetAccount = ViewBindings.findChildViewById(rootView, id);
      if (forgetAccount == null) {
        break missingId;
      }

      id = R.id.forget_password;
      EditText forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.forget_verify;
      EditText forgetVerify = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerify == null) {
        break missingId;
      }

      id = R.id.forget_verify_get;
      TextView forgetVerifyGet = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyGet == null) {
        break missingId;
      }

      id = R.id.login_text_password_line;
      TextView loginTextPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (loginTextPasswordLine == null) {
        break missingId;
      }

      id = R.id.login_text_phone_line;
      TextView loginTextPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (loginTextPhoneLine == null) {
        break missingId;
      }

      id = R.id.password_icon;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.register_account_clear;
      ImageView registerAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountClear == null) {
        break missingId;
      }

      id = R.id.register_high;
      TextView registerHigh = ViewBindings.findChildViewById(rootView, id);
      if (registerHigh == null) {
        break missingId;
      }

      id = R.id.register_mid;
      TextView registerMid = ViewBindings.findChildViewById(rootView, id);
      if (registerMid == null) {
        break missingId;
      }

      id = R.id.register_nickname;
      EditText registerNickname = ViewBindings.findChildViewById(rootView, id);
      if (registerNickname == null) {
        break missingId;
      }

      id = R.id.register_nickname_clear;
      ImageView registerNicknameClear = ViewBindings.findChildViewById(rootView, id);
      if (registerNicknameClear == null) {
        break missingId;
      }

      id = R.id.register_pwd_clear;
      ImageView registerPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (registerPwdClear == null) {
        break missingId;
      }

      id = R.id.register_weak;
      TextView registerWeak = ViewBindings.findChildViewById(rootView, id);
      if (registerWeak == null) {
        break missingId;
      }

      id = R.id.relativelayout_account;
      RelativeLayout relativelayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutAccount == null) {
        break missingId;
      }

      id = R.id.relativelayout_password;
      RelativeLayout relativelayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutPassword == null) {
        break missingId;
      }

      // The header is fetched as a plain View and then handed to HeadTitleLayoutBinding.bind; if
      // it is missing, the nested bind never runs.
      id = R.id.rl;
      View rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }
      HeadTitleLayoutBinding binding_rl = HeadTitleLayoutBinding.bind(rl);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is an
      // InsetAwareLinearLayout; the arguments follow the constructor's parameter order.
      return new ActivityForgetPwdBinding((InsetAwareLinearLayout) rootView, forgetAccount,
          forgetPassword, forgetVerify, forgetVerifyGet, loginTextPasswordLine, loginTextPhoneLine,
          passwordIcon, phoneIcon, registerAccountClear, registerHigh, registerMid,
          registerNickname, registerNicknameClear, registerPwdClear, registerWeak,
          relativelayoutAccount, relativelayoutPassword, binding_rl, tvSure);
    }
    // getResourceName gives the full "package:id/entry" form, e.g.
    // "com.ixneren.android.iweekly:id/tv_sure" when tv_sure is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The String local may share its name with the block label, because Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
