/*
 * Base holder for article rows that may carry audio controls. bind reads the article at the given
 * index and the adapter's player binder, and makes a row click call openArticle. When the first
 * picture has an audio url, it shows the add, play and progress buttons, wires them up, and
 * matches their state to the player's current article. The player callbacks onProgress,
 * onPlayStarted and onPaused change only rows whose controls are visible. Playing or toggling is
 * gated on VIP level or an audition url. Adding rewrites both the player's list and the saved JSON
 * list, then reports to the server. Subclasses fill the text and images and give the tracking
 * label.
 */
package com.ixneren.android.iweekly.ui.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.base.BaseViewHolder;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.bean.FavArticleList;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.service.MusicService;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.PayListActivity;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;
import com.ixneren.android.iweekly.ui.weight.MyCircleProgress;

import java.util.List;
import java.util.Map;

import com.ixneren.android.iweekly.listener.AudioItemListener;

import com.ixneren.android.iweekly.util.ActivityLauncher;
import com.ixneren.android.iweekly.util.PreferenceStore;

import okhttp3.ResponseBody;

import com.ixneren.android.iweekly.common.UserManager;

import com.ixneren.android.iweekly.navigation.ArticleNavigator;

public abstract class BaseAudioViewHolder   extends BaseViewHolder implements AudioItemListener  {

    /**
     * Set by bind and null before the first bind. Every player callback checks it.
     */
    public Article article;
    public Activity activity;
    public MusicService.MusicBinder musicBinder;
    public BaseAudioAdapter adapter;

    // Common view references
    public ViewGroup buttonLayout;
    public ImageView addButton;
    public ImageView playButton;
    public MyCircleProgress progressView;



    /**
     * ViewHolder
     */
    public BaseAudioViewHolder(BaseAudioAdapter adapter,@NonNull View itemView) {
        super(itemView);
        this.adapter=adapter;
        this.activity = adapter.getActivity();
        // May be null. Every state update checks it, and so does addToFavorites. bind reads it
        // again, so a holder made before the player connected picks it up.
        this.musicBinder = adapter.getPlayerListener();

        // Initialize common view references
        this.buttonLayout = itemView.findViewById(R.id.audio_btn_layout);
        this.addButton = itemView.findViewById(R.id.iv_item_audio_addlist);
        this.playButton = itemView.findViewById(R.id.iv_item_audio_play);
        this.progressView = itemView.findViewById(R.id.iv_item_audio_progress_play);

    }



    /**
     * Moves the progress ring only on the row whose article id equals the player's current
     * article. The what and max values are not used.
     */
    @Override
    public void onProgress(int what, int progress, int max) {
        if (musicBinder != null && article != null  && buttonLayout != null
                && buttonLayout.getVisibility() == View.VISIBLE) {
            if (musicBinder.getCurrentArticle().getArticleid().equals(article.getArticleid())) {
                progressView.setProgress(progress);
            }
        }
    }

