/*
 * Binds the views of the activity_login layout to typed final fields, so callers reach them
 * without their own lookups. inflate creates the layout and passes its root to bind, or bind can
 * be called on a root that is already inflated. bind fetches each required child by ID in
 * alphabetical order of the ID names, builds a nested HeadTitleLayoutBinding from the header view,
 * and only then calls the constructor. The first ID not found stops the whole bind with a
 * NullPointerException carrying that resource name. Several ID names also appear in
 * ActivityForgetPwdBinding, but each binding takes its view types from its own layout.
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
import com.ixneren.android.iweekly.ui.weight.InsetAwareFrameLayout;

/**
 * Instances never change: each field is final, the constructor only stores what bind found, and
 * bind creates an instance only after every lookup has returned a view.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the layout root itself rather than a child lookup. bind casts its argument to this
   * frame layout type, so rootView is an InsetAwareFrameLayout here, where the forget-password
   * binding uses an InsetAwareLinearLayout.
   */
  @NonNull
  public final InsetAwareFrameLayout rootView;

  @NonNull
  public final TextView accountLogin;

  @NonNull
  public final LinearLayout fastLoginLayout;

  @NonNull
  public final RelativeLayout fastLoginText;

  @NonNull
  public final RelativeLayout identifyingCodeIcon;

  @NonNull
  public final EditText loginAccount;

  @NonNull
  public final LinearLayout loginAgreementLl;

  @NonNull
  public final TextView loginAgreementTv;

  @NonNull
  public final TextView loginBtnLogin;

  @NonNull
  public final ImageView loginBtnQqLogin;

  @NonNull
  public final ImageView loginBtnSinaLogin;

  @NonNull
  public final ImageView loginBtnWeixinLogin;

  @NonNull
  public final CheckBox loginCheckbox;

  @NonNull
  public final TextView loginCutOffLine;

  @NonNull
  public final TextView loginForgetPwd;

  @NonNull
  public final EditText loginIdentifyingCode;

  @NonNull
  public final ImageView loginIdentifyingCodeForget;

  @NonNull
  public final ImageView loginImgClear;

  @NonNull
  public final ImageView loginImgForget;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView loginRegisters;

  @NonNull
  public final TextView loginTextIdentifyingCodeLine;

  @NonNull
  public final TextView loginTextPasswordLine;

  @NonNull
  public final TextView loginTextPhoneLine;

  @NonNull
  public final ImageView loginUnderline;

  @NonNull
  public final ImageView loginUnderline2;

  @NonNull
  public final TextView loginVerifyGet;

  /**
   * Here the view with ID password_icon is a RelativeLayout, while ActivityForgetPwdBinding reads
   * the same ID name as an ImageView; each binding's types come from its own layout.
   */
  @NonNull
  public final RelativeLayout passwordIcon;

  @NonNull
  public final LinearLayout phoneAccountLoginLineLayout;

  @NonNull
  public final RelativeLayout phoneIcon;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final LinearLayout phoneOrAccountLoginLayout;

  @NonNull
  public final RelativeLayout relativelayoutAccount;

  @NonNull
  public final RelativeLayout relativelayoutIdentifyingCode;

  @NonNull
  public final RelativeLayout relativelayoutPassword;

  /**
   * This is a nested binding, not a view: it is built from the view found under R.id.rl, and the
   * header's children are reached through it.
   */
  @NonNull
  public final HeadTitleLayoutBinding rl;

  @NonNull
  public final RelativeLayout testLayout;

  /**
   * These four fields are typed as plain View, so any view class carrying these IDs satisfies the
   * lookup, and callers get only View methods without casting.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Only stores references. NonNull annotations are not enforced at run time, so any caller other
   * than bind must make sure every argument is a real view from the same inflated layout.
   */
  public ActivityLoginBinding(@NonNull InsetAwareFrameLayout rootView,
      @NonNull TextView accountLogin, @NonNull LinearLayout fastLoginLayout,
      @NonNull RelativeLayout fastLoginText, @NonNull RelativeLayout identifyingCodeIcon,
      @NonNull EditText loginAccount, @NonNull LinearLayout loginAgreementLl,
      @NonNull TextView loginAgreementTv, @NonNull TextView loginBtnLogin,
      @NonNull ImageView loginBtnQqLogin, @NonNull ImageView loginBtnSinaLogin,
      @NonNull ImageView loginBtnWeixinLogin, @NonNull CheckBox loginCheckbox,
      @NonNull TextView loginCutOffLine, @NonNull TextView loginForgetPwd,
      @NonNull EditText loginIdentifyingCode, @NonNull ImageView loginIdentifyingCodeForget,
      @NonNull ImageView loginImgClear, @NonNull ImageView loginImgForget,
      @NonNull EditText loginPassword, @NonNull TextView loginRegisters,
      @NonNull TextView loginTextIdentifyingCodeLine, @NonNull TextView loginTextPasswordLine,
      @NonNull TextView loginTextPhoneLine, @NonNull ImageView loginUnderline,
      @NonNull ImageView loginUnderline2, @NonNull TextView loginVerifyGet,
      @NonNull RelativeLayout passwordIcon, @NonNull LinearLayout phoneAccountLoginLineLayout,
      @NonNull RelativeLayout phoneIcon, @NonNull TextView phoneLogin,
      @NonNull LinearLayout phoneOrAccountLoginLayout, @NonNull RelativeLayout relativelayoutAccount,
      @NonNull RelativeLayout relativelayoutIdentifyingCode,
      @NonNull RelativeLayout relativelayoutPassword, @NonNull HeadTitleLayoutBinding rl,
      @NonNull RelativeLayout testLayout, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.fastLoginLayout = fastLoginLayout;
    this.fastLoginText = fastLoginText;
    this.identifyingCodeIcon = identifyingCodeIcon;
    this.loginAccount = loginAccount;
    this.loginAgreementLl = loginAgreementLl;
    this.loginAgreementTv = loginAgreementTv;
    this.loginBtnLogin = loginBtnLogin;
    this.loginBtnQqLogin = loginBtnQqLogin;
    this.loginBtnSinaLogin = loginBtnSinaLogin;
    this.loginBtnWeixinLogin = loginBtnWeixinLogin;
    this.loginCheckbox = loginCheckbox;
    this.loginCutOffLine = loginCutOffLine;
    this.loginForgetPwd = loginForgetPwd;
    this.loginIdentifyingCode = loginIdentifyingCode;
    this.loginIdentifyingCodeForget = loginIdentifyingCodeForget;
    this.loginImgClear = loginImgClear;
    this.loginImgForget = loginImgForget;
    this.loginPassword = loginPassword;
    this.loginRegisters = loginRegisters;
    this.loginTextIdentifyingCodeLine = loginTextIdentifyingCodeLine;
    this.loginTextPasswordLine = loginTextPasswordLine;
    this.loginTextPhoneLine = loginTextPhoneLine;
    this.loginUnderline = loginUnderline;
    this.loginUnderline2 = loginUnderline2;
    this.loginVerifyGet = loginVerifyGet;
    this.passwordIcon = passwordIcon;
    this.phoneAccountLoginLineLayout = phoneAccountLoginLineLayout;
    this.phoneIcon = phoneIcon;
    this.phoneLogin = phoneLogin;
    this.phoneOrAccountLoginLayout = phoneOrAccountLoginLayout;
    this.relativelayoutAccount = relativelayoutAccount;
    this.relativelayoutIdentifyingCode = relativelayoutIdentifyingCode;
    this.relativelayoutPassword = relativelayoutPassword;
    this.rl = rl;
    this.testLayout = testLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the root with its concrete frame layout type instead of the plain View declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public InsetAwareFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached until
   * the caller attaches it, for example with setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches the root by hand afterwards. Without
   * attachToParent, parent only supplies layout parameters. With attachToParent true, parent must
   * be non-null, or addView throws a NullPointerException. In both cases the root then goes
   * through bind, so a layout missing any required ID fails here.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches rootView's descendants, not rootView itself. Lookups stop at the
   * first null, so only that ID is reported: if login_password and view4 were both missing, the
   * exception would name login_password, because it comes earlier in the alphabetical sequence.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned immediately before each lookup, so when a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.account_login;
      TextView accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.fast_login_layout;
      LinearLayout fastLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastLoginLayout == null) {
        break missingId;
      }

      id = R.id.fast_login_text;
      RelativeLayout fastLoginText = ViewBindings.findChildViewById(rootView, id);
      if (fastLoginText == null) {
        break missingId;
      }

      id = R.id.identifying_code_icon;
      RelativeLayout identifyingCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (identifyingCodeIcon == null) {
        break missingId;
      }

      id = R.id.login_account;
      EditText loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.login_agreement_ll;
      LinearLayout loginAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementLl == null) {
        break missingId;
      }

      id = R.id.login_agreement_tv;
      TextView loginAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreementTv == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      TextView loginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_qq_login;
      ImageView loginBtnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnQqLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_sina_login;
      ImageView loginBtnSinaLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnSinaLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_weixin_login;
      ImageView loginBtnWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnWeixinLogin == null) {
        break missingId;
      }

      id = R.id.login_checkbox;
      CheckBox loginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckbox == null) {
        break missingId;
      }

      id = R.id.login_cut_off_line;
      TextView loginCutOffLine = ViewBindings.findChildViewById(rootView, id);
      if (loginCutOffLine == null) {
        break missingId;
      }

      id = R.id.login_forget_pwd;
      TextView loginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPwd == null) {
        break missingId;
      }

      id = R.id.login_identifying_code;
      EditText loginIdentifyingCode = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentifyingCode == null) {
        break missingId;
      }

      id = R.id.login_identifying_code_forget;
      ImageView loginIdentifyingCodeForget = ViewBindings.findChildViewById(rootView, id);
      if (loginIdentifyingCodeForget == null) {
        break missingId;
      }

      id = R.id.login_img_clear;
      ImageView loginImgClear = ViewBindings.findChildViewById(rootView, id);
      if (loginImgClear == null) {
        break missingId;
      }

      id = R.id.login_img_forget;
      ImageView loginImgForget = ViewBindings.findChildViewById(rootView, id);
      if (loginImgForget == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_registers;
      TextView loginRegisters = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisters == null) {
        break missingId;
      }

      id = R.id.login_text_identifying_code_line;
      TextView loginTextIdentifyingCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (loginTextIdentifyingCodeLine == null) {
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

      id = R.id.login_underline;
      ImageView loginUnderline = ViewBindings.findChildViewById(rootView, id);
      if (loginUnderline == null) {
        break missingId;
      }

      id = R.id.login_underline2;
      ImageView loginUnderline2 = ViewBindings.findChildViewById(rootView, id);
      if (loginUnderline2 == null) {
        break missingId;
      }

      id = R.id.login_verify_get;
      TextView loginVerifyGet = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyGet == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment. If
      // the layout held a different view class under this ID, bind would throw ClassCastException
      // here rather than reporting a missing view.
      id = R.id.password_icon;
      RelativeLayout passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.phone_account_login_line_layout;
      LinearLayout phoneAccountLoginLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneAccountLoginLineLayout == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      RelativeLayout phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_login;
      TextView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.phone_or_account_login_layout;
      LinearLayout phoneOrAccountLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneOrAccountLoginLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_account;
      RelativeLayout relativelayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutAccount == null) {
        break missingId;
      }

      id = R.id.relativelayout_identifying_code;
      RelativeLayout relativelayoutIdentifyingCode = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutIdentifyingCode == null) {
        break missingId;
      }

      id = R.id.relativelayout_password;
      RelativeLayout relativelayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutPassword == null) {
        break missingId;
      }

      // The header is fetched as a plain View so that it can be handed to
      // HeadTitleLayoutBinding.bind. That nested bind runs before test_layout and view1 to view4
      // are looked up, so any exception it throws propagates before those later lookups happen.
      id = R.id.rl;
      View rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }
      HeadTitleLayoutBinding binding_rl = HeadTitleLayoutBinding.bind(rl);

      id = R.id.test_layout;
      RelativeLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the root given to bind
      // to be an InsetAwareFrameLayout, and the arguments must follow the constructor's parameter
      // order exactly, because neighbouring parameters share types and the compiler would not
      // catch a swap.
      return new ActivityLoginBinding((InsetAwareFrameLayout) rootView, accountLogin,
          fastLoginLayout, fastLoginText, identifyingCodeIcon, loginAccount, loginAgreementLl,
          loginAgreementTv, loginBtnLogin, loginBtnQqLogin, loginBtnSinaLogin, loginBtnWeixinLogin,
          loginCheckbox, loginCutOffLine, loginForgetPwd, loginIdentifyingCode,
          loginIdentifyingCodeForget, loginImgClear, loginImgForget, loginPassword, loginRegisters,
          loginTextIdentifyingCodeLine, loginTextPasswordLine, loginTextPhoneLine, loginUnderline,
          loginUnderline2, loginVerifyGet, passwordIcon, phoneAccountLoginLineLayout, phoneIcon,
          phoneLogin, phoneOrAccountLoginLayout, relativelayoutAccount,
          relativelayoutIdentifyingCode, relativelayoutPassword, binding_rl, testLayout, view1,
          view2, view3, view4);
    }
    // The message carries the full resource name, e.g. "com.ixneren.android.iweekly:id/view4" when
    // view4 is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The method reaches this point only through a break out of the block above. The String local
    // may reuse the label's name, because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
