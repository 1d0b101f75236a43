package cn.com.obrafen;

class MusicProgressListener implements MusicService.ProgressListener {
    final MusicActivity activity;

    MusicProgressListener(MusicActivity musicactivity) {
        activity = musicactivity;
    }

    @Override
    public void onPlaybackProgress(int i) {
        // Only forward movement posts a UI update. A backward jump is stored but not drawn until
        // progress grows again.
        if (i > activity.progress) {
            activity.handler.sendEmptyMessage(4);
        }
        activity.progress = i;
    }
}
