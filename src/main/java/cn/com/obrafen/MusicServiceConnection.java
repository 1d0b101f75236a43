/*
 * Receives the bound music service's binder, gives it the activity's playlist, and then tells the
 * activity it is ready; disconnection does nothing.
 */
package cn.com.obrafen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class MusicServiceConnection implements ServiceConnection {
    final MusicActivity activity;

    MusicServiceConnection(MusicActivity musicactivity) {
        activity = musicactivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        activity.musicBinder = (MusicService.PlaybackHelper) ibinder;
        // The playlist is set before onServiceReady runs.
        activity.musicBinder.setPlaylist(activity.musicList);
        activity.onServiceReady();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {

    }
}
