/*
 * Holds references to the views of the activity_mine layout, including a nested binding for the
 * title bar. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind looks up nineteen views by id in a fixed order, wraps the title bar view in a
 * TitleGreenLayoutBinding, and calls the constructor only once every view is present. A missing
 * view stops binding with an exception naming its resource id.
 */
package com.ixneren.android.iweekly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.weight.InsetAwareLinearLayout;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the root to InsetAwareLinearLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  public final InsetAwareLinearLayout rootView;

  @NonNull
  public final RelativeLayout emailLayout;

  /**
   * A binding over the title bar view rather than the view itself; bind builds it from the view
   * found under title_bar.
   */
  @NonNull
  public final TitleGreenLayoutBinding titleBar;

  @NonNull
  public final TextView uinfoAdress;

  @NonNull
  public final TextView uinfoBirthday;

  @NonNull
  public final ImageView uinfoBtnQqLogin;

  @NonNull
  public final ImageView uinfoBtnSinaLogin;

  @NonNull
  public final ImageView uinfoBtnWeixinLogin;

  @NonNull
  public final TextView uinfoEducation;

  @NonNull
  public final TextView uinfoEmail;

  @NonNull
  public final TextView uinfoLogout;

  @NonNull
  public final TextView uinfoMotifyPwd;

  @NonNull
  public final TextView uinfoNick;

  @NonNull
  public final TextView uinfoPhone;

  @NonNull
  public final TextView uinfoSign;

  @NonNull
  public final ImageView userinfoAvatar;

  /**
   * Typed as plain View, so bind accepts a view of any class under userinfo_line.
   */
  @NonNull
  public final View userinfoLine;

  @NonNull
  public final TextView userinfoRealname;

  @NonNull
  public final TextView userinfoSex;

  @NonNull
  public final TextView userinfoUnValied;

  /**
   * Only stores the references it is given; no lookup or null check happens here, so only bind
   * enforces that every view exists.
   */
  public ActivityMineBinding(@NonNull InsetAwareLinearLayout rootView,
      @NonNull RelativeLayout emailLayout, @NonNull TitleGreenLayoutBinding titleBar,
      @NonNull TextView uinfoAdress, @NonNull TextView uinfoBirthday,
      @NonNull ImageView uinfoBtnQqLogin, @NonNull ImageView uinfoBtnSinaLogin,
      @NonNull ImageView uinfoBtnWeixinLogin, @NonNull TextView uinfoEducation,
      @NonNull TextView uinfoEmail, @NonNull TextView uinfoLogout, @NonNull TextView uinfoMotifyPwd,
      @NonNull TextView uinfoNick, @NonNull TextView uinfoPhone, @NonNull TextView uinfoSign,
      @NonNull ImageView userinfoAvatar, @NonNull View userinfoLine,
      @NonNull TextView userinfoRealname, @NonNull TextView userinfoSex,
      @NonNull TextView userinfoUnValied) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.titleBar = titleBar;
    this.uinfoAdress = uinfoAdress;
    this.uinfoBirthday = uinfoBirthday;
    this.uinfoBtnQqLogin = uinfoBtnQqLogin;
    this.uinfoBtnSinaLogin = uinfoBtnSinaLogin;
    this.uinfoBtnWeixinLogin = uinfoBtnWeixinLogin;
    this.uinfoEducation = uinfoEducation;
    this.uinfoEmail = uinfoEmail;
    this.uinfoLogout = uinfoLogout;
    this.uinfoMotifyPwd = uinfoMotifyPwd;
    this.uinfoNick = uinfoNick;
    this.uinfoPhone = uinfoPhone;
    this.uinfoSign = uinfoSign;
    this.userinfoAvatar = userinfoAvatar;
    this.userinfoLine = userinfoLine;
    this.userinfoRealname = userinfoRealname;
    this.userinfoSex = userinfoSex;
    this.userinfoUnValied = userinfoUnValied;
  }

  /**
   * Narrows the ViewBinding return type to InsetAwareLinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public InsetAwareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false lets it derive the root's layout params
    // from parent, while the add happens once, in the next step.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the first missing view for the message
    // below.
    int id;
    // A null from any lookup breaks out of this block past the return and into the throw, so later
    // lookups are never tried.
    missingId: {
      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as plain View because only its presence is checked here; typed access comes from
      // the binding built just after.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs as soon as the title bar is found, before the remaining lookups, so it executes even
      // if a later view turns out to be missing. An exception from TitleGreenLayoutBinding.bind
      // leaves this method directly instead of through the missingId path.
      TitleGreenLayoutBinding binding_titleBar = TitleGreenLayoutBinding.bind(titleBar);

      id = R.id.uinfo_adress;
      TextView uinfoAdress = ViewBindings.findChildViewById(rootView, id);
      if (uinfoAdress == null) {
        break missingId;
      }

      id = R.id.uinfo_birthday;
      TextView uinfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (uinfoBirthday == null) {
        break missingId;
      }

      id = R.id.uinfo_btn_qq_login;
      ImageView uinfoBtnQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (uinfoBtnQqLogin == null) {
        break missingId;
      }

      id = R.id.uinfo_btn_sina_login;
      ImageView uinfoBtnSinaLogin = ViewBindings.findChildViewById(rootView, id);
      if (uinfoBtnSinaLogin == null) {
        break missingId;
      }

      id = R.id.uinfo_btn_weixin_login;
      ImageView uinfoBtnWeixinLogin = ViewBindings.findChildViewById(rootView, id);
      if (uinfoBtnWeixinLogin == null) {
        break missingId;
      }

      id = R.id.uinfo_education;
      TextView uinfoEducation = ViewBindings.findChildViewById(rootView, id);
      if (uinfoEducation == null) {
        break missingId;
      }

      id = R.id.uinfo_email;
      TextView uinfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (uinfoEmail == null) {
        break missingId;
      }

      id = R.id.uinfo_logout;
      TextView uinfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (uinfoLogout == null) {
        break missingId;
      }

      id = R.id.uinfo_motify_pwd;
      TextView uinfoMotifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (uinfoMotifyPwd == null) {
        break missingId;
      }

      id = R.id.uinfo_nick;
      TextView uinfoNick = ViewBindings.findChildViewById(rootView, id);
      if (uinfoNick == null) {
        break missingId;
      }

      id = R.id.uinfo_phone;
      TextView uinfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (uinfoPhone == null) {
        break missingId;
      }

      id = R.id.uinfo_sign;
      TextView uinfoSign = ViewBindings.findChildViewById(rootView, id);
      if (uinfoSign == null) {
        break missingId;
      }

      id = R.id.userinfo_avatar;
      ImageView userinfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userinfoAvatar == null) {
        break missingId;
      }

      id = R.id.userinfo_line;
      View userinfoLine = ViewBindings.findChildViewById(rootView, id);
      if (userinfoLine == null) {
        break missingId;
      }

      id = R.id.userinfo_realname;
      TextView userinfoRealname = ViewBindings.findChildViewById(rootView, id);
      if (userinfoRealname == null) {
        break missingId;
      }

      id = R.id.userinfo_sex;
      TextView userinfoSex = ViewBindings.findChildViewById(rootView, id);
      if (userinfoSex == null) {
        break missingId;
      }

      id = R.id.userinfo_un_valied;
      TextView userinfoUnValied = ViewBindings.findChildViewById(rootView, id);
      if (userinfoUnValied == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not an InsetAwareLinearLayout.
      return new ActivityMineBinding((InsetAwareLinearLayout) rootView, emailLayout,
          binding_titleBar, uinfoAdress, uinfoBirthday, uinfoBtnQqLogin, uinfoBtnSinaLogin,
          uinfoBtnWeixinLogin, uinfoEducation, uinfoEmail, uinfoLogout, uinfoMotifyPwd, uinfoNick,
          uinfoPhone, uinfoSign, userinfoAvatar, userinfoLine, userinfoRealname, userinfoSex,
          userinfoUnValied);
    }
    // Example: if every view up to uinfo_nick is found but uinfo_phone is not, id still holds
    // R.id.uinfo_phone, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps every field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
