package cn.com.ralrinix.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the image at uri for the column colid, from the given activity.
 */
class ImageUriTask implements Runnable {
    final Uri uri;
    final String colid;
    final Activity activity;

    ImageUriTask(Uri uri, String colid, Activity activity) {
        this.uri = uri;
        this.colid = colid;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).putExtra("colid", colid));
        }
    }
}
