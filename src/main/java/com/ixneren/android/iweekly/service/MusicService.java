/*
 * Plays the user's favorited audio articles from a bound background service that keeps one
 * MediaPlayer, an ordered article list and a current article. Clients call MusicBinder and control
 * broadcasts reach ControlBroadcast; both lead into playCurrent, pausePlayback, playNextArticle
 * and playPreviousArticle. The prepared flag decides whether playCurrent loads a new source
 * through prepareMediaSource, whose asynchronous prepare ends in startPlayback, or simply resumes
 * the loaded one. After each start, a handler message repeats every second to push progress to
 * PlaybackListeners and save it to PreferenceStore. loadFavorites later reads those saved values
 * back to restore the list, the current article and its position, while FloatViewListeners follow
 * a persisted float-view status.
 */
package com.ixneren.android.iweekly.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.bean.AudioData;
import com.ixneren.android.iweekly.bean.FavArticleList;
import com.ixneren.android.iweekly.bean.Picture;
import com.ixneren.android.iweekly.bean.Thumb;
import com.ixneren.android.iweekly.net.RetrofitApiKt;

import com.ixneren.android.iweekly.playback.PlaybackNotifier;

import java.util.ArrayList;
import java.util.Iterator;

import com.ixneren.android.iweekly.util.DateFormatter;
import com.ixneren.android.iweekly.util.PreferenceStore;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import com.ixneren.android.iweekly.common.UserManager;

public class MusicService extends Service {
    /**
     * Created in onCreate with its three listeners and set to null in onDestroy; the methods that
     * use it check for null, so calls arriving after teardown leave the player alone.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Playback order for next and previous; filled by loadFavorites and addAndPlayArticle, emptied
     * by resetPlaylist and onDestroy, and handed out as this same instance by the binder.
     */
    private ArrayList<Article> articles = new ArrayList();
    private ControlBroadcast controlReceiver;
    public static final String ACTION_PAUSE_OR_START = "pauseOrStart";
    public static final String ACTION_NEXT = "next";
    public static final String ACTION_EXIT = "exit";
    public static final String ACTION_PREVIOUS = "previous";
    public static final String ACTION_RESET = "reset";
    public AudioManager audioManager;
    public PlaybackNotifier playbackNotifier;

    private ArrayList<PlaybackListener> playbackListeners = new ArrayList<>();
    private ArrayList<FloatViewListener> floatViewListeners = new ArrayList<>();
    /**
     * Starts as an empty Article so it is non-null before loadFavorites picks one; playCurrent
     * refuses to play while its article id is empty.
     */
    private Article currentArticle = new Article();
    /**
     * Set only by transient audio-focus losses, so a later focus gain resumes just the playback
     * that focus took away and never playback the user paused.
     */
    private boolean focusPaused = false;
    /**
     * True means currentArticle still needs its source loaded and playCurrent must call
     * prepareMediaSource; false means a source is loaded and paused, so playCurrent resumes it.
     * pausePlayback clears it; article selection and startPlayback set it.
     */
    private boolean prepared = false;
    /**
     * 0 by default, which plays the list in order; onCompletion replays the same article only when
     * this equals 0x10D9.
     */
    private int playMode = 0;
    private Gson gson = new Gson();
    /**
     * Player position in milliseconds, refreshed by each progress tick.
     */
    public int currentPosition = 0;
    /**
     * Played share of the current article as a whole percent from the last progress tick, normally
     * 0 to 100.
     */
    private int articlePlayProgress = 0;
    public static final String KEY_FLOAT_AUDIO_VIEW_STATUS = "floatAudioViewStatus";
    public static final int FLOAT_VIEW_STATUS_HIDDEN = 0;
    public static final int FLOAT_VIEW_STATUS_SHOWN = 1;
    public static final int FLOAT_VIEW_STATUS_COLLAPSED = 2;
    /**
     * -1 means not yet read from PreferenceStore; resolveFloatViewStatus loads it lazily and
     * updateFloatViewStatus persists each change.
     */
    private int floatViewStatus = -1;
    Handler mHandler = new Handler(Looper.getMainLooper());


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // binder is created in onCreate, which Android runs before any bind, so every client
        // receives the same MusicBinder.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Listeners are attached once here; every later prepareAsync in prepareMediaSource reports
        // back through preparedListener, and end of track through completionListener.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);

