/*
 * Drives the app from a cold start to the main screen under Robolectric and checks what each
 * column tab of the home feed shows and opens. start() walks the splash through the consent
 * dialog, the ad skip and the column picker, and leaves the main activity in the shared field.
 * Tests reach a column through tab(), which selects it and returns the view of the resumed
 * fragment. assertShows, row and bannerPage then poll the main looper until the expected views
 * exist, and assertOpens consumes the intent a click started. Ads, ad reports and URLs come from
 * StartFlow.server, which start() launches before the splash.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixneren.android.iweekly.banner.Banner;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home feed: each column type's tab, its rows, paging, sub-tags, and the column picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {

    /**
     * The main activity reached by start(). Every helper reads its tabs, popups and started
     * intents, so it must be set before any test body runs.
     */
    private Activity main;

    /**
     * Each step hands the screen it started to the next one. The picker is confirmed only after
     * its grid holds six columns, and the main screen counts as ready once it shows four tabs,
     * which the tab-order test relies on.
     */
    @Before
    public void start() throws Exception {
        StartFlow.startServer();
        Activity splash = StartFlow.launch();
        Dialog consent = StartFlow.waitForDialog();
        StartFlow.click(consent.getWindow().getDecorView(), R.id.tv_sure);
        Activity adv = StartFlow.next(splash);
        StartFlow.click(adv.getWindow().getDecorView(), R.id.adv_activity_skip);
        // Two activity hops lie between the ad screen and the column picker, so next is applied
        // twice.
        Activity picker = StartFlow.next(StartFlow.next(adv));
        RecyclerView grid = picker.findViewById(R.id.rv_subscription);
        StartFlow.waitFor(() -> grid.getAdapter().getItemCount() == 6);
        StartFlow.click(picker.getWindow().getDecorView(), R.id.tv_subscription_sure);
        main = StartFlow.next(picker);
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertTrue(StartFlow.waitFor(() -> tabs.getTabCount() == 4));
    }

    @After
    public void closeWindows() {
        // Runs after every test, whether it passed or failed.
        StartFlow.closeWindows();
    }

    @Test
    public void normalColumnShowsItsArticlesAndBannerAndRowsOpenThem() {
        View page = tab("要闻");
        assertShows(page, "城市更新进入新阶段", "新能源车下乡的一年", "欧洲央行维持利率不变", "高校开设人工智能通识课");
        // The first banner page opens article 1001, and the 欧洲央行 row opens 1003.
        assertOpens(bannerPage(page), "1001");
        assertOpens(row(page, "欧洲央行维持利率不变"), "1003");
    }

    @Test
    public void bigBannerColumnShowsItsArticlesAndBannerAndRowsOpenThem() {
        View page = tab("封面");
        assertShows(page, "设计师的一天", "书店还能怎样开", "山野徒步指南");
        assertOpens(row(page, "山野徒步指南"), "2005");
        // Here the row is checked before the banner, so the banner is found after a detail intent
        // has already been consumed.
        assertOpens(bannerPage(page), "2001");
    }

    @Test
    public void videoColumnShowsItsArticlesAndRowsOpenThem() {
        View page = tab("视频");
        assertShows(page, "两分钟看懂城市更新", "手工匠人的工作室", "咖啡烘焙全过程");
        assertOpens(row(page, "手工匠人的工作室"), "3002");
    }

    /** Load-more in the video column shows its next page, and the spinner then ends. */
    @Test
    public void videoColumnLoadMoreShowsTheNextPageAndEnds() {
        View page = tab("视频");
        SmartRefreshLayout refresh = find(page, SmartRefreshLayout.class);
        assertShows(page, "咖啡烘焙全过程");
        // The ad pass that follows the first page ends any load-more, so it lands first.
        StartFlow.settle();
        // SmartRefreshLayout.autoLoadMore returns false while the layout is not idle, so the call
        // is retried after each 100 ms of idling until it starts.
        assertTrue(StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.autoLoadMore();
        }));
        assertShows(page, "北极航线航拍");
        assertTrue(StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A state of None means the load-more has finished and the spinner is gone.
            return refresh.getState() == RefreshState.None;
        }));
    }

    @Test
    public void audioColumnShowsItsArticlesAndRowsOpenThem() {
        View page = tab("音频");
        assertShows(page, "早间播报：今日要闻", "读书会：城市与人", "周末电台：咖啡时间");
        assertOpens(row(page, "早间播报：今日要闻"), "4001");
    }

    @Test
    public void visualColumnAddedInThePickerShowsItsArticlesRowsOpenThemAndRemovedGoes() {
        // The same picker row toggles the column: the first click adds the 视野 tab and the second
        // removes it.
        pickerRow("视野").performClick();
        View page = tab("视野");
        assertShows(page, "视野：冰川", "视野：集市", "视野：灯塔");
        assertOpens(row(page, "视野：灯塔"), "5003");
        pickerRow("视野").performClick();
        assertTrue(StartFlow.waitFor(() -> !tabNames(main).contains("视野")));
    }

    @Test
    public void webColumnAddedInThePickerLoadsItsPage() {
        pickerRow("活动").performClick();
        View page = tab("活动");
        WebView web = find(page, WebView.class);
        // Only the suffix is compared because the page lives under the test server's base URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("web/events.html"));
    }

    /** A signed-in reader's dragged order is synced and holds after the main screen restarts. */
    @Test
    public void pickerOrderSurvivesRestart() {
        // A uid and token in preferences make the reader count as signed in before the picker
        // opens.
        PreferenceStore.putString("uid", "reader1");
        PreferenceStore.putString("token", "token-reader1");
        View audio = pickerRow("音频");
        RecyclerView list = (RecyclerView) audio.getParent();
        // The drag starts at the centre of the 音频 row and ends a quarter of a row below the top of
        // the 视频 row. For rows 100 px tall with 视频 at top 200, the target is y = 225.
        float x = audio.getWidth() / 2f;
        float from = audio.getTop() + audio.getHeight() / 2f;
        float to = pickerRow("视频").getTop() + audio.getHeight() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
        // A second of idling after ACTION_DOWN lets a long press register before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Calling this again after the hold reopens the picker if it closed and waits for the row
        // to be laid out; its return value is not used.
        pickerRow("音频");
        for (int i = 1; i <= 4; i++) {
            // Four moves, 50 ms apart, each cover a quarter of the way. From y 150 to 225 that
            // gives 168.75, 187.5, 206.25 and 225.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 1000 + i * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 4, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1300, MotionEvent.ACTION_UP, x, to, 0));
        assertTrue(StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tabNames(main).equals(Arrays.asList("要闻", "封面", "音频", "视频"));
        }));
        // Tapping the picker icon again closes the picker, and settle lets the work it triggers
        // finish before the activity is finished.
        StartFlow.click(main.getWindow().getDecorView(), R.id.iv_subscription);
        StartFlow.settle();
        main.finish();

        // The restarted main screen is built directly, without the splash, so its tabs can only
        // come from what the first session stored or synced.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StartFlow.waitFor(() -> tabNames(again).size() == 4));
        assertEquals(Arrays.asList("要闻", "封面", "音频", "视频"), tabNames(again));
    }

    @Test
    public void loadMoreShowsTheNextPageAndRefreshTheFirstAgain() {
        View page = tab("要闻");
        SmartRefreshLayout refresh = find(page, SmartRefreshLayout.class);
        RecyclerView list = find(page, RecyclerView.class);
        assertShows(page, "高校开设人工智能通识课");
        refresh.autoLoadMore();
        assertShows(page, "北极航道的商业前景", "社区食堂走红", "全球咖啡豆价格创新高");
        // After the second page the adapter holds one item besides six articles. After the refresh
        // it must drop back to one plus three, which shows the refresh replaced the list instead
        // of appending to it.
        assertEquals(1 + 6, list.getAdapter().getItemCount());
        assertTrue(StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // autoRefresh is retried the same way as autoLoadMore, because it also refuses to
            // start while a load is still settling.
            return refresh.autoRefresh();
        }));
        assertTrue(StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 1 + 3;
        }));
    }

    /** The column's AI poster hands its question to the AI popup; its banner ad opens the landing page. */
    @Test
    public void newsPosterAsksInTheAiPopupAndBannerAdOpensItsLandingPage() {
        View page = tab("要闻");
        assertShows(page, "关于城市更新，问问周刊的 AI");
        // The send button on the poster in the list hands the poster's question to the AI popup
        // that MainActivity holds.
        page.findViewById(R.id.iweekly_ai_send_btn).performClick();
        View popup = ((MainActivity) main).aiPopup.getContentView();
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(popup).contains("城市更新有哪些新变化？")));
        ((MainActivity) main).aiPopup.dismiss();

        View first = bannerPage(page);
        // The first banner page is captured first. The banner then moves to item 1 without
        // animation, and clicking the captured view must open ad 9003's landing page and report
        // both its click and landing.
        find(page, Banner.class).setCurrentItem(1, false);
        first.performClick();
        assertEquals(StartFlow.server.baseUrl() + "web/periodical.html", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(StartFlow.waitFor(() -> StartFlow.server.adReports().containsAll(Arrays.asList("click 9003", "landing 9003"))));
    }

    /** A linkage splash ad (printAdsType 6) plays in a popup on the next start's main screen; a tap opens its landing page. */
    @Test
    public void linkageSplashAdPopsUpOnTheMainScreenAndOpensItsLandingPage() {
        // This changes the ad object the server serves; the finally block puts the type back to 1
        // so the change does not outlive the test.
        JsonObject splashAd = StartFlow.server.ads().get(0).getAsJsonObject();
        splashAd.addProperty("printAdsType", "6");
        try {
            // Old reports and started intents are cleared so the assertions below see only this
            // second launch.
            StartFlow.server.adReports().clear();
            shadowOf(main).clearNextStartedActivities();
            // Consent was already given in start(), so this launch is expected to go straight from
            // the splash to MainActivity.
            Activity again = StartFlow.next(StartFlow.launch());
            assertTrue(again instanceof MainActivity);
            // The one-element array lets the polling lambda hand the found VideoView out.
            VideoView[] video = new VideoView[1];
            assertTrue(StartFlow.waitFor(() -> {
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // The latest popup may not exist yet or may be another window, so the poll waits
                // for one that is showing and holds pop_videoView.
                return pop != null && pop.isShowing() && (video[0] = pop.getContentView().findViewById(R.id.pop_videoView)) != null;
            }));
            assertEquals(StartFlow.server.baseUrl() + "img/splash_ad.png", shadowOf(video[0]).getVideoPath());
            ((View) video[0].getParent()).performClick();
            WebView landing = StartFlow.next(again).findViewById(R.id.webView);
            assertEquals(StartFlow.server.baseUrl() + "web/periodical.html", shadowOf(landing).getLastLoadedUrl());
            assertTrue(StartFlow.waitFor(() -> StartFlow.server.adReports().containsAll(Arrays.asList("show 9001", "click 9001"))));
        } finally {
            splashAd.addProperty("printAdsType", "1");
        }
    }

    @Test
    public void subTagReloadsTheListWithThatSubColumnsArticles() {
        View page = tab("要闻");
        RecyclerView list = find(page, RecyclerView.class);
        assertShows(page, "国际");
        ((View) textView(page, "国际").getParent()).performClick();
        assertShows(page, "欧洲央行维持利率不变", "北极航道的商业前景", "全球咖啡豆价格创新高");
        // Waiting for a first-page title to vanish proves the list was reloaded, not merely
        // extended.
        assertTrue(StartFlow.waitFor(() -> !StartFlow.texts(list).contains("新能源车下乡的一年")));
    }

    /** The older index's banner head turns its page every five seconds while the app is in front. */
    @Test
    public void olderBannerHeadTicksWhileTheAppIsInFront() {
        int[] ticks = {0};
        // Five seconds of idling must yield exactly one tick, so the period is five seconds and
        // the first tick is not immediate.
        new cn.com.obrafen.views.index.head.AutoScrollHandler(main) {
            @Override
            public void onTick() {
                ticks[0]++;
            }
        }.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ticks[0]);
    }

    /**
     * Waits for the tab to exist, selects it by its index in tabNames, then polls the fragment
     * manager for a resumed fragment with a view. If several qualify, the last one in the
     * manager's list wins.
     */
    private View tab(String name) {
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertTrue(StartFlow.waitFor(() -> tabNames(main).contains(name)));
        tabs.getTabAt(tabNames(main).indexOf(name)).select();
        Fragment[] shown = new Fragment[1];
        assertTrue(StartFlow.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f.isResumed() && f.getView() != null) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        }));
        return shown[0].getView();
    }

    /**
     * Tab titles in order, with String.valueOf turning a null title into "null".
     */
    private static List<String> tabNames(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.main_tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return names;
    }

    /** Runs the looper, animations included, until every text shows on the page. */
    private static void assertShows(View page, String... texts) {
        // The assertion message lists the wanted texts. Each pass idles 100 ms, then measures the
        // list at exactly 720 by 4000 px, which is 360 dp wide at xhdpi's factor of two. The
        // height lets rows beyond one screen be bound and found.
        assertTrue(Arrays.toString(texts), StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The first RecyclerView in depth-first order is used, so a page whose list comes
            // after another list would be measured wrongly.
            RecyclerView list = find(page, RecyclerView.class);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            return StartFlow.texts(page).containsAll(Arrays.asList(texts));
        }));
    }

    /**
     * The list row that shows the title. The list is laid out tall again first: a real layout
     * pass after an article closes may have shrunk it to the page.
     */
    private static View row(View page, String title) {
        // Climbs from the title's TextView to the direct child of the RecyclerView, which is the
        // row that takes the click.
        assertShows(page, title);
        View view = textView(page, title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Takes three first-child steps down from the Banner. If a level is not a ViewGroup or has no
     * children, the result is null and the poll retries after another 100 ms.
     */
    private static View bannerPage(View page) {
        View[] hit = new View[1];
        assertTrue(StartFlow.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View view = find(page, Banner.class);
            for (int depth = 0; depth < 3 && view != null; depth++) {
                view = view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : null;
            }
            return (hit[0] = view) != null;
        }));
        return hit[0];
    }

    private void assertOpens(View view, String articleId) {
        // getNextStartedActivity consumes the intent, so each call sees only the page its own
        // click started.
        view.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(articleId, started.getStringExtra("articleId"));
    }

    /** Opens the column picker from the main screen and returns the row of that column, as laid out in its window. */
    private View pickerRow(String name) {
        // The picker is opened only if it is not already showing, so repeated calls reuse the open
        // popup. A row height above zero means the row was laid out, which the drag coordinates
        // depend on.
        MainActivity activity = (MainActivity) main;
        if (activity.subscriptionPop == null || !activity.subscriptionPop.isShowing()) {
            StartFlow.click(main.getWindow().getDecorView(), R.id.iv_subscription);
        }
        View content = activity.subscriptionPop.getContentView();
        assertTrue(name, StartFlow.waitFor(() -> textView(content, name) != null && row(content, name).getHeight() > 0));
        return row(content, name);
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the given string.
     * isShown excludes views that are hidden or have a hidden ancestor.
     */
    private static android.widget.TextView textView(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))
                && view.isShown()) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView hit = textView(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first pre-order search that counts the start view itself and returns the first
     * instance of the type, or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T hit = find(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
