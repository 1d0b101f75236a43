/*
 * Holds the shared state of audio column adapters: the hosting Activity, the column's id and name,
 * and the music service binder, all readable through getters by subclasses and by holders given
 * the adapter. Replacing the binder rebinds every row.
 */
package com.ixneren.android.iweekly.ui.adapter;

import android.app.Activity;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.base.BaseAdapter;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.service.MusicService;

/***********************************************************************

 模块：音频专栏适配器基类
 文件名：BaseAudioAdapter

 **********************************************************************/
public abstract class BaseAudioAdapter extends BaseAdapter<Article> {
    public Activity activity;
    // 音频专栏id
    public String columnId;
    // 音频专栏名
    public String columnName;
    /**
     * Null until setPlayerListener is called.
     */
    public MusicService.MusicBinder playerListener;
    /**
     * Payment icon resource ids; holds a single entry.
     */
    public final static int[] PAY_ICONS = new int[]{R.mipmap.iv_pay_icon};

    public BaseAudioAdapter(Activity activity, String columnId, String columnName) {
        super(activity);
        this.activity = activity;
        this.columnId = columnId;
        this.columnName = columnName;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public MusicService.MusicBinder getPlayerListener() {
        return playerListener;
    }

    public void setPlayerListener(MusicService.MusicBinder playerListener) {
        this.playerListener = playerListener;
        // Rebinds every row so each one picks up the new binder.
        notifyDataSetChanged();
    }
}
