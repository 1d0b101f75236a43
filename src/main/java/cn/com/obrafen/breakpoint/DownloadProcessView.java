/*
 * Draws a download ring and decides what a tap on an issue cover does. The ring is a white arc,
 * drawn from the top clockwise by sweepAngle. handleZip compares the lengths in DownloadDb with
 * the zip file on disk. A finished download is unpacked by a ZipTask, which reports back to
 * onZipDone. The status field blocks a second unpack while one is running, and the progress bar
 * and title are kept only so onZipDone can hide the bar and name the opened page.
 */
package cn.com.obrafen.breakpoint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.obrafen.db.DownloadDb;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.zip.task.ZipTask;

import java.io.File;

/**
 * An issue's download on its cover: a ring whose arc grows with the download (setSweepAngle, 0 to
 * 360 degrees). handleZip is the cover's tap: a downloaded issue is unpacked and opened, any other
 * is downloaded from its link, going on from what is on disk. Status 2 while unpacking, else 0.
 */
public class DownloadProcessView extends View implements ZipTask.ZipListener {
    private static final int STATUS_UNZIPPING = 2;
    /**
     * The ring is an anti-aliased white outline, 4 pixels wide.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweepAngle;
    private int status;
    private ProgressBar progressBar;
    private String title = "";

    public DownloadProcessView(Context context) {
        this(context, null);
    }

    public DownloadProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public int getStatus() {
        return status;
    }

    /** Width and height, in pixels. */
    public void setSize(int size) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A view not yet added to a parent has no layout params, so new ones are made.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(size, size);
        }
        lp.width = size;
        lp.height = size;
        setLayoutParams(lp);
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is twelve o'clock, so a sweep of 90 draws the quarter from the top to the
        // right edge, and 360 draws a full ring.
        canvas.drawArc(oval, -90, sweepAngle, false, paint);
    }

    public void handleZip(TagInfoList.TagInfo info, ZipTask.ZipAction action, ProgressBar progressBar) {
        String key = info.getTagName();
        // The zip is named "issue_<tag name>.zip" in the data path and unpacks into the folder
        // "issue_<tag name>".
        File zip = new File(CacheFileUtil.getDataPath("issue_" + key + ".zip"));
        DownloadDb db = DownloadDb.getInstance(getContext());
        long length = db.getFileLength(key);
        // The download counts as finished only when the length is known, the finished length
        // reaches it and the zip exists; for example, 600 of 1000 bytes goes to the download
        // branches.
        if (length > 0 && db.getFinishedLength(key) >= length && zip.exists()) {
            // A tap during unpacking is ignored.
            if (status == STATUS_UNZIPPING) return;
            status = STATUS_UNZIPPING;
            // Kept so that onZipDone can hide the bar this call shows.
            this.progressBar = progressBar;
            title = info.getIssueProperty().getTitle();
            progressBar.setVisibility(VISIBLE);
            new ZipTask(zip, new File(CacheFileUtil.getDataPath("issue_" + key)), action, this).start();
        } else if (TextUtils.isEmpty(info.getLink())) {
            Toast.makeText(getContext(), AppResources.StringRes.no_issue_zip, Toast.LENGTH_SHORT).show();
        } else {
            // The download is keyed by the tag name, the same key whose lengths DownloadDb is
            // asked for above.
            new DownloadTask(getContext(), key, info.getLink(), zip).start();
        }
    }

    @Override
    public void onZipDone(ZipTask.ZipAction action, File folder, boolean success) {
        // Clearing the status lets a later tap unpack again; the progress bar is always set before
        // a ZipTask starts.
        status = 0;
        progressBar.setVisibility(GONE);
        if (!success) {
            Toast.makeText(getContext(), AppResources.StringRes.read_issue_error, Toast.LENGTH_SHORT).show();
        } else if (action == ZipTask.ZipAction.Zip_GO_TO_ARTICLE) {
            // Opens the unpacked index.html with the issue title saved in handleZip; other actions
            // only hide the bar.
            EntryNavigator.openUrl(getContext(), Uri.fromFile(new File(folder, "index.html")).toString(), title);
        }
    }
}
