/*
 * Share dialog for sharing an article as an image. QQ and e-mail shares go through the shared read
 * helper with the given context. Weibo and saving to the album only log analytics events, and the
 * Weixin callback does nothing.
 */
package cn.com.obrafen.share;

import android.content.Context;

import cn.com.obrafen.util.AnalyticsEvents;
import cn.com.obrafen.util.ReadUtil;

final class ImageShareDialog extends ShareDialog {
    /**
     * Kept apart from the dialog's own context and passed to every helper and analytics call.
     */
    final Context shareContext;

    ImageShareDialog(Context context, Context shareContext) {
        super(context);
        this.shareContext = shareContext;
    }

    @Override
    public void shareToWeixin(String title, String message) {
    }

    @Override
    public void shareToQq(String title, String message) {
        ReadUtil.shareToQq(this.shareContext, title, message);
    }

    @Override
    public void shareToWeibo(String title, String message) {
        AnalyticsEvents.logShareToSina(this.shareContext);
    }

    @Override
    public void shareToEmail(String title, String message) {
        ReadUtil.shareToEmail(this.shareContext, title, message);
    }

    @Override
    public void onPictureSaved() {
        AnalyticsEvents.logSaveToImageAlbum(this.shareContext);
    }
}
