/*
 * Shows one tag's articles under a header video or picture, and keeps the row of the audio that
 * MusicService is playing in step with playback. initViews builds the binding and adapter, binds
 * MusicService and requests the tag data; the response fills the list, the title and the header.
 * Once the service connects, its binder becomes the adapter's player listener, playbackListener is
 * registered, and each article's collect flag is checked against the service's article list.
 * playbackListener and scrollListener share playingIndex and currentHolder: the first finds the
 * playing article's row, and the second finds its holder again after scrolling, so progress and
 * pause events reach the visible row.
 */
package com.ixneren.android.iweekly.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.base.BaseActivity;
import com.ixneren.android.iweekly.base.BaseViewModel;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.bean.ArticleResponse;
import com.ixneren.android.iweekly.bean.Articletag;
import com.ixneren.android.iweekly.databinding.ActivitySpecialBinding;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.service.MusicService;
import com.ixneren.android.iweekly.ui.adapter.CommonFragmentAdapter;

import java.util.List;

import com.ixneren.android.iweekly.util.DeviceHelper;

import com.ixneren.android.iweekly.listener.AudioItemListener;

import com.ixneren.android.iweekly.util.ActivityLauncher;
import com.ixneren.android.iweekly.util.PreferenceStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ixneren.android.iweekly.navigation.ArticleNavigator;

import com.ixneren.android.iweekly.callback.AdapterCallback;

public class SpecialActivity  extends BaseActivity<BaseViewModel> implements View.OnClickListener {

    public ActivitySpecialBinding binding;
    /**
     * Holds the first articletag of the latest response, whose links, videos and background
     * pictures drive the header; it is an empty object until data arrives.
     */
    public Articletag articleTag = new Articletag();
    /**
     * Read from the "tagname" extra, or an empty string when the extra is absent; it is sent to
     * the server and to the adapter.
     */
    public String tagName = "";
    public String eName = "";
    public CommonFragmentAdapter adapter;
    public Intent serviceIntent;
    /**
     * Index of the playing article in the adapter's data, not counting headers; -1 when it is not
     * in this list.
     */
    public int playingIndex = -1;
    /**
     * Null until the service connects; refreshCollectState and onDestroy check it before using it.
     */
    public MusicService.MusicBinder musicService;

