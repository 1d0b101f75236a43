package com.ixneren.android.iweekly.ui.weight.webridge;

import android.content.Context;
import android.content.Intent;

import com.ixneren.android.iweekly.ui.activity.ArticleGalleryActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The commands that webridge:// links may run: the same ones as the page bridge
 * (WBWebridgeImplement: queryAppInfo), and showGallery, which opens the article's images.
 */
public class WebUriImplement extends WBWebridgeImplement {

    private final Context context;

    public WebUriImplement(Context context) {
        super(context);
        this.context = context;
    }

    /** webridge://showGallery?list=URL1,URL2&index=N: the images, from the Nth, in the gallery. */
    public void showGallery(JSONObject params, WBWebridge.AsynExecuteCommandListener listener) {
        Intent intent = new Intent(context, ArticleGalleryActivity.class);
        intent.putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(params.optString("list").split(","))));
        intent.putExtra("index", params.optInt("index"));
        context.startActivity(intent);
    }
}
