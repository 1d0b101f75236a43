/*
 * Streams the video named by the intent's "vpath" extra in a VideoView with a media controller. A
 * loading state stays up until VideoPreparedListener clears it. The back key and the close button
 * both stop playback and finish the activity. The position is saved on pause and restored by
 * seeking on resume.
 */
package cn.com.obrafen;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

public class OnlineVideoActivity extends BaseActivity implements
        MediaPlayer.OnBufferingUpdateListener {

    VideoView videoView;

    private MediaController mediaController;
    // 保存当前播放位置
    private Integer savedPosition;
    // 声明video播放地址
    private String videoPath = "";

    TextView loadingText;

    /**
     * Writes the buffering percent into loadingText, for example 45 becomes "45%".
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 缓冲百分比显示
        loadingText.setText(percent + "%");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置视图
        setContentView(R.layout.activity_online_video);
        videoView = (VideoView) findViewById(R.id.surface_view);
        // 关闭按钮
        View closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new VideoCloseClickListener(this));
        // 缓冲提示
        loadingText = (TextView) findViewById(R.id.online_video_loading);
        // The intent must carry "vpath", because the value is parsed as a URI below.
        videoPath = getIntent().getStringExtra("vpath");
        mediaController = new MediaController(this);
        // Keeps the controller visible for 5000 ms, which is 5 seconds.
        mediaController.show(5000);
        videoView.setMediaController(mediaController);
        // 获取焦点
        videoView.requestFocus();

        // The loading state is cleared only by VideoPreparedListener once the stream is ready.
        showLoading(true);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // video播出错
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setVideoURI(Uri.parse(videoPath));
        // VideoView defers the start until the stream is prepared, so calling start right after
        // setVideoURI is valid.
        videoView.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 停止播放
            videoView.stopPlayback();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 保存播放状态
        videoView.pause();
        // The video is paused first, so the stored position matches where the picture stopped.
        savedPosition = videoView.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复播放位置
        if (savedPosition != null) {
            videoView.seekTo(savedPosition);
        }
    }

    public void openVideo(View v) {
        // Loads the intent's path again, which restarts preparation of the stream.
        videoView.setVideoPath(videoPath);
    }

    /**
     * 播放指定的video
     */
    public void playVideo(String path) {
        // A null or empty path is ignored, so the current video keeps playing.
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoPath(path);
        }

    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void initData() {
    }
}
