/*
 * Builds a header for a tagged article list: a paging carousel with a circle indicator, a weekday
 * label, a marquee and three buttons. onCreate reads the tagName argument and records the
 * logged-in uid. It also turns the currently valid SHIYE ads into ArticleItems in advArticles.
 * onCreateView binds the views and starts the ticker request and the tag-article request, and each
 * callback is given this fragment. mergeAdvItems then combines the loaded articles with those ads
 * into displayItems, and initPager builds the pager and indicator over that list, so onCreate must
 * have run before the merge.
 */
package com.ixneren.android.iweekly;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.util.AdvTracker;
import com.ixneren.android.iweekly.ui.weight.MarqueeTextView;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.helper.CardActions;

import com.ixneren.android.iweekly.adapter.ArticleListAdapter;
import com.ixneren.android.iweekly.adapter.ExamplePagerAdapter2;
import com.ixneren.android.iweekly.adapter.MyGalleryPagerAdapter;
import com.ixneren.android.iweekly.helper.ArticleStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class ShiYeFragmentView extends Fragment {

    MainActivity2 mainActivity;

    private RecyclerView recyclerView;

    private ArticleListAdapter adapter;

    private ViewPager viewPager;
    private ExamplePagerAdapter2 pagerAdapter;

    private MyGalleryPagerAdapter galleryAdapter;

    private Bundle args;
    private String tagName;
    private View rootView;
    private TextView labelView;
    private LinearLayout contentLayout;

    private MagicIndicator magicIndicator;

    TextView descOrTitleView;
    MarqueeTextView marqueeView;
    /**
     * Source list for mergeAdvItems, which takes only the items whose position id is 2.
     */
    ArrayList<ArticleItem> articles = new ArrayList<>();
    /**
     * The pager's list, made of the chosen articles with the ads inserted by sort value;
     * mergeAdvItems appends to it without clearing it first.
     */
    ArrayList<ArticleItem> displayItems = new ArrayList<>();
    ImageView shareButton;
    ImageView videoButton;
    ImageView linksButton;

    private ArrayList<ArticleItem> pendingItems = new ArrayList<>();

    private ArrayList<ArticleItem> tempItems = new ArrayList<>();

    ArticleStore favoriteStore = new ArticleStore();

    private int currentPage;

    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper dataLoader;

    public ShiYeFragmentView() {

    }

    /**
     * onCreate reads tagName from these arguments, so creating the fragment without them makes
     * getArguments() return null and onCreate fail.
     */
    public static ShiYeFragmentView newInstance(Bundle args) {
        ShiYeFragmentView fragment = new ShiYeFragmentView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
        tagName = args.getString("tagName");
        // Guests keep uid as the empty string, and that is the value the article request then
        // sends.
        if(CardActions.isLogin(getActivity())) {
            user = UserStorage.getLoginData(getActivity());
            uid = user.getUid();
        }
        // Ads are prepared here, before onCreateView starts the article request, so advArticles is
        // filled before any merge. A missing advList or a missing SHIYE entry leaves it empty.
        AdvList advList = CommonApplication.advList;
        if(advList!=null){
            advItems = advList.getAdvMap().get(AdvList.SHIYE);
            if(advItems!=null){
                for(AdvList.AdvItem item:advItems){
                    if(!isAdvValid(item)){
                        continue;
                    }
                    ArticleItem articleItem = item.convertToArticleItem();

                    advArticles.add(articleItem);
                }
            }
        }
    }

    /**
     * Uses a fixed UTC+8 zone, so the weekday follows that zone rather than the device's. Calendar
     * numbers the days from Sunday = 1 to Saturday = 7; for example, 4 (Wednesday) becomes 星期三.
     */
    public static String getWeekdayText(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String weekday = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekday)) {
            weekday = "天";
        } else if ("2".equals(weekday)) {
            weekday = "一";
        } else if ("3".equals(weekday)) {
            weekday = "二";
        } else if ("4".equals(weekday)) {
            weekday = "三";
        } else if ("5".equals(weekday)) {
            weekday = "四";
        } else if ("6".equals(weekday)) {
            weekday = "五";
        } else if ("7".equals(weekday)) {
            weekday = "六";
        }
        return "星期" + weekday;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shiye, container, false);
        TextView timeView = view.findViewById(R.id.shiye_time);
        viewPager = view.findViewById(R.id.head_view_view_pager);
        descOrTitleView = view.findViewById(R.id.article_desc_or_title);
        magicIndicator = view.findViewById(R.id.head_view_magic_indicator);
        marqueeView = view.findViewById(R.id.fragment_view_marquee);
         // The cast throws ClassCastException if the host activity is not a MainActivity2.
         mainActivity = (MainActivity2) getActivity();
        shareButton = view.findViewById(R.id.fragment_view_linkshare);
        videoButton = view.findViewById(R.id.fragment_view_vodeo);
        linksButton = view.findViewById(R.id.fragment_view_links);

        viewPager.addOnPageChangeListener(new ShiYePageChangeListener2(this));

        timeView.setText(getWeekdayText());

        // Both requests run asynchronously, and each callback holds a reference to this fragment.
        loadDisplayInfo();
        loadArticles();

        return view;
    }

