package com.ixneren.android.iweekly.listener;

import com.ixneren.android.iweekly.bean.Article;

/**
 * A list row of an audio article that follows the player: progress, start and pause.
 */
public interface AudioItemListener {

    /** Playback progress of the player's current article. */
    void onProgress(int what, int progress, int max);

    /** The player started or changed its article. */
    void onPlayStarted(Article article);

    /** The player paused. */
    void onPaused();
}
