/*
 * Base for login screens. Subclasses build their UI in init and call login, register or
 * getPassword. Each of these shows a loading dialog and hands the request to the controller. When
 * the controller calls back, the result is reposted onto the handler's thread before any UI is
 * touched. A User entry whose error number is 0 counts as success. Login and register then both go
 * through doLoginSuccess, which stores the credentials, returns an isLogined result and closes the
 * screen.
 */
package cn.com.obrafen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.api.OperateController;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.User;
import cn.com.ralrinix.helper.AppUtils;

/**
 * 用户中心逻辑类
 */
public abstract class CommonLoginActivity extends BaseActivity {
    /**
     * 控制器
     */
    private OperateController controller;
    /**
     * activity上下文
     */
    private Context mContext;
    /**
     * 是否登录
     */
    private static final String KEY_IS_LOGINED = "isLogined";
    /**
     * handler
     */
    private Handler handler = new Handler();
    /**
     * user
     */
    private User user;

    @SuppressWarnings("static-access")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getInstance is reached through the field while it is still null; the call is resolved
        // statically, which is the access warning suppressed above.
        controller = controller.getInstance(mContext);
        // init runs only after the controller is set, so subclasses may call login, register or
        // getPassword from it.
        init();
    }

    @Override
    public void reLoadData() {
    }

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 登录
     * 
     * @param userName
     * @param password
     */
    protected void login(final String userName, final String password) {
        // The dialog is hidden again only inside the posted callback, so it stays up until the
        // controller calls setData.
        showLoadingDialog(true);
        controller.login(userName, password, new FetchEntryListener() {

            @Override
            public void setData(final Entry entry) {
                // setData may arrive on another thread; posting to the handler runs the UI work on
                // the thread that created the activity, which for an activity is the main thread.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showLoadingDialog(false);
                        // A null or non-User entry only dismisses the dialog and shows no message.
                        if (null != entry && entry instanceof User) {
                            user = (User) entry;
                            User.Error error = user.getError();
                            // Error number 0 means success; otherwise the server's description is
                            // shown if present, and the generic login-failure text is shown in
                            // every other case, including a null error.
                            if (null != error && error.getNo() == 0)
                                doLoginSuccess(userName, password,
                                        user.getUid(), user.getToken());
                            else if (null != error && !TextUtils.isEmpty(error.getDesc()))
                                showToast(error.getDesc());
                            else
                                showToast(getResources().getString(
                                        R.string.msg_login_fail));
                        }
                    }
                });
            }
        });
    }

    /**
     * 注册
     * 
     * @param userName
     * @param password
     */
    protected void register(final String userName, final String password) {
        showLoadingDialog(true);
        controller.register(userName, password, new FetchEntryListener() {

            @Override
            public void setData(final Entry entry) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showLoadingDialog(false);
                        if (null != entry && entry instanceof User) {
                            user = (User) entry;
                            User.Error error = user.getError();
                            if (null != error && error.getNo() == 0)
                                doLoginSuccess(userName, password,
                                        user.getUid(), user.getToken());
                            else if (error != null) {
                                // Unlike login, a null error shows nothing here; only a non-null
                                // error with an empty description falls back to the
                                // registration-failure text.
                                if (!TextUtils.isEmpty(error.getDesc())) {
                                    showToast(error.getDesc());
                                } else {
                                    showToast(getResources().getString(
                                            R.string.msg_register_failed));
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 找回密码
     * 
     * @param userName
     */
    protected void getPassword(final String userName) {
        showLoadingDialog(true);
        controller.getPassword(userName, new FetchEntryListener() {

            @Override
            public void setData(final Entry entry) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        showLoadingDialog(false);
                        if (null != entry && entry instanceof User) {
                            User resUser = (User) entry;
                            User.Error error = resUser.getError();
                            if (null != error && error.getNo() == 0) {
                                String msg = getString(R.string.msg_find_pwd_success);
                                // Every literal xx in the success template becomes the user name,
                                // e.g. a template reading "sent for xx" with user name alice
                                // becomes "sent for alice".
                                msg = msg.replace("xx", userName);
                                // Success opens an alert dialog titled with the reset-password
                                // string rather than a toast.
                                AppUtils.showAlert(
                                        mContext,
                                        getString(R.string.reset_password),
                                        msg);
                            } else if (null != error && !TextUtils.isEmpty(error.getDesc())) {
                                showToast(error.getDesc());
                            } else {
                                showToast(getString(R.string.msg_find_pwd_failed));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 登录或注册成功后操作
     * 
     * @param userName
     * @param password
     */
    protected void doLoginSuccess(String userName, String password,
            String uid, String token) {
        // 登录成功保存登录信息
        UserStorage.saveUserLoginInfo(mContext, userName, password, uid, token);
        // An activity that started this one for a result receives RESULT_OK with isLogined set to
        // true.
        Intent intent = new Intent();
        intent.putExtra(KEY_IS_LOGINED, true);
        setResult(RESULT_OK, intent);
        showToast(getString(R.string.msg_login_success));
        finish();
        // Called right after finish so these two animations replace the default closing
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.right_out);
    }
}
