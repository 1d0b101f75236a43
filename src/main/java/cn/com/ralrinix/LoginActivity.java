/*
 * Runs the sign-in screen: password login, phone verification-code login, and Sina, QQ and Weixin
 * logins, each gated on the agreement checkbox. onClick dispatches taps to the loginWith methods.
 * Their requests go through UserService or a third-party helper and report back through small
 * callback classes that call methods here again. The cached-session paths end in onLoginSuccess,
 * which stores the user, notifies the web bridge and finishes. finish then returns RESULT_OK
 * whenever a stored user exists. context and accountApi are set in onCreate and must exist before
 * any click or callback uses them.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.util.account.AccountManager;
import cn.com.obrafen.util.sina.SessionChecker;
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebridge;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.ralrinix.helper.CardActions;
import cn.com.ralrinix.helper.QqAuthManager;
import cn.com.ralrinix.helper.WeixinLogin;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 登录页面
 *
 */
public class LoginActivity extends SlateBaseActivity implements
        View.OnClickListener {

    public static Class<LoginActivity> getActivityClass() {
        return LoginActivity.class;
    }

    /**
     * Indicator lines under the phone and account tabs; the two tab branches of onClick show one
     * and hide the other.
     */
    private View phoneClickLine, accountClickLine;

    /**
     * 关闭
     */
    private ImageView closeImage;

    /**
     * 验证码/密码输入框的布局
     */
    private View passwordLayout, identifyingCodeLayout;

    /**
     * 两个登录方式的tab
     */
    private TextView accountLoginTab, phoneLoginTab;

    /**
     * Tap target that requests a verification code; the login_verify_get branch of onClick handles
     * it.
     */
    TextView verifyGetText;
    /**
     * 用户输入框
     */
    private EditText accountEdit, passwordEdit, identifyingCodeEdit;

    /**
     * 登录按钮
     */
    private Button loginButton;
    /**
     * 微博登录
     */
    private ImageView sinaLoginIcon;
    /**
     * QQ登录
     */
    private ImageView qqLoginIcon;
    /**
     * 微信登录
     */
    private ImageView weixinLoginIcon;
    /**
     * 注册
     */
    private TextView registerText;
    /**
     * 忘记密码
     */
    private TextView forgetPwdText;
    // 输入框抖动动画
    private Animation shakeAnim;

    /**
     * 用户协议
     */
    private TextView agreementText;

    /**
     * Must be checked before any of the four login buttons proceeds; the leading phrase of the
     * agreement text also toggles it.
     */
    private CheckBox agreeCheckBox;

    /**
     * Obtained in onCreate; it carries password login, code login, open login, avatar upload,
     * profile sync and verification-code requests.
     */
    private UserService accountApi;
    /**
     * Recreated on each Sina login tap; its callback later calls loginWithStoredToken.
     */
    private SessionChecker authHelper;
    /**
     * 登录方式：账号密码登录：1，手机号验证码登录：2
     */
    private int loginMode = 2;
    /**
     * 标识登陆来源
     */
    private int loginKey;
    /**
     * Text received from an ACTION_SEND intent; stays empty unless parseShareIntent finds
     * EXTRA_TEXT.
     */
    private String shareText = "";
    /**
     * Set to this in onCreate; the spans, intents and helpers read it, so it is null before
     * onCreate.
     */
    Context context;
    /**
     * Set true only when a share intent arrived and a stored user existed, so the share was
     * already started in onCreate.
     */
    boolean fromShare = false;
    /**
     * Guards sendVerifyCode against repeated taps; it is cleared as soon as a code request starts.
     */
    boolean canSendCode = true;

    /**
     * Must run after setContentView because it looks up every view. It registers this activity as
     * the click listener for each tappable part, and onClick then tells them apart by view id.
     */
    private void initViews() {
        shakeAnim = AnimationUtils.loadAnimation(this, ResourceIds.Anim.shake);
        forgetPwdText = (TextView) findViewById(ResourceIds.Id.login_forget_pwd);
        registerText = (TextView) findViewById(ResourceIds.Id.login_registers);
        verifyGetText = (TextView) findViewById(ResourceIds.Id.login_verify_get);
        phoneLoginTab = (TextView) findViewById(ResourceIds.Id.phone_login);
        accountLoginTab = (TextView) findViewById(ResourceIds.Id.account_login);
        phoneClickLine = findViewById(ResourceIds.Id.phone_click_line);
        accountClickLine = findViewById(ResourceIds.Id.account_click_line);
        agreementText = (TextView) findViewById(ResourceIds.Id.login_agreement_tv);
        agreeCheckBox = (CheckBox) findViewById(ResourceIds.Id.login_checkbox);

        identifyingCodeLayout = findViewById(ResourceIds.Id.relativelayout_identifying_code);
        passwordLayout = findViewById(ResourceIds.Id.relativelayout_password);

        accountEdit = (EditText) findViewById(ResourceIds.Id.login_account);
        loginButton = (Button) findViewById(ResourceIds.Id.login_btn_login);
        sinaLoginIcon = (ImageView) findViewById(ResourceIds.Id.login_btn_sina_login);
        qqLoginIcon = (ImageView) findViewById(ResourceIds.Id.login_btn_qq_login);
        weixinLoginIcon = (ImageView) findViewById(ResourceIds.Id.login_btn_weixin_login);
        closeImage = (ImageView) findViewById(ResourceIds.Id.login_img_close);

        passwordEdit = (EditText) findViewById(ResourceIds.Id.login_password);
        identifyingCodeEdit = (EditText) findViewById(ResourceIds.Id.login_identifying_code);
        // 这两个应用以邮箱作为账号，并隐藏QQ登录
        if (SlateApplication.appId == 37
                || SlateApplication.appId == 18) {
            accountEdit.setHint(ResourceIds.StringRes.email);
            // INVISIBLE rather than GONE keeps the icon's space, so the other login icons stay in
            // place.
            qqLoginIcon.setVisibility(View.INVISIBLE);
        }

        closeImage.setOnClickListener(this);
        findViewById(ResourceIds.Id.login_img_clear).setOnClickListener(this);
        findViewById(ResourceIds.Id.login_img_forget).setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        sinaLoginIcon.setOnClickListener(this);
        qqLoginIcon.setOnClickListener(this);
        weixinLoginIcon.setOnClickListener(this);
        phoneLoginTab.setOnClickListener(this);
        accountLoginTab.setOnClickListener(this);
        phoneClickLine.setOnClickListener(this);
        accountClickLine.setOnClickListener(this);
        verifyGetText.setOnClickListener(this);
        // Runs after agreementText is looked up, which it needs.
        setupAgreementText();

    }

    /**
     * Styles fixed character ranges of the hard-coded sentence. [0,7) covers 我已阅读并同意 and toggles
     * the checkbox. [16,20) covers 用户协议 and [23,27) covers 隐私声明, each coloured, underlined and
     * clickable. For example, 用 sits at index 16 because it follows 15 characters (indices 0 to
     * 14) and a space at 15. Any change to the sentence means recounting these offsets.
     */
    private void setupAgreementText() {
        final String rawText = "我已阅读并同意iweekly的 用户协议 和 隐私声明";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(rawText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4582D7"));
        stringBuilder.setSpan(foregroundColorSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4582D7")), 23, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new UnderlineSpan(), 16, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new UnderlineSpan(), 23, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new UserAgreementSpan(), 16, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new PrivacyPolicySpan(), 23, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new CheckToggleSpan(), 0, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the spans
        // are drawn but never clicked.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(stringBuilder);
        // Alpha 00 makes the tap highlight fully transparent.
        agreementText.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    /**
     * 同意用户协议的勾选按钮
     */
    private class CheckToggleSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
        }

        /**
         * Left empty so the default ClickableSpan link styling is not applied; the leading phrase
         * keeps the normal text look.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * iweekly用户协议
     */
    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Opens the remote agreement URL when a network is available, otherwise the URL of the
            // locally cached copy from CacheFileUtil.
            if (ToastUtils.isNetworkAvailable(context)) {
                EntryNavigator.openUrl(context, RequestUrls.getAgreementUrl(), "");
            } else {
                EntryNavigator.openUrl(context, CacheFileUtil.getAgreementUrl(context), "");
            }
        }

        /**
         * Empty, so colour and underline come only from the spans set in setupAgreementText.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    /**
     * Makes the same online or offline choice as UserAgreementSpan, using the privacy statement
     * URLs.
     */
    private class PrivacyPolicySpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (ToastUtils.isNetworkAvailable(context)) {
                EntryNavigator.openUrl(context, RequestUrls.getPrivacyUrl(), "");
            } else {
                EntryNavigator.openUrl(context, CacheFileUtil.getPrivacyUrl(context), "");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    public LoginActivity() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public String getActivityName() {
        return LoginActivity.class.getName();
    }

    @Override
    public void finish() {
        // Any stored login user, whether just saved by onLoginSuccess or present from before,
        // makes the result RESULT_OK; otherwise the result keeps its default. The close icon, the
        // back key and closeAfterLogin all come through here.
        LoginData user = UserStorage.getLoginUser(this);
        if (user != null) {
            setResult(RESULT_OK);
        }
        super.finish();
        // Called right after super.finish() so the close animation replaces the default
        // transition.
        overridePendingTransition(ResourceIds.Anim.activity_close_enter, ResourceIds.Anim.activity_close_exit);
    }

    /**
     * 获取分享内容输入
     */
    public boolean parseShareIntent() {
        // Returns true only for an ACTION_SEND intent whose EXTRA_TEXT is non-empty. login_key is
        // read whenever extras exist and is 0 when absent. An ACTION_SEND with empty text calls
        // finish() and then returns false.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            loginKey = bundle.getInt("login_key");
            String action = intent.getAction();
            // 分享传递的文字
            if (action != null) {
                if (action.equals(Intent.ACTION_SEND)
                        && bundle.containsKey(Intent.EXTRA_TEXT)) {
                    shareText = bundle.getString(Intent.EXTRA_TEXT);
                    if (!TextUtils.isEmpty(shareText)) {
                        return true;
                    } else {
                        finish();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the loading indicator before asking AccountManager for the user info; LoginCallback2
     * receives the result.
     */
    public void fetchSessionAndLogin() {
        showLoading(true);
        AccountManager.getInstance(context).fetchUserInfo(new LoginCallback2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 with RESULT_OK is passed to the QQ auth manager; super still
        // runs for every result.
        if (requestCode == 11101) {
            if (resultCode == Activity.RESULT_OK) {
                QqAuthManager.getInstance(context).handleLoginResult(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // All three inputs are read up front, with empty strings when a field is missing, so every
        // branch below can use them.
        String account = accountEdit != null ? accountEdit.getText().toString()
                : "";
        String password = passwordEdit != null ? passwordEdit.getText()
                .toString() : "";
        String identifyingCode = identifyingCodeEdit != null ? identifyingCodeEdit
                .getText().toString() : "";

        if (v.getId() == ResourceIds.Id.login_img_clear) {
            if (accountEdit != null) {
                accountEdit.setText("");
            }
        } else if (v.getId() == ResourceIds.Id.login_img_forget) {
            if (passwordEdit != null) {
                passwordEdit.setText("");
            }
        } else if (v.getId() == ResourceIds.Id.login_forget_pwd) {
            startActivity(new Intent(context, ForgetPwdActivity.class));
        } else if (v.getId() == ResourceIds.Id.login_img_close) {
            finish();
        } else if (v.getId() == ResourceIds.Id.login_registers) {
            startActivity(new Intent(context, RegisterActivity.class));
        } else if (v.getId() == ResourceIds.Id.login_btn_login) {
            // Each login entry repeats this agreement check and stops with a toast before any
            // request is made.
            if (!agreeCheckBox.isChecked()) {
                showToast("请阅读并同意iWeekly的用户协议和隐私声明");
                return;
            }
            // Mode 1 needs both account and password to pass; the && skips the password check when
            // the account fails. Mode 2 checks only the account here and leaves the code to
            // loginWithCode.
            if (loginMode == 1) {
                if (AppUtils.checkTextOrAnimate(account, accountEdit,
                        shakeAnim)
                        && AppUtils.checkTextOrAnimate(password, passwordEdit,
                        shakeAnim)) {
                    loginWithPassword(account, password);
                }
            } else if (loginMode == 2) {
                if (AppUtils
                        .checkTextOrAnimate(account, accountEdit, shakeAnim))
                    loginWithCode(account, identifyingCode);
            }

        } else if (v.getId() == ResourceIds.Id.login_btn_sina_login) {
            if (!agreeCheckBox.isChecked()) {
                showToast("请阅读并同意iWeekly的用户协议和隐私声明");
                return;
            }
            loginWithSina();
        } else if (v.getId() == ResourceIds.Id.login_btn_qq_login) {
            if (!agreeCheckBox.isChecked()) {
                showToast("请阅读并同意iWeekly的用户协议和隐私声明");
                return;
            }
            loginWithQq();
        } else if (v.getId() == ResourceIds.Id.login_btn_weixin_login) {
            if (!agreeCheckBox.isChecked()) {
                showToast("请阅读并同意iWeekly的用户协议和隐私声明");
                return;
            }
            loginWithWeixin();
        } else if (v.getId() == ResourceIds.Id.phone_login) {
            // Switching tabs swaps which input layout is visible, moves the indicator line and
            // sets loginMode, which the login branch reads.
            phoneClickLine.setVisibility(View.VISIBLE);
            accountClickLine.setVisibility(View.INVISIBLE);
            passwordLayout.setVisibility(View.INVISIBLE);
            identifyingCodeLayout.setVisibility(View.VISIBLE);
            loginMode = 2;
            accountEdit.setHint(ResourceIds.StringRes.phone_number);
        } else if (v.getId() == ResourceIds.Id.account_login) {
            phoneClickLine.setVisibility(View.INVISIBLE);
            accountClickLine.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            identifyingCodeLayout.setVisibility(View.INVISIBLE);
            loginMode = 1;
            accountEdit.setHint(ResourceIds.StringRes.phone_or_email_number);
        } else if (v.getId() == ResourceIds.Id.login_verify_get) {
            // The code request is sent only for a number accepted by AppUtils.checkPhone.
            if (AppUtils.checkPhone(this, account)) {
                sendVerifyCode(account);
            } else {
                showToastRes(ResourceIds.StringRes.get_account_error);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before initViews and any click handler run, since they read it.
        context = this;
        accountApi = UserService.getInstance(this);
        setContentView(ResourceIds.Layout.activity_new_login);
        // A share intent with a stored user starts the share right away; without a stored user the
        // login screen shows as usual.
        if (parseShareIntent()) {
            LoginData user = UserStorage.getLoginUser(this);
            if (user != null) {
                CardActions.share(this, shareText, false);
                fromShare = true;
            }
        }
        initViews();
        // new Handler() here is bound to the main thread; FinishRunnable receives this activity
        // and runs 500 ms later.
        new Handler().postDelayed(new FinishRunnable(this), 500L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is consumed and routed to finish(), so the
        // result and close animation match the close icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 提交第三方登录的用户信息
     */
    public void saveUserInfo(LoginData user, int mode) {
        // Sends a third-party account to the server with an empty second argument and the given
        // mode. loginWithCachedAccount passes mode 2, and ProfileCallback handles the reply with
        // the same user.
        accountApi.openLogin(user, "", mode, new ProfileCallback(this, user));
    }

    /**
     * 发送头像
     */
    protected void uploadAvatar(LoginData user, String avatar) {
        // Does nothing for a null user or an empty path, and a path to a missing file shows a
        // toast instead of uploading. On success, AvatarUploadCallback calls syncUserProfile with
        // the server's avatar value.
        if (user != null && !TextUtils.isEmpty(avatar)) {
            if (!new File(avatar).exists()) {
                showToastRes(ResourceIds.StringRes.msg_avatar_get_failed);
            } else {
                accountApi.uploadAvatar(avatar, new AvatarUploadCallback(this, user));
            }
        }
    }

    /**
     * 同步用户信息
     */
    public void syncUserProfile(LoginData user, String avatar) {
        // Resends all of the user's profile fields, replacing only the avatar with the given
        // value. UserInfoSyncCallback stores the returned account and token when the status code
        // is 0.
        if (user == null)
            return;

        accountApi.modifyUserInfo(user.getUid(), user.getOpenId(), user.getUserName(), user.getRealName(),
                avatar, user.getEmail(), user.getDesc(), user.getSex(), user.getBirthday(),
                user.getCity(), false, new UserInfoSyncCallback(this));
    }

    void loadUserAvatar(LoginData user) {
        // The shared image loader is given user.getToken() as what to load, and ImageLoadCallback
        // receives the result along with the user.
        SlateApplication.imageLoader.loadImage(user.getToken(),
                new ImageLoadCallback(this, user));
    }

    private void notifyWebLogin(LoginData user) {
        // Builds {"loginStatus":true,"user":{"userId":uid,"userToken":openId}} and passes it as a
        // string to the web bridge listener when one is registered. A JSONException is caught, and
        // whatever keys were added before it are still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("loginStatus", true);
            JSONObject userObj = new JSONObject();
            userObj.put("userId", user.getUid());
            userObj.put("userToken", user.getOpenId());
            object.put("user", userObj);
        } catch (JSONException e) {
        }
        WBWebridge.AsynExecuteCommandListener listener = CommonApplication.asynExecuteCommandListener;
        if (listener != null)
            listener.onCallBack(object.toString());
    }

    /**
     * 用户成功登录后的操作，例如关闭当前页面等
     */
    private void closeAfterLogin(LoginData user) {
        finish();
    }

    protected void onLoginSuccess(LoginData user) {
        // The user is saved before closeAfterLogin calls finish(), which is what lets finish()
        // report RESULT_OK. loginStatusChanged is an application-wide flag set on every success
        // here.
        UserStorage.saveUser(this, user);
        SlateApplication.loginStatusChanged = true;
        showToastRes(ResourceIds.StringRes.msg_login_success);
        notifyWebLogin(user);
        closeAfterLogin(user);
    }

    /**
     * 用户密码检验和发送请求
     */
    protected void loginWithPassword(String account, String password) {
        // The request is sent only when both AppUtils checks pass. An exception from the checks or
        // the call is printed, and the screen stays as it was.
        try {
            if (AppUtils.checkAccount(context, account)
                    && AppUtils.checkPassword(context, password)) {
                accountApi.login(this, account, password,
                        new LoginCallback(this, password, account));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户一键登录密码检验和发送请求
     */
    protected void loginWithCode(String account, String code) {
        // Unlike password login, this shows the loading indicator before the request;
        // AutoLoginCallback receives the account.
        if (AppUtils.checkAccount(context, account)
                && AppUtils.checkVerifyCode(context, code)) {
            showLoading(true);
            accountApi.phoneLogin(this, account, code,
                    new AutoLoginCallback(this, account));
        }
    }

    private void loginWithSina() {
        // A new SessionChecker is made on every tap. A still-valid session skips authorization and
        // goes straight to loginWithStoredToken. The callback registered afterwards calls
        // loginWithStoredToken again on a successful result.
        authHelper = new SessionChecker(context);

        if (authHelper.isSessionValid()) {
            // 如果已经存在有效的授权Token，则从本地获取并且直接进入登录流程
            loginWithStoredToken();
        } else {
            // 如果不存在有效的授权Token，则初始化授权Token并打开授权对话框
            authHelper.authorize();
        }

        authHelper.setCallback(new SessionLoginCallback(this));
    }

    final void loginWithStoredToken() {
        // The AccountManager user id is compared with the stored user's phone. A match logs in
        // from the cache; a missing user, an empty phone or a different value fetches fresh user
        // info. An empty id shows the login-failed toast.
        final String phone = AccountManager.getInstance(context).getUserId();
        if (TextUtils.isEmpty(phone)) {
            // 如果登录失败，toast登录失败的消息
            showToastRes(ResourceIds.StringRes.msg_login_fail);
        } else {
            LoginData user = UserStorage.getLoginUser(this);
            if (user == null || TextUtils.isEmpty(user.getPhone())
                    || !user.getPhone().equals(phone)) {
                fetchSessionAndLogin();
            } else {
                onLoginSuccess(user);
            }
        }
    }

    private void loginWithQq() {
        // The callback is registered before login() is called, so QqLoginCallback is in place for
        // the result.
        final QqAuthManager authManager = QqAuthManager.getInstance(context);
        authManager.setCallback(new QqLoginCallback(this));
        authManager.login();
    }

    final void loginWithCachedAccount() {
        // The QQ openId is matched against the cached user's nickname. If they are equal, login
        // proceeds from storage. Otherwise a new LoginData with both account and nickname set to
        // the openId goes through saveUserInfo with mode 2. An empty openId shows the login-failed
        // toast.
        final LoginData cachedUser = UserStorage.getLoginUser(context);
        final String openId = QqAuthManager.getInstance(context).getOpenId();
        if (TextUtils.isEmpty(openId)) {
            showToastRes(ResourceIds.StringRes.msg_login_fail);
        } else {
            if (cachedUser == null || TextUtils.isEmpty(cachedUser.getNickname())
                    || !cachedUser.getNickname().equals(openId)) {
                LoginData user = new LoginData();
                user.setAccount(openId);
                user.setNickname(openId);
                saveUserInfo(user, 2);
            } else {
                onLoginSuccess(cachedUser);
            }
        }
    }

    private void loginWithWeixin() {
        // getInstance may return null, in which case the tap does nothing; here the callback is
        // attached after login() is called.
        WeixinLogin weixinLogin = WeixinLogin.getInstance(context);
        if (weixinLogin == null)
            return;

        weixinLogin.login();
        weixinLogin.setCallback(new LoginListener(this));
    }

    /**
     * Created for each code request and cancelled in onDestroy, so it stops ticking once the
     * screen is gone.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码CodeCountDownTimer
     */
    protected void sendVerifyCode(String account) {
        // 如果接口没有返回过程中disable此发送验证码按钮
        if (canSendCode) {
            // canSendCode is cleared before the request so further taps are ignored. The timer
            // runs 60000 ms with 1000 ms ticks, which is 60 ticks. The "2" argument goes to
            // getVerifyCode unchanged, and ErrorCallback handles the reply.
            canSendCode = false;
            countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
            countDownTimer.start();
            accountApi.getVerifyCode(account, "2", new ErrorCallback(this));
        }
    }
}
