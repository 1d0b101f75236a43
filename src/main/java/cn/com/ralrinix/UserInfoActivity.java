package cn.com.ralrinix;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.account.RequestCode;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.widget.EditProfileDialog;

/**
 * The signed-in user's profile: the stored login data, edited through EditProfileDialog and saved
 * to the server; binds accounts and e-mail through UserService.
 */
public class UserInfoActivity extends SlateBaseActivity {
    Context context = this;
    LoginData loginData;
    /** Any message shows loginData again. */
    final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        showUserInfo();
        return true;
    });
    private TextView realNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        loginData = UserStorage.getLoginData(this);
        realNameView = findViewById(R.id.userinfo_realname);
        realNameView.setOnClickListener(v -> new EditProfileDialog(this, 3));
        showUserInfo();
    }

    void showUserInfo() {
        realNameView.setText(loginData.getRealName());
    }

    /** Sets the avatar url on data, which becomes the shown login data; saved unless fromCache. */
    void applyAvatar(LoginData data, String uid, String avatar, boolean fromCache) {
        data.setUid(uid);
        data.setAvatar(avatar);
        loginData = data;
        if (!fromCache) {
            UserStorage.saveLoginData(this, data);
        }
        handler.sendEmptyMessage(1);
    }

    /** Binds id as the account type of action (a RequestCode); e-mail codes bind it as e-mail. */
    void bindAccount(String id, int action) {
        String type = action == RequestCode.BIND_WEIBO ? "weibo" : action == RequestCode.BIND_QQ ? "qq"
                : action == RequestCode.BIND_WECHAT ? "weixin" : "email";
        setLoading(true);
        UserService.getInstance(this).bind(loginData.getUid(), loginData.getToken(), type, id,
                new BandResultCallback(this, action));
    }

    public void sendVerifyEmail(String email, int action) {
        bindAccount(email, action);
    }

    /** Asks for another e-mail address and sends the verify mail to it. */
    public void changeEmail(int action) {
        EditText input = new EditText(this);
        input.setText(loginData.getEmail());
        new AlertDialog.Builder(this).setView(input)
                .setPositiveButton(android.R.string.ok,
                        (d, w) -> sendVerifyEmail(input.getText().toString().trim(), action))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Saves info on the server; receive only copies the login type back and shows a toast. */
    public void modifyUserInfo(LoginData info, String avatar, String email, boolean receive) {
        setLoading(true);
        UserService.getInstance(this).modifyUserInfo(info.getUid(), info.getToken(), info.getNickName(),
                info.getRealName(), avatar, email, info.getDesc(), info.getSex(), info.getBirthday(),
                info.getCity(), false, new UserInfoReceiveCallback(this, receive));
    }
}
