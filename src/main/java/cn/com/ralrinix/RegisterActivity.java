/*
 * Account registration screen. onCreate inflates the layout, gets the UserService and wires the
 * views. onClick checks the agreement box, the account and the password, plus a verification code
 * for phone accounts, before calling registerAccount. Requesting a code starts a 60-second
 * VerifyCodeTimer and is gated by canRequestCode. The register request uses a RegisterWA callback,
 * onRegisterSuccess logs the new user in, and onDestroy cancels any running timer.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.ralrinix.helper.CardActions;
import cn.com.ralrinix.helper.UserDataManager;

/**
 * 注册
 */
public class RegisterActivity extends SlateBaseActivity
    implements View.OnClickListener {

  private Context context;
  private UserService userService;
  /**
   * Gate for requestVerifyCode; this class only ever sets it to false, and it is package-visible.
   */
  boolean canRequestCode = true;
  private VerifyCodeTimer verifyTimer;
  private CheckBox agreementCheckBox;

  private Animation shakeAnimation;
  private EditText accountInput;
  private EditText passwordInput;
  TextView weakStrengthView;
  TextView midStrengthView;
  TextView highStrengthView;

  private EditText verifyInput;
  TextView verifyGetView;

  private void setupAgreementText() {
    String txt = "我已阅读并同意iweekly的 用户协议 和 隐私声明";
    SpannableStringBuilder style = new SpannableStringBuilder(txt);
    style.setSpan(new ForegroundColorSpan(Color.parseColor("#4582D7")), 16, 20,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new ForegroundColorSpan(Color.parseColor("#4582D7")), 23, 27,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new UnderlineSpan(), 16, 20,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new UnderlineSpan(), 23, 27,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new UserAgreementSpan(), 16, 20,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new PrivacyPolicySpan(), 23, 27,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    style.setSpan(new AgreementToggleSpan(), 0, 7,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text is
    // inert.
    agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    agreementView.setText(style);
    // The alpha 00 makes the tap highlight fully transparent.
    agreementView.setHighlightColor(Color.parseColor("#00ffffff"));
  }

  /**
   * Tapping the leading phrase toggles the checkbox, so that text acts as its label.
   */
  private class AgreementToggleSpan extends ClickableSpan {

    @Override
    public void onClick(View widget) {
      agreementCheckBox.setChecked(
          !agreementCheckBox.isChecked());
    }

    /**
     * Left empty so the phrase is drawn as plain text, with no link colour or underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
      // 不调用父类方法
    }
  }

  /**
   * Opens the user agreement, using the remote URL when a network is available and the cached copy
   * otherwise.
   */
  private class UserAgreementSpan extends ClickableSpan { // 可点击的蓝色文字

    /**
     * Empty so ClickableSpan adds no link styling of its own; the colour and underline come from
     * the separate spans.
     */
    public void updateDrawState(TextPaint ds) {

    }

    @Override
    public void onClick(View widget) {
      if (ToastUtils.isNetworkAvailable(context)) {
        EntryNavigator.openUrl(context, RequestUrls.getAgreementUrl(), "");
      } else {
        EntryNavigator.openUrl(context,
            CacheFileUtil.getAgreementUrl(context), "");
      }
    }
  }

  /**
   * Works like UserAgreementSpan but for the privacy statement: remote URL when online, cached
   * copy otherwise.
   */
  private class PrivacyPolicySpan extends ClickableSpan { // 可点击的蓝色文字

    public void updateDrawState(TextPaint ds) {

    }

    @Override
    public void onClick(View widget) {
      if (ToastUtils.isNetworkAvailable(context)) {
        EntryNavigator.openUrl(context, RequestUrls.getPrivacyUrl(),
            "");
      } else {
        EntryNavigator.openUrl(context,
            CacheFileUtil.getPrivacyUrl(context), "");
      }
    }
  }

  /**
   * Must run after setContentView because every view is looked up by id. setupAgreementText comes
   * last because it needs agreementView and agreementCheckBox assigned.
   */
  private void initViews() {
    shakeAnimation = AnimationUtils.loadAnimation(this,
        ResourceIds.Anim.shake);
    findViewById(ResourceIds.Id.register_close).setOnClickListener(this);
    accountInput = (EditText) findViewById(ResourceIds.Id.register_account);
    passwordInput = (EditText) findViewById(
        ResourceIds.Id.register_password);

    weakStrengthView = (TextView) findViewById(
        ResourceIds.Id.register_weak);
    midStrengthView = (TextView) findViewById(ResourceIds.Id.register_mid);
    highStrengthView = (TextView) findViewById(ResourceIds.Id.register_high);
    agreementView = (TextView) findViewById(
        ResourceIds.Id.login_agreement_tv);

    agreementCheckBox = findViewById(ResourceIds.Id.login_checkbox);

    passwordInput
        .addTextChangedListener(new PasswordStrengthWatcher(this));

    verifyInput = findViewById(ResourceIds.Id.register_verify);
    verifyGetView = findViewById(
        ResourceIds.Id.register_verify_get);
    verifyGetView.setOnClickListener(this);

    findViewById(ResourceIds.Id.register_account_clear)
        .setOnClickListener(this);
    findViewById(ResourceIds.Id.register_nickname_clear)
        .setOnClickListener(this);
    findViewById(ResourceIds.Id.register_pwd_clear)
        .setOnClickListener(this);
    findViewById(ResourceIds.Id.register).setOnClickListener(this);

    setupAgreementText();
  }

  @Override
  public void onClick(View v) {
    String account = accountInput.getText().toString();
    String pwd = passwordInput.getText().toString();
    // A null verifyInput falls back to an empty code.
    String verify = (verifyInput != null)
        ? verifyInput.getText().toString()
        : "";
    if (v.getId() == ResourceIds.Id.register_close) {
      finish();
    } else if (v.getId() == ResourceIds.Id.register) {
      // Checks run in order and stop at the first failure. The agreement must be ticked, the
      // account valid and the password non-empty (an empty one shakes the field). The password
      // must be 4 to 16 characters, and a code is needed only for phone accounts. Example: "abc"
      // and a 17-character password get password_length_error, while "abcd" passes.
      if (!agreementCheckBox.isChecked()) {
        showMessage("请阅读并同意iWeekly的用户协议和隐私声明");
        return;
      }
      if (AppUtils.checkAccount(this, account)) {
        if (AppUtils.checkTextOrAnimate(pwd, passwordInput, shakeAnimation)) {
          if (pwd.length() > 3 && pwd.length() < 17) {
            // Phone accounts send the account as the phone along with the entered code. Other
            // accounts register with a null phone and code.
            if (AppUtils.checkPhone(this, account)) {
              if (AppUtils.checkTextOrAnimate(verify, verifyInput, shakeAnimation)) {
                registerAccount(account, "", pwd, account, verify);
              }
            } else {
              registerAccount(account, "", pwd, null, null);
            }
          } else {
            showMessage(ResourceIds.StringRes.password_length_error);
          }
        }
      } else {
        showMessage(ResourceIds.StringRes.get_account_error);
      }
    } else if (v.getId() == ResourceIds.Id.register_verify_get) {
      if (AppUtils.checkPhone(this, account)) {
        requestVerifyCode(account);
      } else {
        showMessage(ResourceIds.StringRes.get_account_error);
      }
    } else if (v.getId() == ResourceIds.Id.register_account_clear) {
      accountInput.setText("");
    } else if (v.getId() == ResourceIds.Id.register_pwd_clear) {
      passwordInput.setText("");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept for the agreement spans, which open URLs with it when tapped.
    context = this;
    setContentView(ResourceIds.Layout.activity_register);
    userService = UserService.getInstance(this);
    initViews();
  }

  protected void requestVerifyCode(final String phone) {
    // Clearing the flag before starting makes repeat taps do nothing. The timer runs 60 000 ms in
    // 1 000 ms steps, which is 60 ticks.
    if (canRequestCode) {
      canRequestCode = false;
      // 60 秒倒计时，每秒一次
      verifyTimer = new VerifyCodeTimer(this, 60 * 1000L, 1000L);
      verifyTimer.start();
      userService.getVerifyCode(phone, "1",
          new RegisterCTA(this));
    }

  }

  private TextView agreementView;

  /**
   * When highlighted, the colour is picked by view id: weak is red, mid is yellow and high is the
   * green resource; any other id is left unchanged. With highlight off, any view is reset to the
   * gray line colour.
   */
  void updateStrengthView(TextView textView, boolean highlight) {
    if (highlight) {
      if (textView.getId() == ResourceIds.Id.register_weak) {
        textView.setBackgroundColor(getResources()
            .getColor(ResourceIds.Color2.red));
      } else if (textView.getId() == ResourceIds.Id.register_mid) {
        textView.setBackgroundColor(getResources()
            .getColor(ResourceIds.Color2.yellow));
      } else if (textView.getId() == ResourceIds.Id.register_high) {
        textView.setBackgroundColor(getResources()
            .getColor(ResourceIds.Color2.my_coin_green_color));
      }
    } else {
      textView.setBackgroundColor(getResources()
          .getColor(ResourceIds.Color2.gray_line));
    }
  }

  protected void registerAccount(final String account, String nickName,
      String pwd, String phone, String code) {
    // Loading is switched on before the request, and the result arrives through RegisterWA, which
    // gets the account and password. The account is passed both as the first and the fifth
    // argument.
    setLoading(true);
    userService.register(account, pwd, code, phone,
        account, new RegisterWA(this, account, pwd));

  }

  /**
   * Shows the success message, re-initialises UserDataManager and sets loginStateChanged, then
   * logs in through CardActions.doLogin with the password from loginData.
   */
  protected void onRegisterSuccess(LoginData loginData) {
    showMessage(ResourceIds.StringRes.msg_register_success);
    UserDataManager.getInstance(this).initialize();
    SlateApplication.loginStateChanged = true;
    CardActions.doLogin(this, 1, null,
        loginData.getPassword(), 1);
  }

  @Override
  public Activity getActivity() {
    return null;
  }

  @Override
  public String getActivityName() {
    return null;
  }

  @Override
  protected void onDestroy() {
    // verifyTimer stays null if no code was ever requested, hence the check.
    if (verifyTimer != null) {
      verifyTimer.cancel();
    }
    super.onDestroy();
  }
}
