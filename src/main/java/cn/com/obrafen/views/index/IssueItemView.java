/*
 * One issue tile in a list. initViews inflates the single-item layout and finds its picture,
 * title, date, download state and progress views. setImgSize sizes them for a share of a given row
 * width, and setData fills them from a tag's issue property. The list's IssueListAdapter draws the
 * download state through updateProgress, and a click on the picture goes to ArticleClickListener.
 */
package cn.com.obrafen.views.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.breakpoint.DownloadProcessView;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.adapter.IssueListAdapter;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.TimeUtils;
import cn.com.drararel.util.ValueUtils;

public class IssueItemView extends RelativeLayout {
    private int itemWidth;

    private int itemHeight;

    private ImageView picView;

    private TextView titleView;

    private TextView descView;

    private ImageView downloadView;

    DownloadProcessView processView;

    ProgressBar progressBar;

    private Context context;

    public IssueItemView(Context context) {
        this(context, null);
    }

    public void setData(final TagInfoList.TagInfo info, IssueListAdapter adapter) {
        if (info == null) return;
        TagInfoList.IssueProperty entry = info.getIssueProperty();
        // The placeholder is shown centered first, so the tile shows something until the first
        // picture loads; with no pictures the placeholder stays.
        picView.setScaleType(ImageView.ScaleType.CENTER);
        ViewImageHelper.setImageByName(picView, "placeholder");
        if (ValueUtils.listNotEmpty(entry.getPictureList())) {
            SlateApplication.imageLoader.displayImage(entry.getPictureList().get(0), picView);
        }
        titleView.setText(entry.getTitle());
        descView.setText(formatDate(entry.getStartTime(),
                entry.getEndTime()));
        // 状态 2 时显示进度条
        progressBar.setVisibility(processView.getStatus() == 2
                ? View.VISIBLE
                : View.GONE);
        if (adapter != null) {
            adapter.updateProgress(processView, downloadView, info.getTagName());
        }
        // The click listener is attached only while the tile is visible.
        if (getVisibility() == View.VISIBLE) {
            picView.setOnClickListener(new ArticleClickListener(this, info));
        }
    }

    public void setImgSize(int width) {
        // Sizes must be computed first, because the lines below read itemWidth and itemHeight.
        calcSizes(width);
        // width 经过计算值
        picView.getLayoutParams().width = itemWidth;
        picView.getLayoutParams().height = itemHeight;
        processView.setSize(context.getResources().getDimensionPixelSize(
                AppResources.DimenRes.issue_process_size));
        titleView.setWidth(itemWidth);
        descView.setWidth(itemWidth);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        descView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public IssueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        addView(LayoutInflater.from(context).inflate(
                AppResources.LayoutRes.issue_list_item_single, null));
        picView = (ImageView) findViewById(AppResources.IdRes.issue_pic);
        titleView = (TextView) findViewById(AppResources.IdRes.issue_title);
        descView = (TextView) findViewById(AppResources.IdRes.issue_desc);
        processView = (DownloadProcessView) findViewById(AppResources.IdRes.issue_pro);
        progressBar = (ProgressBar) findViewById(AppResources.IdRes.issue_process);
        downloadView = (ImageView) findViewById(AppResources.IdRes.issue_down);
    }

    protected String formatDate(String start, String end) {
        // Start and end are parsed as seconds and scaled to milliseconds, then formatted with the
        // two patterns and joined by "~".
        return TimeUtils.formatDateRange(ValueUtils.parseLong(start) * 1000L,
                ValueUtils.parseLong(end) * 1000L, "yyyy-MM-dd", "MM-dd", "~");
    }

    private void calcSizes(int width) {
        itemWidth = width
                - context.getResources().getDimensionPixelSize(
                        AppResources.DimenRes.issue_pic_marginleft);
        itemWidth -= context.getResources().getDimensionPixelSize(
                AppResources.DimenRes.issue_pic_marginright);
        // getDimension returns a float, so this compound subtraction truncates the result back to
        // int.
        itemWidth -= context.getResources().getDimension(
                AppResources.DimenRes.issue_pic_spacing) * 2;
        // Splits what is left into three equal widths. E.g. width 1080, margins 30 and 30, spacing
        // 20: 1080 - 60 - 40 = 980, divided by 3 is 326, and the height is 326 * 256 / 180 = 463
        // after integer division.
        itemWidth /= 3;
        // itemWidth 和itemHeight 为图片大小
        itemHeight = (itemWidth * 256) / 180;
    }
}
