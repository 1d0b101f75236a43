/*
 * Shows a full-screen dialog as soon as it is constructed, with one button to resend the
 * verification mail to the given address and one to change the address. Both buttons call the
 * hosting UserInfoActivity with RequestCode.VERIFY_EMAIL and then cancel the dialog, so the
 * context must be that activity or the cast throws.
 */
package cn.com.ralrinix.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import cn.com.ralrinix.ResourceIds;
import cn.com.ralrinix.UserInfoActivity;
import cn.com.ralrinix.account.RequestCode;

public class ValEmailDialog implements View.OnClickListener{
    private Context context;
    private Window window;
    private Dialog dialog;
    private String email;
    public ValEmailDialog(Context context, String email) {
        this.context = context;
        this.email = email;
        setupDialog();
    }
    
    private void setupDialog() {
        dialog = new Dialog(context, ResourceIds.StyleRes.CustomDialog);
        // The dialog is shown first, and its content and size are then set on the window of the
        // already visible dialog.
        dialog.show();
        // Both a touch outside the dialog and the back key cancel it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        window = dialog.getWindow();
        window.setContentView(ResourceIds.Layout.dialog_val_email);
        Window dialogWindow = dialog.getWindow();
        // MATCH_PARENT in both dimensions makes the dialog window fill the screen.
        dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        window.findViewById(ResourceIds.Id.send_email_again).setOnClickListener(this);
        window.findViewById(ResourceIds.Id.change_email).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.send_email_again) {
            ((UserInfoActivity)context).sendVerifyEmail(email, RequestCode.VERIFY_EMAIL);
        }
        else if (v.getId() == ResourceIds.Id.change_email){
            ((UserInfoActivity)context).changeEmail(RequestCode.VERIFY_EMAIL);
        }
        // Reached after either button's action, so every click closes the dialog.
        dialog.cancel();
    }
}
