/*
 * Lays out issue tags three per list row and shows each tag's download state. The constructor
 * registers a DownloadAdapterListener as CommonApplication.downloadListener. That listener writes
 * downloadingKey, completedKeys and progressMap here and triggers refreshes. getView binds a row
 * of three IssueItemViews, and updateProgress turns cached or database progress into a sweep angle
 * and chooses which status view is visible. Only one key counts as downloading at a time.
 */
package cn.com.obrafen.views.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.breakpoint.DownloadProcessView;
import cn.com.obrafen.db.DownloadDb;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.index.IssueItemView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;
import cn.com.drararel.view.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class IssueListAdapter extends BaseAdapter {

    protected List<TagInfoList.TagInfo> tags = new ArrayList<TagInfoList.TagInfo>();
    protected Context context;
    private DownloadDb downloadManager;
    /**
     * Sweep angles keyed by download key, from 0 to 360 degrees; an entry is filled on the first
     * updateProgress for a key and then updated by the download listener.
     */
    Map<String, ProgressState> progressMap = new HashMap<String, ProgressState>();
    String downloadingKey;
    private List<String> completedKeys = new ArrayList<String>();

    public IssueListAdapter(Context context) {
        this.context = context;
        downloadManager = DownloadDb.getInstance(this.context);
        // The static field is overwritten, so an adapter created later takes the place of this
        // one.
        CommonApplication.downloadListener = new DownloadAdapterListener(this);
    }

    @Override
    public int getCount() {
        if (ValueUtils.listNotEmpty(tags)) {
            // Rounds up to whole rows: 7 tags give (7+2)/3 = 3 rows, and the last row holds only
            // tag 6.
            return (tags.size() + 2) / 3;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean isNew = false;
        if (null == convertView) {
            isNew = true;
        }
        ViewHolder holder = ViewHolder.getOrCreate(context,
                convertView, AppResources.LayoutRes.issue_list_item_lohas);
        IssueItemView v1 = (IssueItemView) holder.findView(AppResources.IdRes.issuelist_rl_left);
        IssueItemView v2 = (IssueItemView) holder.findView(AppResources.IdRes.issuelist_rl_center);
        IssueItemView v3 = (IssueItemView) holder.findView(AppResources.IdRes.issuelist_rl_right);
        // Image size is set only on freshly inflated rows; recycled rows keep the size already set
        // on them.
        if (isNew) {
            v1.setImgSize(SlateApplication.imgSize);
            v2.setImgSize(SlateApplication.imgSize);
            v3.setImgSize(SlateApplication.imgSize);
        }
        IssueItemView[] views = { v1, v2, v3 };
        bindRow(views, position);

        return holder.getRootView();
    }

    /**
     * 更新下载状态
     */
    private void updateStatusViews(DownloadProcessView progressView,
                                   ImageView downloadImage, String key) {
        // A completed key hides both views; otherwise the current download shows the progress
        // view, and every other key shows the download icon.
        if (completedKeys.contains(key)) {
            progressView.setVisibility(View.GONE);
            downloadImage.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(key, downloadingKey)) {
                progressView.setVisibility(View.VISIBLE);
                downloadImage.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.GONE);
                downloadImage.setVisibility(View.VISIBLE);
            }
        }
    }

    public void addTags(TagInfoList taglist) {
        tags.addAll(taglist.getList());
        notifyDataSetChanged();
    }

    private void bindRow(IssueItemView[] views, int position) {
        if (views == null || views.length < 3)
            return;
        // The first slot is always filled, since any position below getCount has a tag at
        // position*3; for example, with 7 tags row 2 shows tag 6 and hides the other two slots.
        views[0].setData(tags.get(position * 3), IssueListAdapter.this);
        if (tags.size() > position * 3 + 1) {
            views[1].setVisibility(View.VISIBLE);
            views[1].setData(tags.get(position * 3 + 1),
                    IssueListAdapter.this);
        } else {
            views[1].setVisibility(View.INVISIBLE);
        }
        if (tags.size() > position * 3 + 2) {
            views[2].setVisibility(View.VISIBLE);
            views[2].setData(tags.get(position * 3 + 2),
                    IssueListAdapter.this);
        } else {
            views[2].setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("UseValueOf")
    final void removeFinished(String key) {
        // Refreshes only when the key was actually listed, so repeated progress events for a
        // running download do not refresh the list each time.
        if (completedKeys.contains(key)) {
            completedKeys.remove(key);
            notifyDataSetChanged();
        }
    }

    public void updateProgress(DownloadProcessView progressView,
                               ImageView downloadImage, String key) {
        // 更新进度条
        if (progressMap.containsKey(key)) {
            // A cached angle takes precedence over the database; reaching 360 marks the key
            // complete but does not refresh the list.
            ProgressState ps = progressMap.get(key);
            progressView.setSweepAngle(ps.sweepAngle);
            if (ps.sweepAngle >= 360) {
                markFinished(key);
            }

        } else {
            // On the first bind for a key the lengths come from DownloadDb, so 30 of 120 bytes
            // gives 90 degrees. If either length is zero the angle stays 0, and a finished length
            // at or past the file length is set to 360 and marked complete.
            float sweepAngle = 0;
            long finishedLength = downloadManager.getFinishedLength(key);
            long fileLength = downloadManager.getFileLength(key);
            if (fileLength != 0 && finishedLength != 0) {
                sweepAngle = finishedLength * 360f / fileLength;
                if (finishedLength >= fileLength) {
                    markFinished(key);
                    sweepAngle = 360;
                }
            }
            progressView.setSweepAngle(sweepAngle);
            progressMap.put(key, new ProgressState(sweepAngle));
        }
        // 更新下载的状态
        updateStatusViews(progressView, downloadImage, key);
    }

    /**
     * Adds the key without duplicates and without notifying; callers refresh when needed, as
     * onSuccess does.
     */
    void markFinished(String key) {
        if (!completedKeys.contains(key)) {
            completedKeys.add(key);
        }
    }

    class ProgressState {
        public float sweepAngle;

        public ProgressState(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }
    }
}