private List<AdvList.AdvItem> advItems;
    /**
     * Only articles with position id 2 are kept. The size check runs before each add, so up to 13
     * articles can be taken. Each ad is then inserted at its sort value as an index, counted
     * against the list as grown by earlier inserts. A sort value past the current size puts the ad
     * at the end. If no article qualifies, ads are dropped and no pager is built.
     */
    final void mergeAdvItems(){
        for(ArticleItem item:articles){

            if(item.getPosition().getId()==2&&displayItems.size()<=12){
                displayItems.add(item);
            }
        }

        if(displayItems.size()!=0){
            for(ArticleItem item:advArticles){
                // Integer.valueOf throws NumberFormatException on a non-numeric sort. Example with
                // 3 articles and two ads that both have sort 1: the first ad goes to index 1, then
                // the second also goes to index 1, which pushes the first ad to index 2.
                displayItems.add(Math.min(Integer.valueOf(item.getSort()), displayItems.size()), item);
            }
            initPager();

        }
    }

    private void loadArticles() {
        // Requests the first page (0) of the tag's articles, trying the network before the cache,
        // and sends the current uid and token.
        DataFetcher.getInstance(getActivity()).getTagArticles(0, tagName, "", "", null,
                CacheMode.USE_HTTP_FIRST, new ShiYeDataCallback(this), uid, ToastUtils.getToken(getActivity()));
    }

    private LoginData user = null;
    private String uid = "";

    private void loadDisplayInfo() {
        DataFetcher.getInstance(SlateApplication.appContext).getTickerList(new TickerDataCallback(this));
    }

    private void initIndicator() {
        CircleNavigator navigator = new CircleNavigator(getActivity());
        // Draws one circle per entry in displayItems, ads included, and bind gets the same count,
        // so the dots match the pager's items.
        navigator.setCircleCount(displayItems.size());
        navigator.setCircleColor(Color.BLACK);
        magicIndicator.setNavigator(navigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager,displayItems.size());
    }

    private int defaultIndex = 0;

    private void initPager() {
        pagerAdapter = new ExamplePagerAdapter2(displayItems,this,true,defaultIndex);

        viewPager.setAdapter(pagerAdapter);

        // Starts at a multiple of the item count, for example 400 for 4 items.
        viewPager.setCurrentItem(displayItems.size() * 100);
        // This legacy setter keeps its listener apart from the one added in onCreateView, so both
        // receive page events.
        viewPager.setOnPageChangeListener(new ArticleDescPageListener(this));
        initIndicator();
    }

    private ArrayList<ArticleItem> advArticles = new ArrayList<>();

    /**
     * onCreate uses this to drop ads before converting them, and an ad is kept only if both checks
     * pass.
     */
    protected boolean isAdvValid(AdvList.AdvItem advItem){
        // 1.判断当前时间是否在投放时间段
        if (AdvTracker.isOutsideSchedule(advItem.getStartTime(),
                advItem.getEndTime()))
            return false;

        // 2.是否有素材
        if (!ValueUtils.listNotEmpty(advItem.getSourceList()))
            return false;
        return true;
    }
}