    /**
     * The row whose id matches the started article shows the progress ring in place of the play
     * button. While playing, the ring shows the pause image. Otherwise it shows the start image,
     * with its progress taken from the saved "currentArticlePosition" value (0 if absent). Every
     * other visible row goes back to the play button.
     */
    @Override
    public void onPlayStarted(Article article) {
        if (musicBinder != null && this.article != null && buttonLayout != null && buttonLayout.getVisibility() == View.VISIBLE) {
            if (article.getArticleid().equals(this.article.getArticleid())) {
                if (musicBinder.isPlaying3()) {
                    playButton.setVisibility(View.INVISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setCricleProgressImage(R.mipmap.audio_article_list_item_pause);

                } else {
                    progressView.setCricleProgressImage(R.mipmap.audio_article_list_item_start);
                    int currentArticlePosition = PreferenceStore.INSTANCE.getInt("currentArticlePosition", 0);
                    playButton.setVisibility(View.INVISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(currentArticlePosition);

                }

            } else {
                playButton.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Not tied to an article: every row with visible controls goes back to its play button.
     */
    @Override
    public void onPaused() {
        if (musicBinder != null && article != null && buttonLayout != null && buttonLayout.getVisibility() == View.VISIBLE) {
            playButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public void bind(Object item) {
        int position = (int) item;
        this.article = adapter.getData().get(position);
        this.musicBinder = adapter.getPlayerListener();
        // Set click listener for the entire item
        itemView.setOnClickListener(v -> openArticle(article));

        // Only the row click is set up before this point, so rows without the control layout still
        // open articles.
        if (buttonLayout == null) return;

        // Rows without audio hide the controls and skip the button wiring and state below.
        if (!hasAudio(article)) {
            buttonLayout.setVisibility(View.GONE);
            return;
        }

        buttonLayout.setVisibility(View.VISIBLE);

        // Set up button click listeners
        addButton.setOnClickListener(v -> addToFavorites(article, position));
        playButton.setOnClickListener(v -> playArticle(article, position));
        progressView.setOnClickListener(v -> togglePlayback(article, position));

        // Update UI based on current state
        if ("1".equals(article.is_collectarticle())) {
            addButton.setImageResource(R.mipmap.new_audio_added);
        } else {
            addButton.setImageResource(R.mipmap.new_audio_add_list);
        }
        // The ring's progress is measured against a maximum of 100.
        progressView.setMax(100);



        // Repeats the onPlayStarted state logic, so a recycled row shows the right controls as
        // soon as it is bound, not only on the next player event.
        if (musicBinder != null) {
            Article currentArticle = musicBinder.getCurrentArticle();
            if (currentArticle != null && currentArticle.getArticleid().equals(article.getArticleid())) {
                if (musicBinder.isPlaying3()) {
                    playButton.setVisibility(View.INVISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setCricleProgressImage(R.mipmap.audio_article_list_item_pause);

                } else {
                    progressView.setCricleProgressImage(R.mipmap.audio_article_list_item_start);
                    int currentArticlePosition = PreferenceStore.INSTANCE.getInt("currentArticlePosition", 0);
                    playButton.setVisibility(View.INVISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(currentArticlePosition);

                }
            } else {
                playButton.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.INVISIBLE);
            }
        } else {
            playButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs only when the collect flag is exactly "0". It builds a list with this article first,
     * followed by the player's other articles without a repeat of this id. Example: player list
     * [A, B] and adding C gives [C, A, B]. Adding A gives [A, B].
     */
    public void addToFavorites(Article article, int position) {
        if (article == null || musicBinder == null || !"0".equals(article.is_collectarticle())) return;

        article.set_collectarticle("1");

        FavArticleList articleList = new FavArticleList();
        articleList.getList().add(article);

        // Add the other articles already in the player list
        for (int i = 0; i < musicBinder.getArticleList().size(); i++) {
            if (!article.getArticleid().equals(musicBinder.getArticleList().get(i).getArticleid())) {
                articleList.getList().add(musicBinder.getArticleList().get(i));
            }
        }

        // The whole ordered list is saved as JSON under "favAudioArticle", replacing any earlier
        // value.
        String jsonStr = new Gson().toJson(articleList);
        PreferenceStore.INSTANCE.putString("favAudioArticle", jsonStr);
        // The player's list takes the same order, so a later add or play keeps this article.
        musicBinder.getArticleList().clear();
        musicBinder.getArticleList().addAll(articleList.getList());
        Toast.makeText(activity, "已添加到收藏列表", Toast.LENGTH_SHORT).show();

        // The server is told only when a uid is saved. The call's result is ignored.
        String uid = PreferenceStore.INSTANCE.getString("uid", "");
        if (!uid.isEmpty()) {
            addCollectRemote(uid, article.getArticleid());
        }

        // Offsets the data index by getHeaderLayoutCount before notifying, with payload 0. For
        // example, a count of 1 and a position of 3 notifies item 4.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(),0);
    }

    /**
     * A non-VIP article with no picture or no audition url sends the user to the pay list when a
     * uid is saved, otherwise to login, and playback is not toggled. The position argument is not
     * used.
     */
    public void togglePlayback(Article article, int position) {
        if (!UserManager.isVip(article.getLevel())) {

            if (article.getPicture().isEmpty() ||
                    article.getPicture().get(0).getAuditionurl() == null ||
                    article.getPicture().get(0).getAuditionurl().isEmpty()) {
                // 不是试读的需要制定权限
                if (!PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
                    ActivityLauncher.INSTANCE.start(activity, PayListActivity.class);
                } else {
                    ActivityLauncher.INSTANCE.start(activity, LoginActivity.class);
                }
                return;
            }
        }

        if (musicBinder != null) {
            musicBinder.togglePlayback();
        }
    }

    /**
     * After the same gate as togglePlayback, addToFavorites runs first. When the flag is "0", this
     * puts the article at the head of the player's list before selectAndPlay. When the flag is
     * anything else, the list is left unchanged.
     */
    public void playArticle(Article article, int position) {
        if (!UserManager.isVip(article.getLevel())) {

            if (article.getPicture().isEmpty() ||
                    article.getPicture().get(0).getAuditionurl() == null ||
                    article.getPicture().get(0).getAuditionurl().isEmpty()) {
                // 不是试读的需要制定权限
                if (!PreferenceStore.INSTANCE.getString("uid", "").isEmpty()) {
                    ActivityLauncher.INSTANCE.start(activity, PayListActivity.class);
                } else {
                    ActivityLauncher.INSTANCE.start(activity, LoginActivity.class);
                }
                return;
            }
        }
        if (musicBinder != null) {
            addToFavorites(article, position);
            musicBinder.selectAndPlay(article);
        }
    }

    /**
     * Sends the collect request asynchronously. Both callbacks are empty, so success and failure
     * look the same to the caller.
     */
    public void addCollectRemote(String uid, String articleid) {
        RetrofitApiKt.getIweeklyUrlApiService()
                .addCollectArticle(uid, articleid)
                .enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<ResponseBody> call,
                                           @NonNull retrofit2.Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {
                    }
                });
    }

    /**
     * True only for a non-null article whose first picture has a non-null, non-empty audio url.
     */
    public final boolean hasAudio(Article article) {
        return article != null &&
                !article.getPicture().isEmpty() &&
                article.getPicture().get(0).getAudiourl() != null &&
                !article.getPicture().get(0).getAudiourl().isEmpty();
    }

    /**
     * For type "6", the first links element is read as a list of maps, and only its first map is
     * searched for a "url" key. For type "10", the first element is itself such a map. A found url
     * opens through ArticleNavigator. Any other type opens the detail screen with link, id, from
     * "1" and tag name, and only this branch calls trackArticleClick.
     */
    public void openArticle(Article article) {
        if (article == null) return;

        // Handle article navigation
        if ("6".equals(article.getProperty().getType()) ) {
            List<Object> links = (List<Object>) article.getLinks();
            if (!links.isEmpty()) {
                List<LinkedTreeMap<String, String>> links2 = (List<LinkedTreeMap<String, String>>) links.get(0);
                for (LinkedTreeMap<String, String> stringStringLinkedTreeMap : links2) {
                    for (Map.Entry<String, String> entry : stringStringLinkedTreeMap.entrySet()) {
                        if ("url".equals(entry.getKey())) {
                            String value = entry.getValue();
                            ArticleNavigator.openLink(activity,value);
                            return;
                        }
                    }
                    // Stops after the first map even when it has no "url" key, so later maps are
                    // never searched.
                    break;
                }
            }
        } else if ("10".equals(article.getProperty().getType())) {
            List<Object> links = (List<Object>) article.getLinks();
            if (!links.isEmpty()) {
                LinkedTreeMap<String, String> linkedtm = (LinkedTreeMap<String, String>) links.get(0);
                for (Map.Entry<String, String> entry : linkedtm.entrySet()) {
                    if ("url".equals(entry.getKey())) {
                        String value = entry.getValue();
                        ArticleNavigator.openLink(activity,value);
                        return;
                    }
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("link", article.getWeburl());
            bundle.putString("articleId", article.getArticleid());
            bundle.putString("from", "1");
            bundle.putString("tagName",article.getTagname());
            ActivityLauncher.INSTANCE.start(activity, ArticleDetailActivity.class, bundle);
            trackArticleClick(article.getArticleid(), article.getTagname());
        }
    }

    /**
     * Gives the page label each row type reports for a detail-screen open.
     */
    public abstract void trackArticleClick(String articleId, String tagName);
}
