/*
 * Binds the activity_register layout: twenty-one required views plus one included header, which is
 * kept as its own nested binding rather than as a view. Both inflate overloads inflate that layout
 * and pass the root to bind, and bind can also be called directly on an already inflated root.
 * bind looks the ids up in a fixed order and exits to one error path at the first absent one.
 * Otherwise it hands everything, with the root cast to InsetAwareLinearLayout, to the constructor.
 * Field names are not derived from the ids, so the mapping between them lives only in bind.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareLinearLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Concrete root class, set by bind's cast, so getRoot returns it already typed.
   */
  @NonNull
  public final InsetAwareLinearLayout rootView;

  /**
   * Found under id login_agreement_ll. Like most fields here, its name differs from its id: for
   * example, accountInput comes from register_account and passwordLayout from
   * relativelayout_password.
   */
  @NonNull
  public final LinearLayout loginAgreementLayout;

  @NonNull
  public final TextView loginAgreementText;

  @NonNull
  public final TextView loginPasswordLine;

  @NonNull
  public final TextView loginPhoneLine;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final ImageView accountClear;

  @NonNull
  public final CheckBox rememberCheckbox;

  @NonNull
  public final TextView highStrengthText;

  @NonNull
  public final TextView midStrengthText;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final ImageView nicknameClear;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final EditText verifyInput;

  @NonNull
  public final TextView verifyGetText;

  @NonNull
  public final TextView weakStrengthText;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  /**
   * Holds the nested binding that HeadTitleLayoutBinding.bind built from the view with id rl, not
   * the view itself.
   */
  @NonNull
  public final HeadTitleLayoutBinding headTitle;

  @NonNull
  public final TextView registerText;

  public ActivityRegisterBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull LinearLayout loginAgreementLayout, @NonNull TextView loginAgreementText,
      @NonNull TextView loginPasswordLine, @NonNull TextView loginPhoneLine,
      @NonNull ImageView passwordIcon, @NonNull ImageView phoneIcon,
      @NonNull EditText accountInput, @NonNull ImageView accountClear,
      @NonNull CheckBox rememberCheckbox, @NonNull TextView highStrengthText,
      @NonNull TextView midStrengthText, @NonNull EditText nicknameInput,
      @NonNull ImageView nicknameClear, @NonNull EditText passwordInput,
      @NonNull ImageView passwordClear, @NonNull EditText verifyInput,
      @NonNull TextView verifyGetText, @NonNull TextView weakStrengthText,
      @NonNull RelativeLayout accountLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull HeadTitleLayoutBinding headTitle, @NonNull TextView registerText) {
    this.rootView = rootView;
    this.loginAgreementLayout = loginAgreementLayout;
    this.loginAgreementText = loginAgreementText;
    this.loginPasswordLine = loginPasswordLine;
    this.loginPhoneLine = loginPhoneLine;
    this.passwordIcon = passwordIcon;
    this.phoneIcon = phoneIcon;
    this.accountInput = accountInput;
    this.accountClear = accountClear;
    this.rememberCheckbox = rememberCheckbox;
    this.highStrengthText = highStrengthText;
    this.midStrengthText = midStrengthText;
    this.nicknameInput = nicknameInput;
    this.nicknameClear = nicknameClear;
    this.passwordInput = passwordInput;
    this.passwordClear = passwordClear;
    this.verifyInput = verifyInput;
    this.verifyGetText = verifyGetText;
    this.weakStrengthText = weakStrengthText;
    this.accountLayout = accountLayout;
    this.passwordLayout = passwordLayout;
    this.headTitle = headTitle;
    this.registerText = registerText;
  }

  /**
   * Returns the root with its concrete type, so call sites need no cast.
   */
  @Override
  @NonNull
  public InsetAwareLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without container layout params.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets LayoutInflater derive the root's layout params
    // from it. The call then returns the root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * The root must be an InsetAwareLinearLayout or the final cast throws ClassCastException;
   * lookups search only its descendants, never the root.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Each break jumps past the return to the error code, carrying the last value written to id.
    missingId: {
      // Setting id before each lookup keeps the error name right. For example, with
      // register_account and tv_register both absent, the block exits on register_account and
      // tv_register is never looked up.
      id = R.id.login_agreement_ll;
      LinearLayout loginAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementLayout == null) {
        break missingId;
      }

      id = R.id.login_agreement_tv;
      TextView loginAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementText == null) {
        break missingId;
      }

      id = R.id.login_text_password_line;
      TextView loginPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLine == null) {
        break missingId;
      }

      id = R.id.login_text_phone_line;
      TextView loginPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLine == null) {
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

      id = R.id.register_account;
      // If the view under register_account is not an EditText, this assignment throws
      // ClassCastException rather than taking the missing-view path.
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.register_account_clear;
      ImageView accountClear = ViewBindings.findChildViewById(rootView, id);
      if (accountClear == null) {
        break missingId;
      }

      id = R.id.register_checkbox;
      CheckBox rememberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckbox == null) {
        break missingId;
      }

      id = R.id.register_high;
      TextView highStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (highStrengthText == null) {
        break missingId;
      }

      id = R.id.register_mid;
      TextView midStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (midStrengthText == null) {
        break missingId;
      }

      id = R.id.register_nickname;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.register_nickname_clear;
      ImageView nicknameClear = ViewBindings.findChildViewById(rootView, id);
      if (nicknameClear == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.register_pwd_clear;
      ImageView passwordClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordClear == null) {
        break missingId;
      }

      id = R.id.register_verify;
      EditText verifyInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyInput == null) {
        break missingId;
      }

      id = R.id.register_verify_get;
      TextView verifyGetText = ViewBindings.findChildViewById(rootView, id);
      if (verifyGetText == null) {
        break missingId;
      }

      id = R.id.register_weak;
      TextView weakStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (weakStrengthText == null) {
        break missingId;
      }

      id = R.id.relativelayout_account;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_password;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Only the header's presence is checked here; its inner views are left to
      // HeadTitleLayoutBinding.bind.
      id = R.id.rl;
      // Typed as View, since only the nested binding built from it is kept.
      View headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }
      // Runs before tv_register is looked up, so anything this call throws surfaces ahead of a
      // missing tv_register.
      HeadTitleLayoutBinding binding_headTitle = HeadTitleLayoutBinding.bind(headTitle);

      id = R.id.tv_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the header is passed as its
      // binding.
      return new ActivityRegisterBinding((InsetAwareLinearLayout) rootView, loginAgreementLayout,
          loginAgreementText, loginPasswordLine, loginPhoneLine, passwordIcon, phoneIcon,
          accountInput, accountClear, rememberCheckbox, highStrengthText, midStrengthText,
          nicknameInput, nicknameClear, passwordInput, passwordClear, verifyInput, verifyGetText,
          weakStrengthText, accountLayout, passwordLayout, binding_headTitle, registerText);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException itself for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns a partial binding: either every field is filled or this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
