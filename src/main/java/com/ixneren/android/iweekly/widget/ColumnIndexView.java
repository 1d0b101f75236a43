/*
 * Hosts the main content of a column. It swaps a list, gallery or favorites fragment into the
 * column_main container according to the entry passed to setData. isLoadOther switches a spinner
 * and a dark backdrop on or off and tells the list fragment whether it is visible. A cover layer,
 * toggled by showCover, swallows every touch while it is shown. The two header buttons toggle the
 * ColumnActivity scroll view, and list taps go through clickSlate to the SlateListener below,
 * which opens articles.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.listener.NotifyArticleDesListener;
import cn.com.obrafen.listener.SlateListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.CatIndexArticle;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.Favorite;
import cn.com.obrafen.widget.BaseView;
import cn.com.obrafen.widget.RedProcess;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.adapter.ColumnAdapter;
import com.ixneren.android.iweekly.fragment.FavFragment;
import com.ixneren.android.iweekly.fragment.FlowGalleryFragment;
import com.ixneren.android.iweekly.fragment.HeadListFragment;

import java.util.List;

public class ColumnIndexView extends BaseView implements
        FetchEntryListener, NotifyArticleDesListener, View.OnClickListener {
    private Context mContext;
    private FlowGalleryFragment galleryFragment;
    private HeadListFragment listFragment;
    private FavFragment favFragment;
    private RedProcess process;
    private TextView title;
    private Button columnBtn, cityBtn;
    private LinearLayout cover;
    private View black_bg;

    public ColumnIndexView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ColumnIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        addView(LayoutInflater.from(mContext).inflate(R.layout.column_index,
                null));

        // The three fragments are created once and reused by every later showWhichView call.
        galleryFragment = new FlowGalleryFragment();
        listFragment = new HeadListFragment();
        favFragment = new FavFragment();
        process = (RedProcess) findViewById(R.id.column_process);
        title = (TextView) findViewById(R.id.title_text);
        columnBtn = (Button) findViewById(R.id.menubutton);
        cityBtn = (Button) findViewById(R.id.sidemenubutton);
        columnBtn.setOnClickListener(this);
        cityBtn.setOnClickListener(this);
        cover = (LinearLayout) findViewById(R.id.column_cover);
        cover.setBackgroundDrawable(null);
        black_bg = findViewById(R.id.column_view_bg);
        // A tapped position is looked up in the list fragment's adapter; taps beyond its count, or
        // before it has an adapter, are ignored.
        listFragment.setClickListener(new MyPagerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                ColumnAdapter adapter = listFragment.getAdapter();
                if (adapter != null && adapter.getCount() > position) {
                    ArticleItem item = adapter.getItem(position);
                    clickSlate(item);
                }

            }
        });
        // The listener field is initialized before the constructor body runs, so it is non-null
        // when registered here.
        setListener(listener);
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void updateDes(int currentPos) {

    }

    @Override
    public void updatePage(int state) {

    }

    /**
     * 设置是否加载其它，如云端数据，时正在加载的动画
     * 
     * @param type
     */
    public void isLoadOther(int type) {
        /**
         * 0-load<br>
         * 1-finish<br>
         * 2-exception<br>
         */
        if (type == 0) {
            // Loading (0) shows the spinner and hides the list. Exception (2) ends loading just as
            // finish (1) does. Any other value changes nothing.
            black_bg.setVisibility(View.VISIBLE);
            process.setVisibility(View.VISIBLE);
            process.start();
            if (listFragment != null) {
                listFragment.onVisibleChanged(false);
            }

        } else if (type == 1 || type == 2) {
            black_bg.setVisibility(View.GONE);
            process.setVisibility(View.GONE);
            process.stop();
            if (listFragment != null) {
                listFragment.onVisibleChanged(true);
            }

        }
    }

    /**
     * Every call first clears the activity's scroll-view target. It then chooses a fragment: a
     * CatIndexArticle with template "phone-gallery" shows the gallery, any other template shows
     * the list, and a Favorite shows favorites. Other entry types only reach the gc call.
     */
    @Override
    public void setData(Entry entry) {
        ((ColumnActivity) mContext).setNeedScrollView(null);
        if (entry instanceof CatIndexArticle) {
            if (entry.getTemplate().equals("phone-gallery")) {
                showWhichView(TYPE_GALLERY, entry);
            } else {
                showWhichView(TYPE_LIST, entry);
            }
        } else if (entry instanceof Favorite) {
            showWhichView(TYPE_FAV, entry);
        }
        // Runs after every setData, including entries that matched no type.
        MyApplication.callGc();
    }

    /**
     * 显示不同的fragment
     * 
     * @param type
     * @param entry
     */
    private void showWhichView(int type, Entry entry) {
        // The list and gallery fragments receive the entry before being shown; favorites ignores
        // it. The container is white for list and favorites and black for gallery.
        if (type == TYPE_LIST) {
            listFragment.setData(entry);
            showFragmentIfNeeded(listFragment, LIST_TAG, R.id.column_main, TAGS);
            findViewById(R.id.column_main)
                    .setBackgroundColor(Color.WHITE);
        } else if (type == TYPE_GALLERY) {
            galleryFragment.setData(entry);
            showFragmentIfNeeded(galleryFragment, GALLERY_TAG, R.id.column_main, TAGS);
            findViewById(R.id.column_main).setBackgroundColor(
                    Color.BLACK);

        } else if (type == TYPE_FAV) {
            // Nothing in this class makes cityBtn visible again, so it stays hidden after a later
            // list or gallery entry.
            cityBtn.setVisibility(GONE);
            showFragmentIfNeeded(favFragment, FAV_TAG, R.id.column_main,
                    TAGS);
            findViewById(R.id.column_main)
                    .setBackgroundColor(Color.WHITE);
            // 隐藏风火轮
            isLoadOther(1);
        }
    }

    private static final String GALLERY_TAG = "gallery",
            LIST_TAG = "list", FAV_TAG = "fav";
    /**
     * Public so that other classes can see every fragment tag that may occupy column_main, in
     * list, gallery, favorites order.
     */
    public static final String[] TAGS = {LIST_TAG, GALLERY_TAG, FAV_TAG};

    /**
     * 显示列表
     * 
     * @param show
     */
    public void showCover(boolean show) {
        // The meaning is inverted: show=true hides the cover to reveal the list, and show=false
        // puts the cover on top.
        if (show) {
            cover.setVisibility(GONE);
        } else {
            cover.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the cover is visible, every touch is refused before it reaches any child, the
        // header buttons included.
        if (cover.getVisibility() == VISIBLE) {
            return false;
        }else{
            return super.dispatchTouchEvent(ev);
        }
       
    }

    public Button getColumnBtn() {
        return columnBtn;
    }

    public Button getCityBtn() {
        return cityBtn;
    }

    @Override
    public void onClick(View view) {
        // The menu button toggles the scroll view with isPrimary=true and the side menu button
        // with false; other ids are ignored.
        switch (view.getId()) {
        case R.id.menubutton:
            clickBtn(true);
            break;
        case R.id.sidemenubutton:
            clickBtn(false);
            break;

        default:
            break;
        }

    }

    private void clickBtn(boolean isPrimary) {
        // Outside a ColumnActivity the button taps do nothing.
        if (mContext instanceof ColumnActivity) {
            ((ColumnActivity) mContext).getScrollView().toggleState(isPrimary);
        }
    }

    /**
     * Used only inside this class to choose the fragment in showWhichView.
     */
    private static final int TYPE_LIST = 0, TYPE_GALLERY = 1, TYPE_FAV = 2;

    /**
     * 提示adapter进行刷新
     */
    public void notifyAdapter() {
        // Does nothing until the list fragment has built its adapter.
        if (listFragment != null && listFragment.getAdapter() != null) {
            listFragment.getAdapter().notifyDataSetChanged();
        }

    }
    
    public void setTitle(String t){
        title.setText(t);
    }

    /**
     * linkNull, httpLink and articleLink all open the article by id in default mode; unlike the
     * header view, httpLink ignores its intent. The other callbacks do nothing.
     */
    private SlateListener listener = new SlateListener() {

        @Override
        public void video(ArticleItem item, String url) {

        }

        @Override
        public void linkNull(ArticleItem item) {
            ((ColumnActivity) mContext).gotoArticleActivity(item.getArticleId(), item.getCatId(), CommonArticleActivity.OpenType.Default);
        }

        @Override
        public void image(String url) {

        }

        @Override
        public void httpLink(ArticleItem item, Intent intent) {
            ((ColumnActivity) mContext).gotoArticleActivity(item.getArticleId(), item.getCatId(), CommonArticleActivity.OpenType.Default);
        }

        @Override
        public void gallery(List<String> afterFilterList) {

        }

        @Override
        public void column(String id) {

        }

        @Override
        public void articleLink(ArticleItem item, List<String> articleIdList,
                                int currentPos) {
            ((ColumnActivity) mContext).gotoArticleActivity(item.getArticleId(), item.getCatId(), CommonArticleActivity.OpenType.Default);
        }
    };
}
