/*
 * Dialog button listener that reads the text typed into a field and passes it to the share
 * handler's text share.
 */
package cn.com.obrafen.share;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import cn.com.obrafen.Resources;
import cn.com.drararel.util.ToastUtils;

class InputDialogClickListener implements DialogInterface.OnClickListener {
    final ShareBase shareBase;
    final EditText editText;

    InputDialogClickListener(ShareBase shareBase, EditText editText) {
        this.shareBase = shareBase;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = this.editText.getText().toString();
        // Empty input shows the enter-content toast and returns before both the dismiss and the
        // share, so no text share starts without content.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this.shareBase.context,
                    Resources.String.enter_content);
            return;
        }

        // The dialog is closed before the share starts, so any screen opened by the share is not
        // covered by the input dialog.
        if (null != dialog) {
            dialog.dismiss();
        }
        this.shareBase.shareText(text);
    }
}
