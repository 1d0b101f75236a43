/*
 * Drives the ad screen through two messages. Message 1 picks how to show the first ad source by
 * the end of its URL: video through a caching proxy, GIF or still image through the shared image
 * loader, or otherwise a locally cached HTML page in the web view. It then starts the countdown
 * and wires either the skip button or the direct-touch listeners. Message 2 comes from the
 * countdown reaching zero or from a skip click; it starts preloading, schedules a delayed log task
 * and may close the ad.
 */
package com.ixneren.android.iweekly;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.CacheKeyEncoder;
import cn.com.drararel.SlateApplication;
import com.ixneren.android.iweekly.helper.AdvPreloader;

// 新建一个Handler对象
class AdvMessageHandler extends Handler {

    final AdvActivity activity;

    AdvMessageHandler(AdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With no ad item or an empty source list, only the countdown runs, so the screen
                // still ends on time.
                if (activity.advItem != null && activity.advItem.getSourceList() != null
                        && !activity.advItem.getSourceList().isEmpty()) {
                    // 根据广告资源类型选择展示方式
                    if (activity.advItem.getSourceList().get(0).getUrl().endsWith(".mp4")) {
                        // The proxy returns a local URL that streams the remote video while
                        // caching it, so later plays can come from disk.
                        com.danikula.videocache.HttpProxyCacheServer proxy = activity.getVideoProxy();
                        activity.videoPath = proxy.getProxyUrl(activity.advItem.getSourceList().get(0).getUrl());
                        // Marks playback as active on the activity so other code can tell the
                        // video is running.
                        activity.videoPlaying = true;
                        activity.videoView.setVideoPath(activity.videoPath);
                        activity.videoView.start();
                        // 显示视频并切换播放
                        activity.videoView.setVisibility(View.VISIBLE);
                        // Making the video view focusable lets it receive the touch listener
                        // attached below when the skip button is hidden.
                        activity.videoView.setFocusable(true);
                        activity.videoView.setFocusableInTouchMode(true);
                        activity.webView.setVisibility(View.GONE);
                    } else if (activity.advItem.getSourceList().get(0).getUrl().endsWith(".gif")) {
                        activity.imageView.setVisibility(View.VISIBLE);
                        SlateApplication.imageLoader.displayImage(activity.advItem.getSourceList().get(0).getUrl(), activity.imageView);
                    } else if (activity.advItem.getSourceList().get(0).getUrl().endsWith(".png")
                            || activity.advItem.getSourceList().get(0).getUrl().endsWith(".jpg")
                            || activity.advItem.getSourceList().get(0).getUrl().endsWith(".jpeg")) {
                        activity.pictureView.setVisibility(View.VISIBLE);
                        SlateApplication.imageLoader.displayImage(activity.advItem.getSourceList().get(0).getUrl(), activity.pictureView);
                    } else {
                        //加载广告H5child_html
                        String url = activity.advItem.getSourceList().get(0).getUrl();
                        // The encoded URL names the cache folder the HTML bundle was unpacked
                        // into; the same key builds both the base URL and the file path.
                        String melt = CacheKeyEncoder.encode(url);
                        String baseURL = "file://" + CacheFileUtil.getDataPath(melt) + "/";
                        //找到对应的html文件名
                        String strFile = CacheFileUtil.findHtmlFile(url);
                        String strUrl = CacheFileUtil.getDataPath(melt) + "/" + strFile;
                        String data = AdvActivity.readAdvHtml(activity, strUrl);
                        // baseUrl 用于加载本地文件
                        activity.webView.loadDataWithBaseURL(baseURL, data, "text/html", "utf-8", null);
                        // The client is set after loading starts; it receives this handler so its
                        // callbacks can reach the activity.
                        activity.webView.setWebViewClient(new AdvWebViewClient(this));
                    }
                    // The countdown starts right after any media type begins loading, so display
                    // time is not spent waiting for the load.
                    activity.startCountdown();
                    // 0 1 是否显示跳过按钮
                    if (activity.advItem.getJumpButton().equals("0")) {
                        activity.jumpButton.setVisibility(View.GONE);
                        // Without a skip button, touches, playback errors and image clicks each
                        // get their own listener to handle the ad.
                        activity.videoView.setOnTouchListener(new AdvActivityTouchListener(this));
                        activity.videoView.setOnErrorListener(new AdvActivityErrorListener(this));
                        activity.imageView.setOnClickListener(new AdvActivityAdClickListener(this));
                        activity.pictureView.setOnClickListener(new AdvActivityActionClickListener(this));
                    } else {
                        activity.jumpButton.setVisibility(View.VISIBLE);
                        activity.jumpButton.setOnClickListener(new AdvJumpClickListener(this));
                    }
                } else {
                    activity.startCountdown();
                }
                break;
            case 2:
                // The preloader is stored in a static field, so it outlives this activity.
                MyApplication.appSettings = new AdvPreloader(activity);
                MyApplication.appSettings.preload();
                int skip = 5000;
                // The delay grows by 50 ms per unit of duration, e.g. a duration of 100 gives 5000
                // + 5000 = 10000 ms.
                skip += activity.getDuration() * 50;
                activity.handler.postDelayed(new DelayedLogRunnable(this), skip);
                // The ad only closes here when autoSkip is set; otherwise other code must close
                // it.
                if (activity.autoSkip) {
                    activity.finishAdv();
                }
                break;
            default:
                break;
        }
    }
}
