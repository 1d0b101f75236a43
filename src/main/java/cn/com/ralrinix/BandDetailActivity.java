/*
 * Binds a phone number or an e-mail address to the stored login through UserService.bind, using
 * the uid and token read from UserStorage in onCreate. Only BIND_PHONE shows the verify-code row
 * and binds as "phone"; any other type, including a missing extra, binds as "email" with that row
 * hidden. The verify button starts a countdown and asks the server for a code, and the result
 * callbacks receive this screen.
 */
package cn.com.ralrinix;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.account.RequestCode;
import cn.com.ralrinix.account.UserService;

/**
 * Binds a phone number (extra "type" RequestCode.BIND_PHONE, with a verify code) or else an
 * e-mail address to the stored login; on success the screen finishes with RESULT_BAND.
 */
public class BandDetailActivity extends SlateBaseActivity implements View.OnClickListener {
    /**
     * This is the first result code free for app use, so it cannot clash with RESULT_OK or
     * RESULT_CANCELED.
     */
    static final int RESULT_BAND = RESULT_FIRST_USER;
    LoginData loginData;
    TextView verifyButton;
    boolean canGetCode = true;
    private int type;
    private EditText accountInput;
    private EditText verifyInput;
    private BandVerifyCountdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_detail);
        loginData = UserStorage.getLoginData(this);
        type = getIntent().getIntExtra("type", RequestCode.BIND_EMAIL);
        accountInput = findViewById(R.id.forget_phone);
        verifyInput = findViewById(R.id.forget_verify_edit);
        verifyButton = findViewById(R.id.forget_get_verify);
        verifyButton.setOnClickListener(this);
        findViewById(R.id.forget_complete).setOnClickListener(this);
        if (type != RequestCode.BIND_PHONE) {
            findViewById(R.id.layout_verify).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        String account = accountInput.getText().toString().trim();
        if (v == verifyButton) {
            // canGetCode is cleared before the request is made, so taps while it is false neither
            // restart the countdown (60 000 ms in 1000 ms steps) nor ask for another code.
            if (canGetCode) {
                canGetCode = false;
                countdown = new BandVerifyCountdown(this, 60 * 1000, 1000);
                countdown.start();
                UserService.getInstance(this).requestVerifyCode(account, "4", new BandEntryCallback(this));
            }
        } else if (!account.isEmpty()) {
            // An e-mail bind still passes the hidden code field's text. UserService posts the
            // account under the key "phone" or "email", matching the bind type.
            UserService.getInstance(this).bind(loginData.getUid(), loginData.getToken(),
                    type == RequestCode.BIND_PHONE ? "phone" : "email", account,
                    verifyInput.getText().toString().trim(), new BandDetailCallback(this, type, account));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, if the verify button ever started one, before the screen goes away.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }
}
