/*
 * Selects the tag stored on the clicked view, passing the position fixed when this listener was
 * made and false as the third argument.
 */
package cn.com.obrafen;

import android.view.View;

import cn.com.obrafen.model.TagInfoList;

class TagInfoClickListener implements android.view.View.OnClickListener {
    final MusicActivity activity;
    final int position;

    TagInfoClickListener(MusicActivity musicactivity, int i) {
        activity = musicactivity;
        position = i;
    }

    @Override
    public void onClick(View view) {
        activity.selectTag((TagInfoList.TagInfo) view.getTag(), position, false);
    }
}
