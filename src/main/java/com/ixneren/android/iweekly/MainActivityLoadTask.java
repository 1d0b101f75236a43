/*
 * Runs FileHelper.prepare for a fixed path off the UI thread and calls FileHelper.cancel for the
 * same path if the task is cancelled.
 */
package com.ixneren.android.iweekly;

import android.os.AsyncTask;

import cn.com.drararel.util.FileHelper;

class MainActivityLoadTask extends AsyncTask<String, Integer, b.g.g.n> {
    final MainActivity activity;
    final String path;

    MainActivityLoadTask(MainActivity mainActivity, String path) {
        this.activity = mainActivity;
        this.path = path;
    }

    @Override // android.os.AsyncTask
    protected b.g.g.n doInBackground(String... params) {
        FileHelper.prepare(this.path, this.activity);
        return null;
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(b.g.g.n result) {
        super.onPostExecute(result);
    }

    /**
     * When the task is cancelled, AsyncTask calls onCancelled on the UI thread instead of
     * onPostExecute, so this is where the path's work is cancelled.
     */
    @Override // android.os.AsyncTask
    protected void onCancelled() {
        super.onCancelled();
        FileHelper.cancel(this.path);
    }
}
