package cn.com.obrafen.share;

import android.content.Context;

import cn.com.obrafen.model.ArticleItem;

/** The share of an article's picture: the dialog shows once the picture is loaded. */
public class ImageShare extends ShareBase {

    public ImageShare(Context context, ArticleItem article, ShareDialog dialog) {
        super(context, article, dialog);
    }

    @Override
    protected void share() {
        eventTracker.showDialog(bitmap);
    }

    @Override
    protected void shareText(String text) {
        shareHelper.shareWithImage(text, bitmap != null ? bitmap : defaultBitmap);
    }
}
