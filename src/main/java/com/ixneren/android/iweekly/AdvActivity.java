package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.AdvList;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Full-screen ad of the older start flow (SplashActivity) and of the older main screens
 * (MainActivity, MainActivity2), which start it for a result. The ad comes in the extra
 * IN_APP_ADV; AdvMessageHandler shows it (video, gif, picture or cached H5 page) and counts down.
 * A click on the ad returns its link to the main screen, or opens the main screen with it.
 */
public class AdvActivity extends Activity {

    AdvList.AdvItem advItem;
    Handler handler;
    VideoView videoView;
    WebView webView;
    ImageView imageView;
    ImageView pictureView;
    View jumpButton;
    View countdownView;
    TextView skipText;
    String videoPath;
    boolean videoPlaying;
    /** Seconds left before the ad closes itself. */
    int countdown;
    /** Whether the screen closes when the countdown ends or the ad is skipped. */
    boolean autoSkip = true;
    /** Started for a result by a main screen (extra FU_DONG_ADV) rather than by the splash. */
    private boolean forResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv);
        advItem = (AdvList.AdvItem) getIntent().getSerializableExtra("IN_APP_ADV");
        forResult = getIntent().getBooleanExtra("FU_DONG_ADV", false);
        videoView = (VideoView) findViewById(R.id.adv_video);
        webView = (WebView) findViewById(R.id.adv_webview);
        imageView = (ImageView) findViewById(R.id.adv_image);
        pictureView = (ImageView) findViewById(R.id.adv_picture);
        jumpButton = findViewById(R.id.adv_jump);
        countdownView = findViewById(R.id.adv_countdown);
        skipText = (TextView) findViewById(R.id.adv_skip);
        countdown = advItem != null && advItem.getAutoClose() > 0 ? advItem.getAutoClose() : 5;
        countdownView.setOnClickListener(new AdvSkipClickListener(this));
        handler = new AdvMessageHandler(this);
        handler.sendEmptyMessage(1);
    }

    void startCountdown() {
        countdownView.setVisibility(View.VISIBLE);
        countdownView.post(new AdvCountdownTask(this));
    }

    HttpProxyCacheServer getVideoProxy() {
        return MyApplication.getProxy(this);
    }

    /** How long the ad asks to stay, in seconds. */
    int getDuration() {
        return advItem == null ? 0 : advItem.getAutoClose();
    }

    /** Opens the ad's link: back to the main screen that asked, or into a new main screen. */
    void openLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (forResult) {
            setResult(RESULT_OK, new Intent().putExtra("clickAdv", link));
        } else {
            startActivity(new Intent(this, SlateApplication.mainActivityClass).putExtra("link", link));
        }
        finish();
    }

    /** Closes the ad; after the splash the main screen follows. */
    void finishAdv() {
        if (isFinishing()) {
            return;
        }
        if (!forResult) {
            startActivity(new Intent(this, SlateApplication.mainActivityClass));
        }
        finish();
    }

    /** The text of the cached H5 ad page at path, or "" when it cannot be read. */
    static String readAdvHtml(Context context, String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
