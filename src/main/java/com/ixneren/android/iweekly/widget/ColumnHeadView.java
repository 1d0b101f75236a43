/*
 * Builds the column header: a circular view pager sized to the screen width at a 320:180 ratio, a
 * title line, a sliding indicator bar and a weather area that starts hidden. setData pulls the
 * title articles from a CatIndexArticle into the shared list field and hands them to the pager. It
 * also hooks a click handler on the pager's inner adapter, which routes taps through clickSlate to
 * the SlateListener below. updateDes then reads the same list to set the title and slide the
 * indicator. mLineStartX carries the indicator's offset from one updateDes call to the next.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.listener.NotifyArticleDesListener;
import cn.com.obrafen.listener.SlateListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.CatIndexArticle;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.Weather;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.widget.BaseView;
import cn.com.obrafen.widget.LoopPagerAdapter;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.unit.MyAnimate;
import cn.com.obrafen.util.AnalyticsEvents;

import java.util.List;

public class ColumnHeadView extends BaseView implements FetchEntryListener,
        NotifyArticleDesListener {
    private Context mContext;
    private MyCircularViewPager viewPager;
    /**
     * The multiplication runs before the integer division, so a 720 px screen gives 720*180/320 =
     * 405 px.
     */
    private int height = MyApplication.width * 180 / 320;
    private TextView title;
    private Button animBtn;
    private RelativeLayout weatherReLayout;
    private WeatherView weatherView;

    public ColumnHeadView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        addView(LayoutInflater.from(mContext).inflate(R.layout.column_head_view, null));
        viewPager = (MyCircularViewPager) findViewById(R.id.column_pager);
        // Registers this view with the pager, so the pager can call back into the listener methods
        // this class implements.
        viewPager.setListener(this);
        // The height goes both into the layout params and into setSize, so the layout and the
        // pager's own sizing use the same value.
        viewPager.getLayoutParams().height = height;
        viewPager.setSize(MyApplication.width, height);
        title = (TextView) findViewById(R.id.column_pager_title_text);
        animBtn = (Button) findViewById(R.id.head_right_line);
        weatherReLayout = (RelativeLayout) findViewById(R.id.weather_view);
        weatherReLayout.setVisibility(GONE);
        weatherView = new WeatherView(mContext, weatherReLayout);
        // Field initializers run before the constructor body, so listener is already set here; its
        // callbacks open articles through ColumnActivity.
        setListener(listener);
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof CatIndexArticle) {
            CatIndexArticle catIndexAritcle = (CatIndexArticle) entry;
            // Kept in a field because the click handler and updateDes both read this list later.
            list = catIndexAritcle.getTitleActicleList();
            if (ValueUtils.listNotEmpty(list)) {

                // With exactly one article the activity gets null instead of the pager; with two
                // or more it gets the pager.
                if (mContext instanceof ColumnActivity) {
                    if (list.size() == 1) {
                        ((ColumnActivity) mContext).setNeedScrollView(null);
                    } else {
                        ((ColumnActivity) mContext)
                                .setNeedScrollView(viewPager);
                    }

                }
                // With a single article, updateDes never animates (it needs more than two
                // entries), so the indicator is slid a full screen width away here, e.g. from 0 to
                // 720 px.
                if (list.size() == 1) {
                    MyAnimate.startTranslateAnimation(animBtn, 0,
                            MyApplication.width);
                }
                viewPager.setDataForPager(list);
                // The pager may wrap its adapter in a LoopPagerAdapter, so the wrapper is
                // unwrapped to reach the MyPagerAdapter that accepts the click listener.
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter instanceof LoopPagerAdapter) {
                    adapter = ((LoopPagerAdapter) adapter).getWrappedAdapter();
                }
                if (adapter instanceof MyPagerAdapter) {
                    ((MyPagerAdapter) adapter)
                            .setOnItemClickListener(new MyPagerAdapter.OnItemClickListener() {

                                @Override
                                public void onItemClick(View v, int position) {
                                    // Positions index the list directly; an out-of-range position
                                    // is ignored and logs no analytics.
                                    if (list.size() > position) {
                                        ArticleItem item = list.get(position);
                                        if (item != null) {
                                            // The listener casts mContext to ColumnActivity, so
                                            // clickSlate runs only inside that activity.
                                            if (mContext instanceof ColumnActivity) {
                                                clickSlate(item);
                                            }
                                        }
                                        // The click is logged for any in-range position, even when
                                        // the item is null or the context is not a ColumnActivity.
                                        AnalyticsEvents.logColumnHeadviewClick(mContext);
                                    }
                                }
                            });
                }
            }

        }

    }

    @Override
    public void updateDes(int position) {
        if (list == null || list.isEmpty())
            return;
        // The title uses the raw pager position, before the wrap copies are remapped below.
        title.setText(list.get(position).getTitle());
        // With more than two entries the list holds wrap copies at both ends. For example, with
        // size 5 (three real pages), position 0 maps to 3 and position 4 maps to 1.
        if (list.size() > 2) {
            // 去除首页circular的数目
            if (position == 0) {
                position = list.size() - 2;
            } else if (position == list.size() - 1) {
                // 最后一页，则首页
                position = 1;
            }
            // All operands are ints, so the division truncates before Math.round. On a 720 px
            // screen with three real pages, position 1 gives 240 and position 3 gives 720.
            mLineEndX = Math.round(MyApplication.width * position
                    / (list.size() - 2));
            MyAnimate.startTranslateAnimation(animBtn, mLineStartX, mLineEndX);
            // Saving the end offset lets the next animation start where this one stopped, instead
            // of jumping back to 0.
            mLineStartX = mLineEndX;
        }
    }

    @Override
    public void updatePage(int currentPos) {

    }

    /**
     * Both offsets start at 0 and are measured in pixels from the indicator's laid-out position.
     */
    private int mLineStartX, mLineEndX;

    public void setValueForWeather(Weather weather) {
        // The weather area stays hidden here; the data only goes into the WeatherView.
        weatherReLayout.setVisibility(GONE);
        weatherView.setData(weather);
    }

    public View getWeatherReLayout() {
        return weatherReLayout;
    }

    public int getPagerHeight(){
        return height;
    }

    private List<ArticleItem> list;

    /**
     * linkNull and articleLink open the article in default mode, httpLink starts the intent only
     * for items whose adv is 1, and the other callbacks do nothing. Each handler casts mContext to
     * ColumnActivity.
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
            if (item.getAdv() == 1) {
                ((ColumnActivity) mContext).startActivity(intent);
            }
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