        binder = new MusicBinder();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        playbackNotifier = new PlaybackNotifier(this);
        controlReceiver = new ControlBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PAUSE_OR_START);
        intentFilter.addAction(ACTION_NEXT);
        intentFilter.addAction(ACTION_EXIT);
        intentFilter.addAction(ACTION_PREVIOUS);
        intentFilter.addAction(ACTION_RESET);
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these control actions to the
        // receiver.
        ContextCompat.registerReceiver(this, controlReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    private MusicBinder binder;

    /**
     * Tears down in order: stop and release the player, drop the list and listeners, cancel the
     * progress loop, give up audio focus, tell the notifier and unregister the receiver. Because
     * the player and receiver fields are nulled, a second call, such as through shutdown, skips
     * the release and the unregister.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        articles.clear();
        playbackListeners.clear();
        floatViewListeners.clear();
        // Removes the pending progress tick; a tick already running sees mediaPlayer null and does
        // not post another.
        progressHandler.removeMessages(66);
        if (audioManager != null)
            audioManager.abandonAudioFocus(audioFocusListener);
        if (playbackNotifier != null) {
            playbackNotifier.onServiceStopped(this);
        }
        if (controlReceiver != null) {
            unregisterReceiver(controlReceiver);
            controlReceiver = null;
        }
    }

    private boolean seekAfterPrepare = false;
    /**
     * uid the list was last loaded for; onStartCommand compares it with the stored uid to notice a
     * login or logout.
     */
    String currentUser = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reloads when nothing is loaded or the stored uid differs from currentUser, for example
        // "" changing to a uid after login. A logged-out user with no saved favorites reloads on
        // every start, because the list stays empty.
        String tempUser = PreferenceStore.INSTANCE.getString("uid", "");
        if (articles.isEmpty() || !tempUser.equals(currentUser)) {
            currentUser = tempUser;
            loadFavorites();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Handle returned from onBind; its methods forward to the service's own methods and act on the
     * same player, list and listener state.
     */
    public class MusicBinder extends Binder {
        /**
         * Runs the onDestroy teardown directly; after it the player is null, so later play and
         * pause requests leave it untouched.
         */
        public void stopService() {
            MusicService.this.shutdown();
        }

        public MediaPlayer getPlayer() {
            return mediaPlayer;
        }

        /**
         * Pauses when audio is running, otherwise goes through playCurrent, which resumes or loads
         * currentArticle depending on prepared.
         */
        public void togglePlayback() {
            if (MusicService.this.mediaPlayer != null && MusicService.this.mediaPlayer.isPlaying()) {
                MusicService.this.pausePlayback();
            } else {
                MusicService.this.playCurrent();
            }
        }

        public void seekBack() {
            MusicService.this.rewind();
        }

        public void seekForward() {
            MusicService.this.fastForward();
        }

        /**
         * Unlike selectArticle, loads the source at once without touching prepared or requesting
         * audio focus; prepareAsync then starts playback through startPlayback.
         */
        public void selectAndPlay(Article article) {
            if (article == null) {
                return;
            }
            MusicService.this.currentArticle = article;
            MusicService.this.prepareMediaSource(article);
        }

        public void playNextArticle() {
            MusicService.this.playNextArticle();
        }

        public void playPreviousArticle() {
            MusicService.this.playPreviousArticle();
        }


        /**
         * Adding the same listener twice is ignored; a listener added while audio plays gets
         * onPlayStarted at once, so it shows the current article without waiting for the next
         * start.
         */
        public void addPlaybackListener(PlaybackListener listener) {
            if (!playbackListeners.contains(listener)) {
                playbackListeners.add(listener);
                if (isPlaying3()) {
                    listener.onPlayStarted(getCurrentArticle());
                }
            }
        }

        public void removePlaybackListener(PlaybackListener listener) {
            playbackListeners.remove(listener);
        }

        public void addFloatViewListener(FloatViewListener listener) {
            if (!floatViewListeners.contains(listener)) {
                floatViewListeners.add(listener);
            }
        }

        public void removeFloatViewListener(FloatViewListener listener) {
            floatViewListeners.remove(listener);
        }

        /**
         * Stores any int; only 0x10D9 changes behaviour, in onCompletion.
         */
        public void setPlayMode(int mode) {
            MusicService.this.updatePlayMode(mode);
        }


        public void setFloatViewStatus(int status) {
            MusicService.this.updateFloatViewStatus(status);
        }


        public int getFloatViewStatusValue() {
            return MusicService.this.resolveFloatViewStatus();
        }

        public void addAndPlayArticle(Article article) {
            MusicService.this.addAndPlayArticle(article);
        }

        public void removeFavorite(Article article) {
            MusicService.this.removeFavoriteArticle(article);
        }

        /**
         * Marks the article current and due for loading without starting it; the next playCurrent
         * loads it because prepared becomes true.
         */
        public void selectArticle(Article article) {
            MusicService.this.selectCurrentArticle(article);
        }

        public int getPlayModeValue() {
            return MusicService.this.getPlayMode();
        }

        /**
         * Returns the percent from the latest progress tick, not a fresh reading of the player.
         */
        public int getPlayedPercent() {
            return MusicService.this.getPlayedPercentValue();
        }

        /**
         * Value is in milliseconds and goes to MediaPlayer.seekTo unchanged.
         */
        public void seekTo(int seekValue) {
            MusicService.this.seekToPosition(seekValue);
        }

        /********************************/

        public void pauseIfPlaying() {
            // Unlike togglePlayback this never starts playback; when nothing plays it does
            // nothing.
            if (MusicService.this.mediaPlayer != null && MusicService.this.mediaPlayer.isPlaying()) {
                MusicService.this.pausePlayback();
            }
        }

        public boolean isPlaying3() {
            return isMediaPlaying();
        }

        public Article getCurrentArticle() {
            return MusicService.this.getCurrentArticle();
        }

        /**
         * Returns the live list, not a copy, so a caller's changes alter next and previous order.
         */
        public ArrayList<Article> getArticleList() {
            return MusicService.this.getArticleList();
        }
    }

    void addAndPlayArticle(Article article) {
        //1.recheck existing list,add if not exist
        int listIndex = -1;
        // The scan does not stop at a match, so with duplicate ids the last one wins. Reusing the
        // listed instance lets playNextArticle find currentArticle with indexOf.
        for (int i = 0; i < articles.size(); i++) {
            if ((articles.get(i).getArticleid()).equals(article.getArticleid())) {
                listIndex = i;
            }
        }
        if (listIndex == -1) {
            articles.add(article);
        } else {
            article = articles.get(listIndex);
        }
        //2.set select article and play
        currentArticle = article;
        // Makes playCurrent load this article's source instead of resuming whatever was loaded
        // before.
        prepared = true;
        playCurrent();
    }

    void shutdown() {
        onDestroy();
    }

    public Article getCurrentArticle() {
        return currentArticle;
    }

    int getPlayMode() {
        return playMode;
    }

    MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }


    int resolveFloatViewStatus() {
        // With no current article, or one whose id is empty, the float view is reported collapsed
        // without reading or changing the stored status.
        if (currentArticle == null || currentArticle.getArticleid().isEmpty()) {
            return FLOAT_VIEW_STATUS_COLLAPSED;
        } else {
            if (floatViewStatus == -1) {
                // The first call with a real article reads the persisted status, HIDDEN if never
                // saved, and caches it in floatViewStatus.
                int status = PreferenceStore.INSTANCE.getInt(KEY_FLOAT_AUDIO_VIEW_STATUS, FLOAT_VIEW_STATUS_HIDDEN);
                floatViewStatus = status;
            }
            return floatViewStatus;
        }
    }


    ArrayList<Article> getArticleList() {
        return articles;
    }

    int getPlayedPercentValue() {
        return articlePlayProgress;
    }

    void loadFavorites() {
        // The list is emptied before loading; on the logged-in path it stays empty until the
        // network response arrives.
        articles.clear();
        String uid = "";
        uid = PreferenceStore.INSTANCE.getString("uid", "");
        if (uid.isEmpty()) { //未登录
            // Logged-out favorites are kept as FavArticleList JSON under favAudioArticle; Gson
            // returns null for an empty string, which becomes an empty list below.
            String json = PreferenceStore.INSTANCE.getString("favAudioArticle", "");
            FavArticleList list = gson.fromJson(json, FavArticleList.class);
            if (list == null) {
                list = new FavArticleList();
            }
            Iterator iterator = list.getList().iterator();
            while (iterator.hasNext()) {
                Article article = (Article) iterator.next();
                articles.add(article);
            }
            if (articles.size() > 0) {
                //获得当前列内的音频
                String articleJson = PreferenceStore.INSTANCE.getString("currentAudioArticle", "");
                if (!articleJson.isEmpty()) {
                    currentArticle = gson.fromJson(articleJson, Article.class);
                    seekAfterPrepare = true;
                } else {
                    currentArticle = articles.get(0);
                }
                // Makes the first play request load a source rather than resume a player that has
                // none.
                prepared = true;
            }
            // Runs only while floatViewStatus is unset. With an article current,
            // resolveFloatViewStatus already caches the stored value, so updateFloatViewStatus
            // returns early and listeners get only onUpdate; with none, COLLAPSED is stored and
            // onStatusChanged also fires.
            if (floatViewStatus == -1) {
                updateFloatViewStatus(resolveFloatViewStatus());
                notifyFloatListeners();
            }
        } else {  //已登录
            FavArticleList list = new FavArticleList();
            // Logged-in favorites come from the server asynchronously; onFailure is empty, so a
            // failed request leaves the list empty.
            RetrofitApiKt.getIweeklyUrlApiService().listCollectArticle(uid, "20", "0", "0").enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // string() reads the whole body, which can be consumed only once.
                            String json = response.body().string();

                            JSONObject jsonObject = new JSONObject(json);
                            // Expects {"data":{"list":[...]}}; a missing data object or list
                            // throws, and the catch below drops the whole response.
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            JSONArray array = jsonObject1.optJSONArray("list");
                            FavArticleList list = new FavArticleList();
                            if (array.length() > 0) {
                                for (int m = 0; m < array.length(); m++) {
                                    JSONObject arrayJSON = (JSONObject) array.get(m);
                                    Article article = new Article();
                                    ArrayList<AudioData> audio = new ArrayList<>();
                                    AudioData audioData = new AudioData();
                                    ArrayList<Picture> picture = new ArrayList<>();
                                    Picture pic = new Picture();
                                    ArrayList<Thumb> thumb = new ArrayList<>();
                                    Thumb thu = new Thumb();
                                    String id = arrayJSON.optString("article_id");
                                    String duration = arrayJSON.optString("duration");
                                    String title = arrayJSON.optString("title");
                                    String desc = arrayJSON.optString("desc");
                                    String cover = arrayJSON.optString("cover");
                                    String audioUrl = arrayJSON.optString("audio");
                                    String webUrl = arrayJSON.optString("weburl");
                                    String thumbUrl = arrayJSON.optString("thumb");
                                    String audition = arrayJSON.optString("audition");
                                    String level = arrayJSON.optString("level");
                                    article.setArticleid(id);
                                    article.setCover(cover);
                                    // A non-numeric duration throws NumberFormatException; since
                                    // entries join articles only after the loop, one bad item
                                    // leaves the list empty.
                                    article.setDuration(Integer.parseInt(duration));
                                    article.setTitle(title);
                                    article.setDesc(desc);
                                    audioData.setUrl(audioUrl);
                                    audio.add(audioData);
                                    article.setAudio(audio);
                                    article.setWeburl(webUrl);
                                    thu.setUrl(thumbUrl);
                                    thumb.add(thu);
                                    article.setThumb(thumb);
                                    // The cover and both audio URLs go into a single Picture
                                    // because prepareMediaSource reads the playable URL from the
                                    // first Picture.
                                    pic.setUrl(cover);
                                    pic.setAudiourl(audioUrl);
                                    pic.setAuditionurl(audition);
                                    picture.add(pic);
                                    article.setPicture(picture);
                                    article.setLevel(level);
                                    list.getList().add(article);
                                }
                                Iterator iterator = list.getList().iterator();
                                while (iterator.hasNext()) {
                                    Article article = (Article) iterator.next();
                                    articles.add(article);
                                }
                                // Same restore rule as the logged-out path, with the first parsed
                                // item as the fallback.
                                if (articles.size() > 0) {
                                    String tempJson = PreferenceStore.INSTANCE.getString("currentAudioArticle", "");
                                    if (!tempJson.isEmpty()) {
                                        currentArticle = gson.fromJson(tempJson, Article.class);
                                        seekAfterPrepare = true;
                                    } else {
                                        currentArticle = list.getList().get(0);
                                    }
                                    prepared = true;
                                }
                                // Sits inside the non-empty check, so an empty server list never
                                // sets the float status.
                                if (floatViewStatus == -1) {
                                    updateFloatViewStatus(resolveFloatViewStatus());
                                    notifyFloatListeners();
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                }
            });
        }
    }


    boolean isMediaPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void startPlayback() {
        // Reached from onPrepared after a new source is loaded, and from playCurrent to resume a
        // paused one.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // seekAfterPrepare is set only when a saved current article was restored in loadFavorites,
        // so the saved position is applied at most once, on the first start after a reload, and
        // only when that start is for the saved article.
        if (seekAfterPrepare) {
            Article saved = gson.fromJson(PreferenceStore.INSTANCE.getString("currentAudioArticle", ""), Article.class);
            if (saved != null && currentArticle != null
                    && TextUtils.equals(saved.getArticleid(), currentArticle.getArticleid())) {
                //如果上次播放后保存了播放时长，则恢复
                int localLast = PreferenceStore.INSTANCE.getInt("currentArticlePlayed", 0);
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(localLast);
                }
            }
            seekAfterPrepare = false;
        }
        //保存当前播放对象
        String jsonStr = gson.toJson(currentArticle);
        // Saved on every start, so loadFavorites can restore this article after the service is
        // created again.
        PreferenceStore.INSTANCE.putString("currentAudioArticle", jsonStr);
        // Starting playback turns a collapsed float view into HIDDEN, persisting and announcing
        // the change.
        if (floatViewStatus == FLOAT_VIEW_STATUS_COLLAPSED) {
            updateFloatViewStatus(FLOAT_VIEW_STATUS_HIDDEN);
        }
        for (int i = 0; i < playbackListeners.size(); i++) {
            playbackListeners.get(i).onPlayStarted(currentArticle);
        }
        // Set again here, so another playCurrent while this source plays reloads it and restarts
        // from 0 unless pausePlayback clears the flag first.
        prepared = true;
        // Removing before sending leaves a single pending tick, so repeated starts don't multiply
        // the once-per-second loop.
        progressHandler.removeMessages(66);
        progressHandler.sendEmptyMessage(66);
        if (playbackNotifier != null) {
            playbackNotifier.onPlaying(this);
        }
    }

    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer player) {
            startPlayback();
        }
    };

    void notifyFloatListeners() {
        for (int i = 0; i < floatViewListeners.size(); i++) {
            floatViewListeners.get(i).onUpdate();
        }
    }

    /**
     * Transient losses, ducking included, pause and set focusPaused so a later GAIN resumes; a
     * permanent loss pauses with focusPaused false, so playback waits for the user.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (mediaPlayer != null && !mediaPlayer.isPlaying() && focusPaused) {
                        focusPaused = false;
                        playCurrent();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        focusPaused = false;
                        pausePlayback();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //Stop playback
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        focusPaused = true;
                        pausePlayback();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        focusPaused = true;
                        pausePlayback();
                    }
                    break;
                default:

            }
        }
    };

    /**
     * Listeners and notifier are told even when the player is null. Clearing prepared makes the
     * next playCurrent resume at the paused spot instead of reloading. The progress loop keeps
     * running, so ticks keep reporting the paused position.
     */
    private void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        for (int i = 0; i < playbackListeners.size(); i++) {
            playbackListeners.get(i).onPause();
        }
        prepared = false;
        if (playbackNotifier != null) {
            playbackNotifier.onPaused(this);
        }
    }

    /**
     * Focus is requested before the empty-article check, so a request with nothing to play still
     * takes audio focus.
     */
    void playCurrent() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Falls back to the first list entry only when currentArticle is null, not when it is the
        // initial empty Article.
        if (currentArticle == null) {
            if (articles.size() > 0) {
                currentArticle = articles.get(0);
                prepared = true;
            }
        }
        if (currentArticle == null || TextUtils.isEmpty(currentArticle.getArticleid())) {
            return;
        }
        // prepared true loads currentArticle and starts once prepareAsync completes; false resumes
        // the loaded source immediately.
        if (prepared) {
            prepareMediaSource(currentArticle);
        } else {
            startPlayback();
            if (playbackNotifier != null) {
                playbackNotifier.onPlaying(this);
            }
        }

    }

    void playNextArticle() {
        // A current article missing from the list gives -1, which like the last index pauses
        // instead of wrapping; with 3 entries, index 2 pauses.
        int index = articles.indexOf(currentArticle);
        if (index >= 0 && index < articles.size() - 1) {
            currentArticle = articles.get(index + 1);
            prepared = true;
            playCurrent();
        } else {
            pausePlayback();
        }
    }

    void playPreviousArticle() {
        // Index 0, or a missing article at -1, gives a negative index and nothing happens; unlike
        // playNextArticle there is no pause.
        int index = articles.indexOf(currentArticle);
        index -= 1;
        if (index >= 0) {
            currentArticle = articles.get(index);
            prepared = true;
            playCurrent();
        }

    }

    /**
     * Empties the list and resets the player but keeps currentArticle, so a later playCurrent with
     * prepared true loads it again. Listeners hear onPause; the notifier is not told.
     */
    private void resetPlaylist() {
        prepared = true;
        seekAfterPrepare = false;
        currentPosition = 0;
        articlePlayProgress = 0;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        articles.clear();
        for (int i = 0; i < playbackListeners.size(); i++) {
            playbackListeners.get(i).onPause();
        }
    }

    private void rewind() {
        if (mediaPlayer != null) {
            // Moves 15000 ms back or forward from the current position; the target is passed to
            // seekTo as computed.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 15000);
        }
    }

    private void fastForward() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 15000);
        }
    }

    private void prepareMediaSource(Article article) {
        // No progress reads while preparing (an error there); startPlayback restarts the loop.
        progressHandler.removeMessages(66);
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }

            String url = "";
            // Users with access to the article's level get the full audio URL, others the audition
            // URL, both taken from the first Picture; with no pictures url stays "".
            if (UserManager.hasLevelAccess(article.getLevel())) {
                if (!article.getPicture().isEmpty()) {
                    url = article.getPicture().get(0).getAudiourl();
                }
            } else {
                if (!article.getPicture().isEmpty()) {
                    url = article.getPicture().get(0).getAuditionurl();
                }
            }
            // With an empty URL the player stays reset and no listener is told.
            if (!url.isEmpty()) {
                Uri mediaUri = Uri.parse(url);
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(this, mediaUri);
                    // prepareAsync returns at once; preparedListener then calls startPlayback, or
                    // errorListener fires on failure.
                    mediaPlayer.prepareAsync();
                }
            }
        } catch (Exception e) {
            // Failures from setDataSource or from reading the article land here and reach
            // listeners and the notifier as a pause.
            e.printStackTrace();
            for (int i = 0; i < playbackListeners.size(); i++) {
                playbackListeners.get(i).onPause();
            }
            if (playbackNotifier != null) {
                playbackNotifier.onPaused(this);
            }
        }
    }

    /**
     * Removes the first favorite with a matching article id from the locally stored JSON and from
     * the in-memory list; currentArticle and the player stay as they are.
     */
    void removeFavoriteArticle(Article article) {
        //1.remove from sharepreference
        String json = PreferenceStore.INSTANCE.getString("favAudioArticle", "");
        FavArticleList list = gson.fromJson(json, FavArticleList.class);
        if (list == null) {
            list = new FavArticleList();
        }
        Article removeItem = new Article();
        Iterator iterator = list.getList().iterator();

        while (iterator.hasNext()) {
            Article item = (Article) iterator.next();
            if (item.getArticleid().equals(article.getArticleid())) {
                removeItem = item;
                break;
            }
        }

        list.getList().remove(removeItem);
        String jsonStr = gson.toJson(list);
        PreferenceStore.INSTANCE.putString("favAudioArticle", jsonStr);
        Article lItem = new Article();
        Iterator articleIterator = articles.iterator();
        while (articleIterator.hasNext()) {
            Article item = (Article) articleIterator.next();
            if (item.getArticleid().equals(article.getArticleid())) {
                lItem = item;
                break;
            }
        }
        //2.remove from list
        articles.remove(lItem);
    }

    void seekToPosition(int seekValue) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(seekValue);
        }
    }

    /**
     * No audio focus or loading here; the next playCurrent loads this article because prepared is
     * true.
     */
    void selectCurrentArticle(Article article) {
        currentArticle = article;
        prepared = true;
    }

    void updatePlayMode(int mode) {
        playMode = mode;
    }

    void updateFloatViewStatus(int status) {
        // Equal values return early, so onStatusChanged fires only on a real change and storage is
        // not rewritten.
        if (status == floatViewStatus) {
            return;
        }
        floatViewStatus = status;
        PreferenceStore.INSTANCE.putInt(KEY_FLOAT_AUDIO_VIEW_STATUS, this.floatViewStatus);
        for (int i = 0; i < floatViewListeners.size(); i++) {
            floatViewListeners.get(i).onStatusChanged(floatViewStatus);
        }
    }

    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // Returning false makes MediaPlayer also call onCompletion, so after the toast the
            // completion listener moves on according to the play mode.
            Toast.makeText(MusicService.this, "播放错误", Toast.LENGTH_SHORT).show();
            for (int i = 0; i < playbackListeners.size(); i++) {
                playbackListeners.get(i).onPause();
            }
            return false;
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Each finished track bumps the shared completedCount before choosing what plays next.
            DateFormatter.completedCount++;
            //比较播放模式，如果为单曲循环，则重新播放；如果为顺序播放，则自动播放读一篇新闻。
            if (playMode == 0x10D9) {
                //loop
                prepared = true;
                // Because prepared is true, this reloads through prepareMediaSource and the same
                // article restarts from 0.
                playCurrent();

            } else {
                // In order mode the last article ends in a pause, since playNextArticle does not
                // wrap.
                playNextArticle();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            // Each tick reads position and duration, notifies listeners, schedules the next tick
            // in 1000 ms and saves three values; the loop ends only when mediaPlayer is null or
            // message 66 is removed.
            if (msg.what == 66) {
                if (mediaPlayer != null) {
                    currentPosition = mediaPlayer.getCurrentPosition();
                    int duration = mediaPlayer.getDuration();

                    // Float division keeps the fraction: position 30000 of duration 120000 gives
                    // 0.25 × 100 = 25.
                    int percent = (int) (((float) currentPosition / duration) * 100F);
                    articlePlayProgress = percent;
                    for (int i = 0; i < playbackListeners.size(); i++) {
                        playbackListeners.get(i).onProgress(currentPosition, percent, duration);
                    }
                    sendEmptyMessageDelayed(66, 1000);

                    // currentArticlePlayed is the millisecond position startPlayback seeks to when
                    // the saved article starts after a reload.
                    PreferenceStore.INSTANCE.putInt("currentArticlePosition", articlePlayProgress);
                    PreferenceStore.INSTANCE.putInt("currentArticlePlayed", currentPosition);
                    PreferenceStore.INSTANCE.putInt("currentArticleDuration", duration);
                }
            }
        }
    };


    /**
     * onPause also arrives on playback errors, failed loads and playlist reset, not only on user
     * pauses; onProgress positions and durations are in milliseconds.
     */
    public interface PlaybackListener {
        void onPlayStarted(Article article);

        void onPause();

        void onProgress(int position, int percent, int duration);
    }

    /**
     * onUpdate follows the first float-status resolve in loadFavorites; onStatusChanged follows
     * each real change in updateFloatViewStatus.
     */
    public interface FloatViewListener {
        void onUpdate();

        void onStatusChanged(int status);
    }

    /**
     * Maps each control action onto the same service methods the binder uses; an empty or unknown
     * action is ignored.
     */
    public class ControlBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case ACTION_PAUSE_OR_START:
                    if (MusicService.this.mediaPlayer != null && MusicService.this.mediaPlayer.isPlaying()) {
                        MusicService.this.pausePlayback();
                    } else {
                        MusicService.this.playCurrent();
                    }
                    break;
                case ACTION_NEXT:
                    MusicService.this.playNextArticle();
                    break;
                case ACTION_PREVIOUS:
                    MusicService.this.playPreviousArticle();
                    break;
                case ACTION_EXIT:
                    // Exit only dismisses and stops the notification; the player keeps its current
                    // state.
                    if (playbackNotifier != null) {
                        playbackNotifier.setDismissed(true);
                        playbackNotifier.onServiceStopped(MusicService.this);
                    }
                    break;
                case ACTION_RESET:
                    MusicService.this.resetPlaylist();
                    break;
                default:
                    break;
            }
        }
    }

}
