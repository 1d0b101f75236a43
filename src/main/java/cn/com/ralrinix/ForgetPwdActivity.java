/*
 * Password-reset screen where the user enters an account, a verification code and a new password.
 * onCreate takes an initial phone number from the intent and the shared UserService, then
 * initViews binds the inputs and buttons to onClick. A phone account passes through field checks
 * to resetPassword, which sends the reset with a ForgetPwdSubmitCallback; any other valid account
 * is offered the email route through a confirmation dialog. A verify-code request starts a
 * 60-second countdown and is ignored while canGetCode is false.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drararel.SlateBaseActivity;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.helper.AppUtils;

/**
 * 忘记密码界面
 * 
 */
public class ForgetPwdActivity extends SlateBaseActivity implements OnClickListener {
	private EditText accountInput;
	private EditText verifyInput;
	private EditText passwordInput;
	LinearLayout errorLayout;
	private Animation shakeAnimation;
	TextView verifyButton;
	/**
	 * Guards requestVerifyCode against repeated taps; within this class it is only ever cleared,
	 * in requestVerifyCode.
	 */
	boolean canGetCode = true;
	private UserService forgetService;
	/**
	 * Starts as the intent's phone_number extra but is overwritten with the account input on every
	 * click.
	 */
	private String phoneNumber;
	private CountDownTimer countdownTimer;
	
	/**
	 * Must run after setContentView, since every findViewById here needs the inflated layout.
	 */
	private void initViews(){
		shakeAnimation = AnimationUtils.loadAnimation(this, ResourceIds.Anim.shake);
		accountInput = (EditText)findViewById(ResourceIds.Id.forget_account);
		verifyInput = (EditText)findViewById(ResourceIds.Id.forget_verify);
		passwordInput = (EditText) findViewById(ResourceIds.Id.forget_password);
		errorLayout = (LinearLayout) findViewById(ResourceIds.Id.forget_ifshow);
		accountInput.addTextChangedListener(new InputValidityWatcher(this));
		findViewById(ResourceIds.Id.forget_account_clear).setOnClickListener(this);
		findViewById(ResourceIds.Id.forget_pwd_clear).setOnClickListener(this);
		findViewById(ResourceIds.Id.forget_confirm).setOnClickListener(this);
		verifyButton = (TextView) findViewById(ResourceIds.Id.forget_verify_get);
		findViewById(ResourceIds.Id.forget_close).setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}
	protected void requestVerifyCode() {
		if (canGetCode) {
			canGetCode = false;
			// The countdown runs 60000 ms in total (6 * 10 * 1000), ticking every 1000 ms; it
			// starts before the request is sent.
			countdownTimer = new ForgetPwdCountdown(this,6 * 10 * 1000, 1 * 1000);
			countdownTimer.start();
			// 验证码
			forgetService.requestVerifyCode(phoneNumber, "3", new ForgetPwdResultCallback(this));
		}
	}
	@Override
	public void onClick(View v) {
		// All three fields are read on every click, whichever button was tapped.
		String accountStr = accountInput.getText().toString();
		String verifyStr = verifyInput.getText().toString();
		String pwdStr = passwordInput.getText().toString();
		phoneNumber = accountStr;
		if(v.getId() == ResourceIds.Id.forget_close){
			finish();
		}else if(v.getId() == ResourceIds.Id.forget_account_clear){
			clearText(accountInput);
		}else if(v.getId() == ResourceIds.Id.forget_pwd_clear){
			clearText(passwordInput);
		}else if(v.getId() == ResourceIds.Id.forget_confirm){
			submitReset(phoneNumber, pwdStr, verifyStr);
		}else if(v.getId() == ResourceIds.Id.forget_verify_get){
			requestVerifyCode();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout.activity_forget_pwd);
		Intent intent = getIntent();
		phoneNumber = intent.getStringExtra("phone_number");
		forgetService = UserService.getInstance(this);
		initViews();
	}
	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from reaching this activity after it is destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		super.onDestroy();
	}
	/**
	 * Checks run in order and stop at the first failure: account text present, account format
	 * accepted, then either the phone path or the email dialog. Because of &&, the password field
	 * is checked only after the code field passes.
	 */
	protected void submitReset(String account, String password, String verifyCode) {
		if (AppUtils.checkTextOrAnimate(account, accountInput, shakeAnimation)) {
			if (AppUtils.checkAccount(this, account)) {
				if(AppUtils.checkPhone(this, account)){
					if (AppUtils.checkTextOrAnimate(verifyCode, verifyInput, shakeAnimation)
							&& AppUtils.checkTextOrAnimate(password, passwordInput,shakeAnimation)) {
						// The action value 1 is handed to ForgetPwdSubmitCallback along with the
						// account and password.
						resetPassword(1, account, password, verifyCode);
					}
				}else{
					// A non-phone account gets a dialog whose message is formatted with the
					// account; only the positive button continues, through
					// ForgetEmailDialogListener.
					new AlertDialog.Builder(this)
					.setTitle(ResourceIds.StringRes.find_back_pwd)
					.setMessage(String.format(getString(ResourceIds.StringRes.find_back_pwd1), account))
					.setNegativeButton(ResourceIds.StringRes.cancel, null)
					.setPositiveButton(ResourceIds.StringRes.sure, new ForgetEmailDialogListener(this, account, password))
					.show();
					
				}
			} else {
				showToastRes(ResourceIds.StringRes.msg_login_email_error);
			}
		}
	}
	
	/**
	 * Turns loading on before the service call; nothing in this method turns it off.
	 */
	final void resetPassword(int action, String account, String password, String verifyCode) {
		showLoading(true);
		forgetService.resetPassword(account, verifyCode, password,
		    new ForgetPwdSubmitCallback(this, action, account, password));
	}
	/**
	 * Logs in with the new credentials; ForgetPwdCallback hides loading, saves the session and
	 * finishes this screen on success.
	 */
	protected void requestReset(String account, String password) {
		showLoading(true);
		forgetService.login(this, account, password, new ForgetPwdCallback(this, password, account));
	}
	@Override
	public Activity getActivity() {
		return null;
	}
	@Override
	public String getTitleName() {
		return null;
	}
	
	protected void clearText(EditText editText){
		// A null field is skipped silently.
		if(editText != null){
			editText.setText("");
		}
	}
}
