/*
 * Builds the column list screen: a ListView of column tags with an optional custom header and a
 * footer of about, note and add items, all driven by the ImageData config from ConfigManager.
 * Construction runs initViews once, which loads the config, inflates the layout, then adds header
 * and footer before attaching the adapter. setData replaces the adapter's contents with a
 * TagInfoList, scrolls to the top and shows the add-column frame only when subscribing is enabled.
 * The click listeners in this package read the package-visible context and columnInfo fields.
 */
package cn.com.obrafen.views.column;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.views.R;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.article2.ArticleHost;
import cn.com.obrafen.views.config.ImageData;
import cn.com.obrafen.views.video.ConfigManager;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.widget.BaseView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.model.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目列表
 */
public class NewColumnView extends BaseView implements DataCallback {
    Context context;
    ImageData columnInfo; // 内容区域配置
    // 底部添加区域,在listview的footview
    private LinearLayout footerLayout;
    private RelativeLayout columnHead;
    private ArticleHost columnHeader;
    private ColumnAdapter adapter;
    private TextView tipView;
    private ListView columnList;
    private View addColumnFrame;

    public NewColumnView(Context context) {
        this(context, null);
    }

    /**
     * 用单独的adapter生成一个条目，type为1（关于）、2（说明）或4（添加）
     */
    private View createItemView(int type) {
        // Each call makes its own single-item adapter so the row gets the same holder layout as
        // list rows; as the ColumnAdapter constructor shows, each such adapter also registers its
        // own selection listener when the context is a CommonMainActivity.
        ColumnAdapter adapter = new ColumnAdapter(context, columnInfo);
        TagInfo info = new TagInfo();
        info.setAdapter_id(type);
        List<TagInfo> list = new ArrayList<TagInfo>();
        list.add(info);
        adapter.addTagList(list);
        return adapter.getView(0, null, null);
    }

    /**
     * 在底部区域之前插入一个View
     *
     * @param view 底部处理View
     */
    public void setViewFooter(View view) {
        // Footers are laid out in the order added, so removing footerLayout and re-adding it after
        // the new view keeps the about, note and add items last; a null view changes nothing.
        if (view != null) {
            columnList.removeFooterView(footerLayout);
            columnList.addFooterView(view);
            columnList.addFooterView(footerLayout);
        }
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        // The config must be loaded first because initHeader, initFooter and initAdapter all read
        // columnInfo.
        columnInfo = ConfigManager.getInstance(context).getImageData();
        addView(LayoutInflater.from(context).inflate(
                R.layout.new_column_view, null));
        columnHead = (RelativeLayout) findViewById(R.id.column_head);
        columnList = (ListView) findViewById(R.id.column_list);
        addColumnFrame = findViewById(R.id.add_column_frame);
        tipView = (TextView) findViewById(R.id.column_tip);
        if (AppConfig.getAppId() == 20 || AppConfig.getAppId() == 37) {
            ((TextView) findViewById(R.id.add_column_text))
                    .setTextColor(Color.WHITE);
        }
        ViewImageHelper.setBackground(findViewById(R.id.column_contain),
                columnInfo.getTitle());
        // Header and footer views are added before setAdapter is called, the order that older
        // ListView releases require.
        initHeader();
        initFooter();
        initAdapter();
    }

    /**
     * 初始化底部ListView
     */
    private void initAdapter() {
        adapter = new ColumnAdapter(context, columnInfo);
        columnList.setAdapter(adapter);
    }

    /**
     * 显示一键订阅，关于我们和添加栏目
     */
    private void initFooter() {
        footerLayout = new LinearLayout(context);
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        // Stays 0 for app ids 32 and 33, so those apps get no top padding above the footer items.
        int dp10 = 0;
        if (AppConfig.getAppId() != 32 && AppConfig.getAppId() != 33) {
            dp10 = context.getResources().getDimensionPixelSize(R.dimen.dp10);
        }
        footerLayout.setPadding(0, dp10, 0, 0);
        if (!TextUtils.isEmpty(columnInfo.getDescription())) {
            View layout = createItemView(1);
            layout.setOnClickListener(new AboutClickListener(this));
            footerLayout.addView(layout);
        }
        if (!TextUtils.isEmpty(columnInfo.getNote())) {
            View layout = createItemView(2);
            layout.setOnClickListener(new SubscribeDialogClickListener(this));
            footerLayout.addView(layout);
        }
        // The add item is always appended last, after the optional about and note items, and gets
        // no click listener here.
        footerLayout.addView(createItemView(4));
        columnList.addFooterView(footerLayout);
    }

    /**
     * 初始化头部自定义View
     */
    private void initHeader() {
        columnHeader = new ArticleHost(context, null);
        View header = columnHeader.createView(columnInfo.getOptions().getData(), null,"");
        // showType为1时放在顶部区域
        if (columnInfo.getOptions().getShowType() == 1) {
            columnHead.removeAllViews();
            columnHead.addView(header);
        } else {
            // 否则作为listview的header
            header.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            columnList.addHeaderView(header);
        }
        addColumnFrame.setOnClickListener(new HeadClickListener(this));
    }

    public TextView getTip() {
        return tipView;
    }

    @Override
    public void setData(Entry data) {
        // Clearing first means data that is not a TagInfoList, or an empty list, leaves the list
        // empty; totalCount is only updated for a non-empty list and otherwise keeps its previous
        // value.
        adapter.clear();
        if (data instanceof TagInfoList) {
            TagInfoList list = (TagInfoList) data;
            if (ValueUtils.listNotEmpty(list.getList())) {
                adapter.addTagList(list.getList());
                adapter.setTotalCount(list.getList().size());
            }
        }
        if (adapter.getCount() > 0) {
            columnList.setSelection(0);
        }
        // 在主界面中通知监听者
        if (context instanceof ViewsMainActivity) {
            if (ViewsApplication.visibilityListener != null) {
                ViewsApplication.visibilityListener.onStateChanged(false);
            }
        }
        // 有订阅功能且订阅状态为1时显示添加栏目区域
        if (AppValue.appInfo.getHasSubscribe() == 1 && SlateApplication.subscribeStatus.getStatus() == 1) {
            addColumnFrame.setVisibility(View.VISIBLE);
        } else {
            addColumnFrame.setVisibility(View.GONE);
        }

    }

    public void setViewWidth(int width) {
        // A column count of 0 skips scaling entirely.
        if (columnInfo.getOptions().getColumnCount() == 0) {
            return;
        }
        if (columnHeader != null) {
            if (columnHeader.getViewMap().containsKey("column_log")) {
                View view = columnHeader.getViewMap().get("column_log");
                int viewHeight = view.getLayoutParams().height;
                // Scales the logo height from the design width to the actual width, multiplying
                // before dividing to limit integer truncation: height 100, width 1080 and
                // designWidth 720 give 100 * 1080 / 720 = 150.
                view.getLayoutParams().height = viewHeight * width
                        / SlateApplication.designWidth;
            }
        }
    }

    public NewColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @Override
    protected void initData() {
    }

    public interface VisibilityListener {
        void onStateChanged(boolean visibility);
    }

}
