/*
 * Share dialog for sharing an article as text. Weixin, QQ, Weibo and e-mail each go to the
 * matching read helper with the stored context, title and message. The picture-saved callback does
 * nothing, since a text share has no image to save.
 */
package cn.com.obrafen.share;

import android.content.Context;

import cn.com.obrafen.util.ReadUtil;

final class TextShareDialog extends ShareDialog {
    /**
     * Context passed to every helper call, kept apart from the context the dialog was built with.
     */
    final Context shareContext;

    TextShareDialog(Context context, Context shareContext) {
        super(context);
        this.shareContext = shareContext;
    }

    @Override
    public void shareToWeixin(String title, String message) {
        ReadUtil.shareToWeixin(this.shareContext, title, message);
    }

    @Override
    public void shareToQq(String title, String message) {
        ReadUtil.shareToQq(this.shareContext, title, message);
    }

    @Override
    public void shareToWeibo(String title, String message) {
        ReadUtil.shareToWeibo(this.shareContext, title, message);
    }

    @Override
    public void shareToEmail(String title, String message) {
        ReadUtil.shareToEmail(this.shareContext, title, message);
    }

    @Override
    public void onPictureSaved() {
    }
}
