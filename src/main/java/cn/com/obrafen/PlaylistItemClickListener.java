/*
 * Plays the tapped playlist row by passing the row position directly to playAt as the index into
 * the activity's list.
 */
package cn.com.obrafen;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表点击回调
 * 
 * 
 */
class PlaylistItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MusicActivity activity;

    PlaylistItemClickListener(MusicActivity musicActivity) {
        activity = musicActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        activity.playAt(position);
    }

}
