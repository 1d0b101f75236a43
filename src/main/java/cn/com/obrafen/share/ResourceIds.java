package cn.com.obrafen.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import cn.com.obrafen.util.account.AccountManager;

/**
 * The picture and Weibo side of the share dialog: saveBitmap puts a picture into the gallery;
 * shareToWeibo posts the title and content through the Weibo account, which reports its result
 * as a toast.
 */
public class ResourceIds {
    final Context context;

    public ResourceIds(Context context) {
        this.context = context;
    }

    public String saveBitmap(Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
    }

    public void shareToWeibo(String title, String content) {
        AccountManager.getInstance(context).share(title + " " + content, new WeiboShareCallback(this));
    }
}
