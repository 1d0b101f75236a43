/*
 * Robolectric tests that drive the article screens against the shared test server started before
 * each test. They open an article from the feed and check its web page, its two JavaScript bridges
 * and its bottom bar. They follow the page's gallery link, the visual-field banner and its
 * panorama and video screens, link and tag routing through ArticleNavigator, and the topic screen.
 * The last two tests build older screens and templates directly. The helpers share one rule: the
 * server's base URL is read once per test and prefixed to every expected path.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.material.tabs.TabLayout;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.ixneren.android.iweekly.adapter.MyGalleryPagerAdapter;
import com.ixneren.android.iweekly.banner.Banner;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.navigation.ArticleNavigator;
import com.ixneren.android.iweekly.ui.activity.ActiveActivity;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.ArticleGalleryActivity;
import com.ixneren.android.iweekly.ui.activity.CommentActivity;
import com.ixneren.android.iweekly.ui.activity.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.SpecialActivity;
import com.ixneren.android.iweekly.ui.activity.VrVideoActivity;
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebridge;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.article2.ArticleHost;

/** Opening an article from the feed, its page's bridges and gallery, link routing, topic pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleJobsTest {

    /**
     * Base URL of the test server, refreshed before each test; expected URLs are built as this
     * prefix plus a relative path such as img/1002_1.png.
     */
    private String server;

    /**
     * Runs before every test, so each test reaches the server without starting it itself.
     */
    @Before
    public void server() throws Exception {
        StartFlow.startServer();
        server = StartFlow.server.baseUrl();
    }

    /**
     * Reads a page from the test server as UTF-8 text, so tests can look inside the HTML the
     * WebView was given.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees the next start.
     * Returns null when nothing was started.
     */
    private static String nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Opens the article of the feed row showing title and waits for its page to load. */
    private ArticleDetailActivity openFromFeed(String title, String id) {
        // Clicks the feed row by its title. The page URL ends in a uid query, so only its start up
        // to "?uid=" is compared.
        Activity main = StartFlow.toMain();
        View root = main.getWindow().getDecorView();
        assertTrue(StartFlow.waitFor(() -> StartFlow.clickText(root, title)));
        ArticleDetailActivity detail = (ArticleDetailActivity) StartFlow.next(main);
        WebView web = detail.findViewById(R.id.web_article);
        assertTrue(StartFlow.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .startsWith(server + "web/article/" + id + ".html?uid=")));
        return detail;
    }

    @Test
    public void feedRowOpensItsArticlePageWhoseBridgesAndBarReachTheApp() throws Exception {
        // Row 1002 is used by both the bridge test and the gallery test, so both depend on that
        // feed entry and its page.
        ArticleDetailActivity detail = openFromFeed("新能源车下乡的一年", "1002");
        WebView web = detail.findViewById(R.id.web_article);
        // Fetches the loaded URL again and checks the heading, so the page served for that id is
        // the article's own.
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("<h1>新能源车下乡的一年</h1>"));
        assertEquals("新能源车下乡的一年", detail.getArticle().getTitle());

        ((ArticleDetailActivity) shadowOf(web).getJavascriptInterface("android")).toPaySubscribe();
        // The "android" interface is the activity itself, and its pay call starts the login
        // screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(detail));
        ((WBWebridge) shadowOf(web).getJavascriptInterface("androidWebridge"))
                .execute("{\"method\":\"queryAppInfo\",\"callback\":\"onInfo\"}");
        // The Webridge bridge takes a JSON command naming a method and a callback, and answers by
        // evaluating callback('json'); the answer here must carry appID "20".
        assertTrue(StartFlow.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript())
                .matches("onInfo\\('\\{.*\"appID\":\"20\".*'\\)")));

        // The bar's comment button opens the comment list, while tapping the comment field starts
        // the login screen instead.
        StartFlow.click(detail.getWindow().getDecorView(), R.id.ariclebar_comment);
        assertEquals(CommentActivity.class.getName(), nextStarted(detail));
        StartFlow.click(detail.getWindow().getDecorView(), R.id.comment_content);
        assertEquals(LoginActivity.class.getName(), nextStarted(detail));
    }

    @Test
    public void pageImageLinkOpensTheArticlesImagesInTheGallery() throws Exception {
        ArticleDetailActivity detail = openFromFeed("新能源车下乡的一年", "1002");
        WebView web = detail.findViewById(R.id.web_article);
        // The gallery link for the second image (index=1) is taken from the raw page HTML, so the
        // test taps exactly the href the page carries.
        Matcher m = Pattern.compile("href=\"(webridge://showGallery\\?index=1[^\"]*)\"").matcher(get(server + "web/article/1002.html"));
        assertTrue(m.find());
        // A hand-built main-frame GET with a user gesture stands in for the tap on that link.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(m.group(1)); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // A true return means the page's WebViewClient handles the webridge URL itself rather than
        // loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap));

        ArticleGalleryActivity gallery = (ArticleGalleryActivity) StartFlow.next(detail);
        // All three images of article 1002 are passed on in page order, and the pager opens on
        // index 1, the tapped image, with that image's caption.
        assertEquals(Arrays.asList(server + "img/1002_1.png", server + "img/1002_2.png", server + "img/1002_3.png"), gallery.getImageList());
        assertEquals(1, ((Banner) gallery.findViewById(R.id.gallery_viewpager)).getCurrentPager());
        assertEquals("县城充电桩数量翻倍，二手车市场随之活跃。", ((TextView) gallery.findViewById(R.id.tv_gallery_desc)).getText().toString());
    }

    /** The shown view of class cls under root, or null. */
    private static <T extends View> T shown(View root, Class<T> cls) {
        // Depth-first and in child order: the first matching view that is shown wins. isShown also
        // requires every ancestor to be visible, so pages hidden inside pagers are skipped.
        if (cls.isInstance(root) && root.isShown()) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void visualFieldBannerOpensTheVrVideoAndTheImagesWhichOpenThePanoramaAndTheVideo() {
        // The visual field is the fifth tab, so the test waits for five tabs before selecting
        // index 4.
        Activity main = StartFlow.toMain("视野");
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertTrue(StartFlow.waitFor(() -> tabs.getTabCount() == 5));
        tabs.getTabAt(4).select();
        View root = main.getWindow().getDecorView();
        // The banner's first page holds a VrVideoView. Its play button is a sibling, found through
        // the view's parent.
        assertTrue(StartFlow.waitFor(() -> shown(root, VrVideoView.class) != null));
        ((View) shown(root, VrVideoView.class).getParent()).findViewById(R.id.iv_video_play).performClick();
        Activity vr = StartFlow.next(main);
        assertTrue(vr instanceof VrVideoActivity);
        VrVideoView vrView = vr.findViewById(R.id.vrVideoView);
        // The VR screen plays the item's video through the VideoView that is the VrVideoView's
        // first child.
        assertEquals(server + "media/vr_9002.avi", shadowOf((VideoView) vrView.getChildAt(0)).getVideoURIString());

        // Walks up from the VR video until it reaches the enclosing Banner, whatever the nesting
        // depth.
        View banner = shown(root, VrVideoView.class);
        while (!(banner instanceof Banner)) {
            banner = (View) banner.getParent();
        }
        ((Banner) banner).setCurrentItem(1, false);
        // Moving the banner to index 1 without animation brings up the panorama page. Its first
        // child is the clickable image.
        assertTrue(StartFlow.waitFor(() -> shown(root, VrPanoramaView.class) != null));
        ((ViewGroup) shown(root, VrPanoramaView.class)).getChildAt(0).performClick();

        Activity images = StartFlow.next(main);
        View imagesRoot = images.getWindow().getDecorView();
        // The images screen is ready once its title and caption are shown and its panorama image
        // has a drawable.
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(imagesRoot).containsAll(Arrays.asList("视野：极光", "北极圈的夜空，全景与短片。"))
                && ((ImageView) ((ViewGroup) shown(imagesRoot, VrPanoramaView.class)).getChildAt(0)).getDrawable() != null));

        // Both buttons start their screens from the images screen, so each next() call is on
        // images, not on main.
        StartFlow.click(imagesRoot, R.id.iv_shiye_panoramic);
        Activity panorama = StartFlow.next(images);
        // The panorama screen receives the image URL as the "url" extra and loads it into its
        // first child.
        assertEquals(server + "img/5005.png", panorama.getIntent().getStringExtra("url"));
        ViewGroup pano = panorama.findViewById(R.id.vrPanoramaView);
        assertTrue(StartFlow.waitFor(() -> ((ImageView) pano.getChildAt(0)).getDrawable() != null));

        StartFlow.click(imagesRoot, R.id.iv_shiye_video);
        Activity video = StartFlow.next(images);
        assertEquals(server + "media/video_5005.avi", shadowOf((VideoView) video.findViewById(R.id.surface_view)).getVideoPath());
    }

    @Test
    public void withoutTheFilingsTemplateTheArticleLoadsByItsPathAndTheTemplateIsFilledWhenSet() {
        StartFlow.bindMusicService();
        // An empty "link" extra with article id, tag name and "from" makes the screen work out the
        // page from the id alone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("link", "").putExtra("articleId", "1003").putExtra("tagName", "cat_news").putExtra("from", "2");
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.web_article);
        // With no detail template stored, buildDetailUrl returns "", and the page still loads by
        // its path web/article/1003.html.
        assertEquals("", detail.buildDetailUrl());
        assertTrue(StartFlow.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .startsWith(server + "web/article/1003.html?uid=")));

        // Each placeholder is filled from a different source. For article 1003 the trace is:
        // articleid 1003, tagname cat_news from the intent, userid 7 and token tk from
        // preferences, datatype 2 from the "from" extra, and deviceType 10.
        PreferenceStore.put("api_article_detail_url", server + "d?a={{articleid}}&t={{tagname}}&u={{userid}}&k={{token}}&x={{datatype}}&d={{deviceType}}");
        PreferenceStore.put("uid", "7");
        PreferenceStore.put("token", "tk");
        assertEquals(server + "d?a=1003&t=cat_news&u=7&k=tk&x=2&d=10", detail.buildDetailUrl());
        // A template without placeholders comes back unchanged.
        PreferenceStore.put("api_article_detail_url", server + "plain");
        assertEquals(server + "plain", detail.buildDetailUrl());
    }

    @Test
    public void linksOpenWebPagesArticlesAndColumns() {
        Application app = RuntimeEnvironment.getApplication();
        // A plain http link opens ActiveActivity with the URL in "from_splash_url".
        ArticleNavigator.openLink(app, server + "web/events.html");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(ActiveActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server + "web/events.html", web.getStringExtra("from_splash_url"));
        ArticleNavigator.openLink(app, "slate://web/" + server + "web/contact.html");
        assertEquals(server + "web/contact.html", shadowOf(app).getNextStartedActivity().getStringExtra("from_splash_url"));

        ArticleNavigator.openArticle(app, "slate://article/cat_news/1003");
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(Arrays.asList("1003", "cat_news", "2", server + "web/article/1003.html"), Arrays.asList(article.getStringExtra("articleId"),
                article.getStringExtra("tagName"), article.getStringExtra("from"), article.getStringExtra("link")));

        // The subscription list marks cat_news as subscribed by default and cat_view as
        // unsubscribed.
        PreferenceStore.put("allSubList", "[{\"tagname\":\"cat_news\",\"defaultsubscribe\":\"1\"},{\"tagname\":\"cat_view\",\"issubscribe\":\"0\"}]");
        // A subscribed tag goes to the main screen.
        ArticleNavigator.openLink(app, "slate://tag/cat_news");
        assertEquals("com.ixneren.android.iweekly.ui.activity.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An unsubscribed tag starts no screen; it sends the topic broadcast carrying the tag
        // name, the last broadcast sent.
        ArticleNavigator.openLink(app, "slate://tag/cat_view");
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent topic = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("android.intent.action.zhuanti", topic.getAction());
        assertEquals("cat_view", topic.getStringExtra("tagname"));

        // Empty segments are dropped, so "/cat_news//1001" yields tag and id. An empty string
        // yields null.
        assertArrayEquals(new String[]{"cat_news", "1001"}, ArticleNavigator.parseNaTag("/cat_news//1001"));
        assertNull(ArticleNavigator.parseNaTag(""));
    }

    @Test
    public void topicBroadcastShowsTheTopicsArticlesVideoAndAudioRows() {
        Activity main = StartFlow.toMain();
        // Sent from the main screen, the topic link ends in SpecialActivity, which the main screen
        // starts.
        ArticleNavigator.openLink(main, "slate://tag/zt_city");
        SpecialActivity topic = (SpecialActivity) StartFlow.next(main);
        List<String> titles = new ArrayList<>();
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(topic.getWindow().getDecorView()).contains("专题：城市更新")));
        // Row order follows the topic's data: two articles, then the audio row.
        for (Article a : topic.adapter.getData()) {
            titles.add(a.getTitle());
        }
        assertEquals(Arrays.asList("老街区的新生活", "口袋公园地图", "专题音频：城市漫步"), titles);
        // The audio row's URL sits on its first picture entry.
        assertEquals(server + "media/6003.wav", topic.adapter.getData().get(2).getPicture().get(0).getAudiourl());
        VideoView video = topic.findViewById(R.id.video_view);
        // The topic's own video is shown above the list and set to the topic's media path.
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(server + "media/zt_city.avi", shadowOf(video).getVideoPath());
    }

    /** The older visual screens: an article without links, and one without pictures. */
    @Test
    public void olderBigImageScreenSetsItsStartPagesButtonsAndTheGalleryBuildsAPageWithoutPictures() {
        // The item has one picture and an input time but no link or video.
        ArticleItem linkless = new ArticleItem();
        ArticleItem.Picture picture = new ArticleItem.Picture();
        picture.setUrl(server + "img/5005.png");
        linkless.getPicList().add(picture);
        linkless.setInputtime("1765848000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShiYeBigImgActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList(linkless)));
        ShiYeBigImgActivity big = Robolectric.buildActivity(ShiYeBigImgActivity.class, intent).setup().get();
        // Without link or video, both dialog buttons are hidden.
        assertEquals(View.GONE, big.findViewById(R.id.dialog_shiye_link).getVisibility());
        assertEquals(View.GONE, big.findViewById(R.id.dialog_shiye_video).getVisibility());

        ArticleItem pictureless = new ArticleItem();
        // An item with an empty picture list must still yield a page view.
        MyGalleryPagerAdapter gallery = new MyGalleryPagerAdapter(big, Arrays.asList(pictureless), 0, 0, 0, false);
        assertNotNull(gallery.createItemView(pictureless));
    }

    /** The older article templates, built from their XML text, keep a fractional layout weight. */
    @Test
    public void olderArticleTemplateKeepsAFractionalWeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ArticleHost parses the template XML text into views; no parent or extras are given.
        ViewGroup row = (ViewGroup) new ArticleHost(activity, null)
                .createView("<LinearLayout><ImageView layout_weight=\"0.5\"/></LinearLayout>", null, null);
        // Compared with zero tolerance: 0.5 must come through exactly, not rounded to a whole
        // weight.
        assertEquals(0.5f, ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight, 0f);
    }
}
