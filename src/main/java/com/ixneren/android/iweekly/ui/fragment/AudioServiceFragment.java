/*
 * Base for list screens that play audio: it binds to MusicService when its view is set up, hands
 * the binder to the subclass's adapter, and reacts to playback events for the row that is playing.
 * onPlayStarted finds the playing article by id and caches its index and holder, and the scroll
 * listener looks that holder up again once scrolling stops, since rows are recycled. The playback
 * listener is removed in onPause and added back in onResume. syncCollectState marks each article
 * by whether its id appears in the binder's article list.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixneren.android.iweekly.base.BaseFragment;
import com.ixneren.android.iweekly.base.BaseViewModel;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.service.MusicService;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;

import com.ixneren.android.iweekly.listener.AudioItemListener;

import java.util.List;

/**
 * 绑定 MusicService，并跟踪列表中正在播放的条目的基础 Fragment
 */
public abstract class AudioServiceFragment<T extends BaseViewModel> extends BaseFragment<T> {
    /**
     * Stays null until the service connects, so the lifecycle methods below check it before use.
     */
    public MusicService.MusicBinder playerBinder;
    public Intent serviceIntent;
    /**
     * Final so the same object is passed to both bindService and unbindService.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName cn, IBinder service) {
            // The cast relies on MusicService returning a MusicBinder from its binding.
            playerBinder = (MusicService.MusicBinder) service;
            if (getAdapter() != null) {
                getAdapter().setPlayerListener(playerBinder);
            }
            playerBinder.addPlaybackListener(playbackCallback);
            // Collect marks can only be computed now, since they need the binder's article list.
            syncCollectState();
        }

        @Override
        public void onServiceDisconnected(ComponentName cn) {
            // Only the listener is removed; playerBinder keeps its last value.
            if (playerBinder != null) {
                playerBinder.removePlaybackListener(playbackCallback);
            }
        }
    };
    /**
     * Index into the adapter's data, headers not counted; -1 when the playing article is not in
     * this list.
     */
    public int playingIndex = -1;
    /**
     * Cached holder of the playing row, or null when it is off-screen or not found.
     */
    public AudioItemListener playingHolder = null;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getRecyclerView().addOnScrollListener(scrollListener);
        serviceIntent = new Intent(requireActivity(), MusicService.class);
        // BIND_AUTO_CREATE creates the service if needed; this binding is undone in onDestroyView.
        requireActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
    //确保handle是正确的列表项
    public final MusicService.PlaybackListener playbackCallback = new MusicService.PlaybackListener() {
        @Override
        public void onProgress(int progress, int currentms, int totalms) {
            // Events are dropped while the fragment is not visible, so hidden pages leave their
            // rows alone.
            if (isVisible()) {
                if (playingHolder != null) {
                    playingHolder.onProgress(progress, currentms, totalms);
                }
            }

        }

        @Override
        public void onPlayStarted(Article model) {
            if (isVisible()) {
                final BaseAudioAdapter adapter = getAdapter();
                // Reset first so an article missing from this list leaves no stale index or
                // holder.
                playingIndex = -1;
                playingHolder = null;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    Article item = adapter.getData().get(i);
                    // Rows match by article id, and the first match wins.
                    if (item.getArticleid().equals(model.getArticleid())) {
                        playingIndex = i;
                        break;
                    }
                }
                if (playingIndex >= 0) {
                    // This maps a data index to a list position, e.g. index 3 with one header
                    // gives position 4.
                    int oldIndex = playingIndex + adapter.getHeaderLayoutCount();
                    if (getRecyclerView() != null) {
                        // Returns null when that row is off-screen, in which case playingHolder
                        // stays null until the scroll listener finds it.
                        RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForLayoutPosition(oldIndex);
                        if (holder != null) {
                            if (holder instanceof AudioItemListener) {
                                playingHolder = (AudioItemListener) holder;
                            }
                        }
                    }
                }

                if (playingHolder != null) {
                    playingHolder.onPlayStarted(model);
                }
                // Rebinds the visible rows so they reflect the new playback state.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPause() {
            if (isVisible()) {
                if (playingHolder != null) {
                    playingHolder.onPaused();
                }
            }
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The lookup runs only once scrolling settles, not on every scrolled frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Assumes the subclass's RecyclerView uses a LinearLayoutManager; any other
                // manager fails this cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int startPos = layoutManager.findFirstVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                if (playingIndex >= 0) {
                    int newIndex = playingIndex + getAdapter().getHeaderLayoutCount();
                    // Outside the visible range, playingHolder is cleared.
                    playingHolder = null;
                    // Example: playingIndex 5 with one header gives 6; with rows 3 to 8 visible
                    // the holder is looked up, with rows 10 to 15 it stays null.
                    if (newIndex >= startPos && newIndex <= lastPos) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(newIndex);
                        if (holder != null) {
                            if (holder instanceof AudioItemListener) {
                                playingHolder = (AudioItemListener) holder;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public abstract BaseAudioAdapter getAdapter();

    public abstract RecyclerView getRecyclerView();

    public void syncCollectState() {
        // Nothing happens when the list is empty or the service is not yet connected.
        if (getAdapter().getData() != null && !getAdapter().getData().isEmpty() && null != playerBinder) {
            for (int i = 0; i < getAdapter().getData().size(); i++) {
                Article article=getAdapter().getData().get(i);
                boolean isCollect = false;
                // Each article is checked against the whole binder list, stopping at the first id
                // match.
                for (int j = 0; j < playerBinder.getArticleList().size(); j++) {
                    if(article.getArticleid().equals(playerBinder.getArticleList().get(j).getArticleid())){
                        // The marks are stored as the strings "1" and "0".
                        article.set_collectarticle("1");
                        isCollect = true;
                        break;
                    }
                }
                if(!isCollect){
                    article.set_collectarticle("0");
                }
            }
            if(null !=getAdapter()){
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (serviceConnection != null) {
            // Pairs with the bindService call made in initView.
            requireActivity().unbindService(serviceConnection);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback callbacks from reaching this fragment while it is paused.
        if (playerBinder != null) {
            playerBinder.removePlaybackListener(playbackCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerBinder != null) {
            playerBinder.addPlaybackListener(playbackCallback);
        }
        // Runs on every resume so the collect marks follow the binder's current list.
        syncCollectState();
    }

    /**
     * The paging cursor for a column's load-more: the offset of the last item that is not an ad
     * (ads carry no offset), or "0" when there is none.
     */
    protected static String nextPageOffset(List<Article> items) {
        // Walks backward from the end. Example: offsets "20", "30", then an ad gives "30"; an
        // empty list or one holding only ads gives "0".
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getAdver().getAdvId().isEmpty()) {
                return items.get(i).getOffset();
            }
        }
        return "0";
    }
}
