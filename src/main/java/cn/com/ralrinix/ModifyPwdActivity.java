/*
 * Lets a signed-in user change their password. The layout is inflated through a setContentView(-1)
 * sentinel, and the confirm button requires both fields to be non-empty. submitNewPassword then
 * sends the change for the stored user, showing loading first, and ModifyPwdCallback receives the
 * reply. Two icons clear the old and new password fields, and the close icon finishes the
 * activity.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.helper.AppUtils;

/**
 * 修改密码页面
 *
 */
public class ModifyPwdActivity extends SlateBaseActivity implements
        View.OnClickListener {
    private EditText oldPwdEdit, newPwdEdit;
    private ImageView clearImage, forgetImage, closeImage;
    private Button sureButton;
    private UserService accountApi;
    private Animation shakeAnim;
    Context context;

    /**
     * accountApi is built from context, so this must run after onCreate sets context; the -1 path
     * of setContentView keeps that order.
     */
    private void initViews() {
        shakeAnim = AnimationUtils.loadAnimation(this, ResourceIds.Anim.shake);
        accountApi = UserService.getInstance(context);
        oldPwdEdit = (EditText) findViewById(ResourceIds.Id.modify_pwd_old_edit);
        newPwdEdit = (EditText) findViewById(ResourceIds.Id.modify_pwd_new_edit);
        clearImage = (ImageView) findViewById(ResourceIds.Id.modify_pwd_img_clear);
        forgetImage = (ImageView) findViewById(ResourceIds.Id.modify_pwd_img_forget);
        closeImage = (ImageView) findViewById(ResourceIds.Id.modify_pwd_close);
        sureButton = (Button) findViewById(ResourceIds.Id.modify_sure);
        clearImage.setOnClickListener(this);
        forgetImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getActivityName() {
        return ModifyPwdActivity.class.getName();
    }

    /**
     * Tag 1 clears the old password and tag 2 the new one; any other tag does nothing.
     */
    protected void clearInput(int tag) {
        if (tag == 1) {
            if (oldPwdEdit != null) {
                oldPwdEdit.setText("");
            }
        } else if (tag == 2) {
            if (newPwdEdit != null) {
                newPwdEdit.setText("");
            }
        }
    }

    protected void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.modify_pwd_img_clear) {
            clearInput(1);
        } else if (v.getId() == ResourceIds.Id.modify_pwd_img_forget) {
            // The forget icon clears the new-password field.
            clearInput(2);

        } else if (v.getId() == ResourceIds.Id.modify_pwd_close) {
            closeActivity();
        } else if (v.getId() == ResourceIds.Id.modify_sure) {
            if (oldPwdEdit != null && newPwdEdit != null) {
                String oldPwd = oldPwdEdit.getText().toString();
                String newPwd = newPwdEdit.getText().toString();
                // The && skips the new-password check when the old one fails.
                if (AppUtils.checkTextOrAnimate(oldPwd, oldPwdEdit, shakeAnim)
                        && AppUtils.checkTextOrAnimate(newPwd, newPwdEdit, shakeAnim)) {
                    submitNewPassword(oldPwd, newPwd);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // -1 is not a layout id; the override below treats it as a request for modify_pwd_activity
        // followed by initViews.
        setContentView(-1);

    }

    @Override
    public void setContentView(int resId) {
        if (resId == -1) {
            super.setContentView(ResourceIds.Layout.modify_pwd_activity);
            initViews();
        } else {
            // Any other id is passed straight to the superclass without calling initViews.
            super.setContentView(resId);
        }

    }

    protected void submitNewPassword(String oldPwd, String newPwd) {
        // Only the new password goes through checkPassword, and a stored login user is required;
        // otherwise nothing is sent and no loading is shown.
        LoginData user = UserStorage.getLoginUser(context);
        if (AppUtils.checkPassword(context, newPwd)
                && user != null) {
            showLoading(true);
            accountApi.modifyPassword(user.getUid(), user.getOpenId(), user.getAccount(), oldPwd, newPwd, new ModifyPwdCallback(this));
        }
    }

    protected void verifyOldPassword(String oldPwd) {
        // The given value is validated with checkAccount and sent as the first argument of
        // findPassword, with the other two arguments null; FindPwdCallback keeps the value.
        if (AppUtils.checkAccount(context, oldPwd)) {
            showLoading(true);
            accountApi.findPassword(oldPwd, null, null, new FindPwdCallback(this, oldPwd));
        }
    }
}
