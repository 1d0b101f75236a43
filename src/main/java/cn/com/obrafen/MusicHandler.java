/*
 * Carries out player actions for MusicActivity by message number: toggle, start, advance,
 * previous, next, progress, cover, loop mode and list resets. The cases read and write the
 * activity's shared fields, such as currentPos, currentItem, musicList and musicBinder. Some cases
 * queue further messages; message 11 refreshes and then posts 2, and message 3 at the end of the
 * list posts 6.
 */
package cn.com.obrafen;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.com.obrafen.adapter.MusicListAdapter;
import cn.com.drararel.util.TimeUtils;

/**
 * 音乐播放handler
 * 
 * 
 */
class MusicHandler extends Handler {
    final MusicActivity activity;

    MusicHandler(MusicActivity musicactivity) {
        super();
        activity = musicactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // When there is no binder yet, the toggle only starts binding and changes no
                // playback state.
                if (activity.musicBinder == null) {
                    activity.bindMusicService();
                } else {
                    if (activity.musicBinder.isPlaying()) {
                        activity.musicBinder.pause();
                        // The icon follows the new state: music_pause after pausing and music_play
                        // after resuming.
                        activity.playButton.setImageResource(R.drawable.music_pause);
                        return;
                    }
                    activity.musicBinder.resume();
                    activity.playButton.setImageResource(R.drawable.music_play);
                }
                return;

            case 2:
                // Needs musicBinder, which MusicServiceConnection sets when the service connects.
                activity.currentItem = activity.musicBinder.getCurrentItem();
                if (activity.currentItem.getAudioList() != null && activity.currentItem.getAudioList().size() > 0) {
                    String duration = activity.currentItem.getAudioList().get(0).getDuration();
                    if (!TextUtils.isEmpty(duration)) {
                        // The seek bar range comes from the first audio's duration text; an empty
                        // duration leaves the previous max and label in place.
                        activity.seekBar.setMax(TimeUtils.parseDuration(duration));
                        activity.durationText.setText(duration);
                    }
                }
                activity.musicBinder.start();
                activity.playButton.setImageResource(R.drawable.music_play);
                // The list gets a fresh adapter whose selection is built from currentPos.
                activity.adapter = new MusicListAdapter(activity, activity.musicList, activity
                        .buildSelection(activity.currentPos));
                activity.listView.setAdapter(activity.adapter);
                Log.e("\u5F00\u59CB\u64AD\u653E currentPos", (new StringBuilder(String
                        .valueOf(activity.currentPos))).append(activity.currentItem.getTitle()).toString());
                return;

            case 3:
                // At the last item nothing further plays. With 5 items and currentPos 4, 4 + 1 ==
                // 5, so the icon shows pause and message 6 rebuilds the list with selection -1.
                if (activity.currentPos + 1 == activity.musicList.size()) {
                    activity.playButton.setImageResource(R.drawable.music_pause);
                    activity.handler.sendEmptyMessage(6);
                    return;
                }
                // skipNext suppresses one advance and is then cleared.
                if (!activity.skipNext) {
                    activity.currentPos = 1 + activity.currentPos;
                    activity.playAt(activity.currentPos);
                    return;
                } else {
                    activity.skipNext = false;
                    return;
                }
            case 4:
                activity.seekBar.setProgress(activity.progress);
                // The time label is formatted from the seek bar's progress after it is set, so the
                // label stays within the bar's range.
                activity.timeText.setText(TimeUtils.formatDuration(activity.seekBar.getProgress()));
                return;
            case 8:
                if (activity.singleLoop) {
                    activity.loopButton.setImageResource(R.drawable.music_loop_order);
                } else {
                    activity.loopButton.setImageResource(R.drawable.music_loop_single);
                }
                // The icon is chosen from the old value, then the flag flips and is pushed to the
                // service.
                activity.singleLoop = !activity.singleLoop;
                activity.musicBinder.setSingleLoop(activity.singleLoop);
                return;

            case 9:
                // Previous stops at index 0 with a toast, and next stops at the last index in the
                // same way.
                if (activity.currentPos > 0) {
                    activity.currentPos = -1 + activity.currentPos;
                    activity.playAt(activity.currentPos);
                    return;
                } else {
                    activity.showToast("\u5DF2\u662F\u5217\u8868\u7B2C\u4E00\u9996");
                    return;
                }

            case 10:
                if (activity.currentPos + 1 < activity.musicList.size()) {
                    activity.currentPos = 1 + activity.currentPos;
                    activity.playAt(activity.currentPos);
                } else {
                    activity.showToast("\u5DF2\u662F\u5217\u8868\u6700\u540E\u4E00\u9996");
                }
                return;
            case 5:
                // currentItem must already be set; the cover comes from the first picture's url.
                if (activity.currentItem.getPicList() != null && activity.currentItem.getPicList().size() > 0) {
                    activity.loadCover(
                            activity.currentItem.getPicList().get(0).getUrl(), activity.coverImage);
                }
                return;

            case 6:
                // Selection -1 rebuilds the list with no current position passed to
                // buildSelection.
                activity.adapter = new MusicListAdapter(activity, activity.musicList, activity.buildSelection(-1));
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                return;

            case 7:
                activity.refreshView();
                return;

            case 11:
                // Message 2 is queued, so it runs after this refresh and after any messages
                // already waiting.
                activity.refreshView();
                activity.handler.sendEmptyMessage(2);
                break;
            default:
                return;
        }
    }
}
