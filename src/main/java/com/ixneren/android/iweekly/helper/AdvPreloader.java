package com.ixneren.android.iweekly.helper;

import android.content.Context;
import android.util.Log;

import cn.com.drararel.SlateApplication;

import com.ixneren.android.iweekly.adv.AdvManager;
import com.ixneren.android.iweekly.bean.Adver;
import com.ixneren.android.iweekly.bean.SourceH;

/**
 * The splash-ad preloader of the older start flow, held by MyApplication.appSettings: it loads
 * the server's ad list and puts the ads' pictures into the image cache, so that the next splash
 * shows them at once.
 */
public class AdvPreloader {

    /** context is the screen that starts the preload; the loading itself needs none. */
    public AdvPreloader(Context context) {
    }

    public void preload() {
        AdvManager.getInstance().load(data -> {
            if (data == null) {
                log("no ad list");
                return;
            }
            for (Adver adver : data.getAdver()) {
                for (SourceH source : adver.getSourceH()) {
                    if (source.getUrl().endsWith(".jpg") || source.getUrl().endsWith(".png")
                            || source.getUrl().endsWith(".jpeg") || source.getUrl().endsWith(".gif")) {
                        SlateApplication.imageLoader.loadImage(source.getUrl(), null);
                    }
                }
            }
        });
    }

    /** Something the screens report (the splash waited its time, the main screen closed). */
    public void onEvent(String event) {
        log(event);
    }

    public void log(String message) {
        Log.d("AdvPreloader", message);
    }
}
