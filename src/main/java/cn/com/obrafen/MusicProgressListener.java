/*
 * Stores each playback progress report in the activity and asks the handler to redraw only when
 * the value grows; equal or smaller values are stored without a redraw.
 */
package cn.com.obrafen;

class MusicProgressListener implements MusicService.ProgressListener {
    final MusicActivity activity;

    MusicProgressListener(MusicActivity musicactivity) {
        activity = musicactivity;
    }

    @Override
    public void onPlaybackProgress(int progress) {
        if (progress > activity.progress) {
            activity.handler.sendEmptyMessage(4);
        }
        activity.progress = progress;
    }
}
