/*
 * Relays download events into IssueListAdapter's shared state, namely the current download key,
 * the finished-key list and the cached progress angles, and refreshes the list when a row's status
 * changes.
 */
package cn.com.obrafen.views.adapter;

import android.text.TextUtils;

import cn.com.obrafen.breakpoint.DownloadListener;

class DownloadAdapterListener implements DownloadListener {

    final IssueListAdapter listAdapter;

    DownloadAdapterListener(IssueListAdapter adapter) {
        this.listAdapter = adapter;
    }

    @Override
    public void onPause(String url) {
    }

    @Override
    public void onSuccess(String url, String localPath) {
        listAdapter.markFinished(url);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(String url, long downLength, long fileLength) {
        // A new URL becomes the single downloading key; refreshing then swaps the progress view
        // and the download icon on the affected rows.
        if (!TextUtils.equals(url, listAdapter.downloadingKey)) {
            listAdapter.downloadingKey = url;
            listAdapter.notifyDataSetChanged();
        }
        listAdapter.removeFinished(url);
        if (listAdapter.progressMap.containsKey(url)) {
            // Long arithmetic yields whole degrees, so 50 of 200 bytes gives 360*50/200 = 90. Only
            // keys already cached by updateProgress are updated, and the list is not refreshed
            // here.
            float sweepAngle = (long) 360 * downLength / fileLength;
            IssueListAdapter.ProgressState ps = listAdapter.progressMap.get(url);
            ps.sweepAngle = sweepAngle;
            listAdapter.progressMap.put(url, ps);
        }
    }

    @Override
    public void onFailed(String url) {
        listAdapter.downloadingKey = "";
        listAdapter.notifyDataSetChanged();
    }

}
