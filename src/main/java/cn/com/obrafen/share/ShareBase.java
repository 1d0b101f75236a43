package cn.com.obrafen.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.EditText;

import cn.com.drararel.SlateApplication;
import cn.com.obrafen.Resources;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AppConfig;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * One share of an article from a ShareDialog: loadImage fetches the article's picture and then
 * shows the dialog (share); the dialog's items call the shareTo* methods. WeChat gets a web page
 * message, other apps an intent with the text (and the picture when there is one).
 */
public abstract class ShareBase {
    protected final Context context;
    protected final ArticleItem article;
    /** The dialog this share came from: it shows the targets and records what was shared. */
    protected final ShareDialog eventTracker;
    protected final Sharer shareHelper;
    Bitmap bitmap;
    Bitmap defaultBitmap;

    public ShareBase(Context context, ArticleItem article, ShareDialog dialog) {
        this.context = context;
        this.article = article;
        this.eventTracker = dialog;
        this.shareHelper = new Sharer();
    }

    /** Shows the share targets (called once the picture is known). */
    protected abstract void share();

    /** Shares text the user typed or confirmed. */
    protected abstract void shareText(String text);

    public void loadImage(String url) {
        ImageLoadCallback callback = new ImageLoadCallback(this);
        if (TextUtils.isEmpty(url)) callback.onStart();
        else SlateApplication.imageLoader.loadImage(url, callback);
    }

    Bitmap loadDefaultBitmap() {
        return BitmapFactory.decodeResource(context.getResources(), Resources.Drawable2.ic_launcher);
    }

    public void shareToWeixinSession() {
        sendToWeixin(SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToWeixinTimeline() {
        sendToWeixin(SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareToWeixinFavorite() {
        sendToWeixin(SendMessageToWX.Req.WXSceneFavorite);
    }

    private void sendToWeixin(int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = article.getWeburl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = article.getTitle();
        message.description = article.getDesc();
        Bitmap thumb = bitmap != null ? bitmap : defaultBitmap;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createScaledBitmap(thumb, 120, 120, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        WXAPIFactory.createWXAPI(context, AppConfig.APP_ID).sendReq(req);
    }

    public void shareToWeibo() {
        shareWithContent(article.getTitle(), false);
    }

    /** An app picked from the "more" list. */
    public void handleIntent(Intent intent) {
        if (intent != null) shareHelper.shareByIntent(intent, article.getTitle() + " " + article.getWeburl(), null);
    }

    /** "01" for a mail app, "00" for any other. */
    protected String getShareChannel(Intent intent, String packageName) {
        return packageName != null && packageName.contains("mail") ? "01" : "00";
    }

    /** Lets the user edit the text before it is shared (shareText). */
    protected void shareWithContent(String content, boolean withImage) {
        EditText input = new EditText(context);
        input.setText(content);
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new InputDialogClickListener(this, input))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener(this))
                .show();
    }

    /** Starts the share intents. */
    protected class Sharer {
        public void shareWithImage(String text, Bitmap image) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            shareByIntent(intent, text, image);
        }

        public void shareByEmail(Intent intent, String subject, String content, Bitmap image) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareByIntent(intent, content, image);
        }

        public void shareByIntent(Intent intent, String content, Bitmap image) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setType("text/plain");
            if (image != null) {
                String path = android.provider.MediaStore.Images.Media.insertImage(
                        context.getContentResolver(), image, article.getTitle(), null);
                if (path != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(path));
                    intent.setType("image/*");
                }
            }
            if (intent.getPackage() == null) intent = Intent.createChooser(intent, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