    /**
     * Holder of the playing row while that row is on screen and implements AudioItemListener;
     * otherwise null, and progress and pause events are dropped.
     */
    public AudioItemListener currentHolder = null;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to MusicBinder; any other IBinder would throw ClassCastException
            // here.
            musicService = (MusicService.MusicBinder) service;
            // adapter is created in initViews before bindService is called, so it is set by the
            // time this runs.
            adapter.setPlayerListener(musicService);
            musicService.addPlaybackListener(playbackListener);
            // Runs here because refreshCollectState does nothing while musicService is null, so an
            // earlier call from onResume had no effect.
            refreshCollectState();


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (musicService != null) {
                // Only the listener is removed; musicService keeps its old reference.
                musicService.removePlaybackListener(playbackListener);
            }

        }
    };

    public final MusicService.PlaybackListener playbackListener = new MusicService.PlaybackListener() {
        @Override
        public void onPlayStarted(Article article) {
            if (isFinishing()) {
                return; // 避免 Activity 销毁后操作
            }
            CommonFragmentAdapter adapter2 = adapter;
            // Reset first, so if the new article is not in this list, the holder of the previous
            // track stops getting progress updates.
            playingIndex = -1;
            currentHolder = null;
            // 1. 查找当前播放 article 在 articles 中的位置
            List<Article> articles = adapter2.getData();
            for (int i = 0; i < articles.size(); i++) {
                // Articles are matched by article id, not by reference.
                if (articles.get(i).getArticleid().equals(article.getArticleid())) {
                    playingIndex = i;
                    break;
                }
            }
            if (playingIndex >= 0) {
                // 2. 计算实际 adapter position（考虑 header）
                int actualPosition = playingIndex + adapter2.getHeaderLayoutCount();
                // 3. 如果在屏幕内，立即获取 holder
                if (binding.rvSpecial != null) {
                    // Example: with one header, playingIndex 3 is layout position 4. The lookup
                    // returns null for rows that are not laid out, and currentHolder then stays
                    // null until scrollListener finds the row.
                    RecyclerView.ViewHolder holder = binding.rvSpecial.findViewHolderForLayoutPosition(actualPosition);
                    if (holder != null && holder instanceof AudioItemListener) {
                        currentHolder = (AudioItemListener) holder;
                    }
                }
            }
            // 4. 如果 currentHolder 不为空，立即更新 UI
            if (currentHolder != null) {
                currentHolder.onPlayStarted(article);
            }
            // The whole list is refreshed even when the playing article is not in it.
            adapter2.notifyDataSetChanged();

        }

        @Override
        public void onProgress(int progress, int position, int duration) {
            if (isFinishing()) {
                return; // 避免 Activity 销毁后操作
            }
            if (currentHolder != null) {
                // Progress goes only to currentHolder, so while the playing row is off screen the
                // updates are lost until scrolling stops over it.
                currentHolder.onProgress(progress, position, duration);
            }

        }

        @Override
        public void onPause() {
            if (isFinishing()) {
                return; // 避免 Activity 销毁后操作
            }
            if (currentHolder != null) {
                currentHolder.onPaused();
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    public void initData() {

    }
    /**
     * Sets each loaded article's flag to "1" if its id is in musicService.getArticleList() and to
     * "0" otherwise, then redraws the list. Does nothing before the service connects or while the
     * list is empty. The work is rows times list size; for example, 20 articles against 50 entries
     * is up to 1000 id comparisons.
     */
    public void refreshCollectState() {
        if (adapter.getData() != null && !adapter.getData().isEmpty() && musicService != null) {
            // 遍历当前已加载数据
            for (int i = 0; i < adapter.getData().size(); i++) {
                Article article = adapter.getData().get(i);
                boolean isCollected = false;
                // 查找当前文章是否被收藏
                for (int j = 0; j < musicService.getArticleList().size(); j++) {
                    if (article.getArticleid().equals(musicService.getArticleList().get(j).getArticleid())) {
                        article.set_collectarticle("1");  // 已收藏
                        isCollected = true;
                        break;
                    }
                }

                // 如果当前文章未被收藏，设置为未收藏
                if (!isCollected) {
                    article.set_collectarticle("0");  // 未收藏
                }
            }

            // 刷新 RecyclerView 以更新数据状态
            if (adapter != null) {
                adapter.notifyDataSetChanged();  // 更新列表
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen; a tap on the header picture or video opens the tag's first link.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_pic || view.getId() == R.id.video_view) {
            // 点击头部图片或视频
            if (articleTag != null && articleTag.getLinks() != null && !articleTag.getLinks().isEmpty()) {
                // Only the first link is used, and an empty URL does nothing.
                String weburl = articleTag.getLinks().get(0).getUrl();
                if (!weburl.isEmpty()) {
                    ArticleNavigator.openLink(this, weburl);
                }
            }
        }
    }


    public final void loadTagData() {
        // The request sends the tag name, the fixed values "2" and "0", the stored uid (empty when
        // unset), two empty strings, the device id and the app version.
        RetrofitApiKt.getIweeklyUrlApiService().getTagCatIndexShiYe(tagName, "2", "0",
                PreferenceStore.INSTANCE.getString("uid", ""),
                "", "", DeviceHelper.getDeviceId(), MyApplication.appVersion
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit on Android delivers this callback on the main thread, which is why the
                // views are changed directly.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        // The body is read as a string and parsed into ArticleResponse. Any
                        // exception below is caught and printed, which skips the rest of the
                        // header setup.
                        ArticleResponse articleResponse1 = gson.fromJson(response.body().string(), ArticleResponse.class);

                        // Only the first articletag is shown; an empty list leaves the list and
                        // header as they were.
                        if (articleResponse1 != null && !articleResponse1.getArticletag().isEmpty()) {
                            articleTag = articleResponse1.getArticletag().get(0);
                            adapter.setNewData(articleTag.getArticle());
                            // The title uses cname and falls back to name when cname is empty.
                            if (!articleTag.getPhoneColumnProperty().getCname().isEmpty()) {
                                binding.titleGreenLayout.titleText.setText(articleTag.getPhoneColumnProperty().getCname());
                            } else {
                                binding.titleGreenLayout.titleText.setText(articleTag.getPhoneColumnProperty().getName());
                            }
                            if (articleTag != null && articleTag.getVideos() != null && !articleTag.getVideos().isEmpty()) {
                                // The VideoView plays the URL returned by the app's proxy, not the
                                // raw video URL.
                                String localPath = MyApplication.getProxy(SpecialActivity.this).getProxyUrl(articleTag.getVideos().get(0).getUrl());
                                binding.videoView.setVisibility(View.VISIBLE); // 显示视频
                                binding.ivPic.setVisibility(View.INVISIBLE); // 隐藏 ImageView

                                binding.videoView.setVideoPath(localPath);

                                // Once prepared, the video plays muted and only once.
                                binding.videoView.setOnPreparedListener(mediaPlayer -> {
                                    // 设置视频音量为 0（静音）
                                    mediaPlayer.setVolume(0, 0);
                                    mediaPlayer.start();
                                    mediaPlayer.setLooping(false);
                                });
                                binding.videoView.start();
                            } else {
                                // The picture is shown only when its first URL is non-empty; an
                                // empty URL leaves both views' visibility unchanged.
                                if (articleTag != null && articleTag.getBgPic() != null && !articleTag.getBgPic().isEmpty()) {
                                    if (!articleTag.getBgPic().get(0).getUrl().isEmpty()) {
                                        binding.videoView.setVisibility(View.INVISIBLE); // 隐藏视频view
                                        binding.ivPic.setVisibility(View.VISIBLE); // 显示 ImageView
                                        Glide.with(SpecialActivity.this)
                                                .load(articleTag.getBgPic().get(0).getUrl())
                                                .into(binding.ivPic); // 加载图片到 ImageView
                                    }
                                } else {
                                    // With neither a video nor a picture, both header views
                                    // collapse with GONE.
                                    binding.videoView.setVisibility(View.GONE); // 隐藏视频view
                                    binding.ivPic.setVisibility(View.GONE); // 隐藏 ImageView
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            this.binding = null;
        }
        // The listener is removed and the service unbound so the service stops calling into this
        // destroyed activity.
        if (musicService != null) musicService.removePlaybackListener(playbackListener);
        if (serviceConnection != null)  unbindService(serviceConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the service's list again each time the screen returns to the foreground, so
        // changes made while another screen was on top show up.
        refreshCollectState();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = ActivitySpecialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 确保 tagName 和 eName 不为 null
        tagName = getIntent().getStringExtra("tagname");
        if (tagName == null) tagName = "";
        eName = getIntent().getStringExtra("ename");
        if (eName == null) eName = "";
        // The adapter must exist before bindService, because onServiceConnected uses it.
        adapter = new CommonFragmentAdapter(this, tagName, eName);
        binding.rvSpecial.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSpecial.setAdapter(adapter);
        binding.rvSpecial.addOnScrollListener(scrollListener);

        adapter.setListener(new AdapterCallback() {
            @Override
            public void onItemClick(Object obj) {
                // The click payload is cast to Article; its link, id and tag name go to
                // ArticleDetailActivity with "from" set to "1".
                Article home = (Article) obj;
                Bundle bundle = new Bundle();
                bundle.putString("link", home.getWeburl());
                bundle.putString("articleId", home.getArticleid());
                bundle.putString("from", "1");
                bundle.putString("tagName", home.getTagname());
                ActivityLauncher.INSTANCE.start(SpecialActivity.this, ArticleDetailActivity.class, bundle);
            }
        });


        binding.titleGreenLayout.backButton.setOnClickListener(this);
        binding.ivPic.setOnClickListener(this);
        binding.videoView.setOnClickListener(this);


        // 绑定播放音频的 Service
        serviceIntent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and the binding lasts until
        // onDestroy unbinds it.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        loadTagData();
    }


    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs only when scrolling stops. Example: playingIndex 3 with one header is position
            // 4. If the visible range is 2 to 6, its holder is looked up; if the range starts at
            // 5, currentHolder stays cleared so no events go to a recycled view.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = lm.findFirstVisibleItemPosition();
                int last = lm.findLastVisibleItemPosition();
                if (playingIndex >= 0) {
                    int actualPosition = playingIndex + adapter.getHeaderLayoutCount();
                    currentHolder = null;
                    if (actualPosition >= first && actualPosition <= last) {
                        // This lookup uses the adapter position, while onPlayStarted uses the
                        // layout position.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(actualPosition);
                        if (holder != null && holder instanceof AudioItemListener) {
                            currentHolder = (AudioItemListener) holder;
                        }
                    }
                }
            }
        }
    };




}
