/*
 * Shares one article as text. One formatted body, made from the title, description and web URL, is
 * used for Weibo, e-mail and plain intent shares. A text share attaches the loaded bitmap, or the
 * default one when none was loaded. Both bitmap fields are inherited and are filled by image
 * loading before any share runs.
 */
package cn.com.obrafen.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.com.obrafen.Resources;
import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.util.ValueUtils;

public class ArticleShare extends ShareBase {

    public ArticleShare(Context context, ArticleItem article,
            ShareDialog dialog) {
        super(context, article, dialog);
    }

    @Override
    protected void share() {
        this.eventTracker.showDialog(this.bitmap);
    }

    @Override
    protected void shareText(String text) {
        // Uses the article's loaded bitmap if there is one, otherwise the default bitmap, so a
        // text share still carries an image when loading returned nothing.
        Bitmap shareBitmap = this.bitmap != null ? this.bitmap
                : this.defaultBitmap;
        this.shareHelper.shareWithImage(text, shareBitmap);
    }

    /**
     * 分享到微信.
     * 
     */
    @Override
    public void shareToWeixinSession() {
        super.shareToWeixinSession();
    }

    /**
     * 分享到微信.
     * 
     */
    @Override
    public void shareToWeixinTimeline() {
        super.shareToWeixinTimeline();
    }

    private String buildWeixinContent() {
        // Fills the content template with title, description and web URL, in that order; the
        // result is the body sent on every channel in this class.
        String share = ValueUtils.formatString(context, Resources.String.share_wp_content, article.getTitle(), article.getDesc(), article.getWeburl());
        return share;
    }

    private String buildEmailSubject() {
        String emailTitle = ValueUtils.formatString(context, Resources.String.share_by_email_title, context.getString(Resources.String.app_name));
        return emailTitle;
    }

    @Override
    public void shareToWeibo() {
        // Concatenating with the empty string turns the article id into the String the tracker
        // expects.
        this.eventTracker.shareToWeibo("" + article.getArticleId(), article.getTagName());
        shareWithContent(buildWeixinContent(), false);
    }

    @Override
    public void handleIntent(Intent nextIntent) {
        // An intent with no target package is ignored, because the channel lookup below is keyed
        // on the package name.
        if (nextIntent != null
                && !TextUtils.isEmpty(nextIntent.getPackage())) {
            // 再解析看是邮件还是普通分享
            String id = getShareChannel(nextIntent, nextIntent.getPackage());
            // Channel "01" goes to e-mail with a subject built from the app name and is also
            // tracked; any other channel gets the same body through a plain intent with no extra
            // tracking.
            if (id.equals("01")) {
                this.shareHelper.shareByEmail(nextIntent, buildEmailSubject(),
                        buildWeixinContent(), null);
                this.eventTracker.shareToWeixin("" + article.getArticleId(),
                        article.getTagName());

            } else {
                this.shareHelper.shareByIntent(nextIntent, buildWeixinContent(), null);
            }
        }
    }
}
