/*
 * Tests the start from the launcher on a 360 x 640 dp screen, using StartFlow helpers that share
 * one static StubServer. The @Before hook starts that server if needed and sets the iweekly.server
 * property to it before each test. That reset matters because two tests repoint the property at a
 * server that answers 500. The tests check the stored preferences, the tab names and the shown
 * texts, and that the consent dialog and the main tabs still appear when requests fail.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixneren.android.iweekly.ui.activity.AdvActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.NewSubscriptionActivity;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start job: launcher, privacy consent, splash ad, column picker, main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartFlowTest {

    @Before
    public void server() throws Exception {
        StartFlow.startServer();
    }

    @Test
    public void launcherReachesMainScreenWithTheServersColumnsAndArticles() {
        Activity splash = StartFlow.launch();
        Dialog consent = StartFlow.waitForDialog();
        StartFlow.click(consent.getWindow().getDecorView(), R.id.tv_sure);
        // Accepting consent stores isFirstStartApp as true; the false default also covers a key
        // that was never stored.
        assertTrue(PreferenceStore.getBoolean("isFirstStartApp", false));

        Activity adv = StartFlow.next(splash);
        assertTrue(adv instanceof AdvActivity);
        StartFlow.click(adv.getWindow().getDecorView(), R.id.adv_activity_skip);

        Activity picker = StartFlow.next(StartFlow.next(adv));
        assertTrue(picker instanceof NewSubscriptionActivity);
        RecyclerView grid = picker.findViewById(R.id.rv_subscription);
        // The grid must hold exactly six columns from the server before confirming.
        assertTrue(StartFlow.waitFor(() -> grid.getAdapter().getItemCount() == 6));
        StartFlow.click(picker.getWindow().getDecorView(), R.id.tv_subscription_sure);
        // Confirming with no column selected still stores a non-empty allSubList.
        assertFalse(PreferenceStore.getString("allSubList", "").isEmpty());

        Activity main = StartFlow.next(picker);
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.main_tab);
        // The tab names must appear in the same order as the server's columns.
        assertTrue(StartFlow.waitFor(() -> tabs.getTabCount() == 4));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("要闻", "封面", "视频", "音频"), names);
        View root = main.getWindow().getDecorView();
        // texts collects only visible text views, so this waits until the article title is really
        // showing in the main window.
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(root).contains("城市更新进入新阶段")));
    }

    @Test
    public void refusingConsentAsksAgainAndStoresNothing() {
        StartFlow.launch();
        Dialog consent = StartFlow.waitForDialog();
        // Cancelling closes this dialog, and a second, different dialog then shows with the second
        // privacy text.
        StartFlow.click(consent.getWindow().getDecorView(), R.id.tv_cancel);
        assertFalse(consent.isShowing());
        Dialog again = StartFlow.waitForDialog();
        assertTrue(again != consent && again.isShowing());
        assertTrue(StartFlow.texts(again.getWindow().getDecorView()).contains(
                again.getContext().getString(R.string.tv_privacy_content2)));
        // Refusing stores no isFirstStartApp, so the lookup returns its false default.
        assertFalse(PreferenceStore.getBoolean("isFirstStartApp", false));
    }

    @Test
    public void backTwiceOnTheMainScreenLeavesTheApp() {
        Activity main = StartFlow.toMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // No looper time passes between the two presses, so the second press falls within the
        // app's exit window and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyDialogStillShowsWhenItsTextCannotBeFetched() throws IOException {
        // The server is swapped before launch, so the privacy text request fails, yet the dialog
        // must still show its title from the string resources.
        pointAtAServerThatAnswers500();
        StartFlow.launch();
        Dialog consent = StartFlow.waitForDialog();
        assertTrue(StartFlow.texts(consent.getWindow().getDecorView()).contains(
                consent.getContext().getString(R.string.tv_privacy_title)));
    }

    @Test
    public void mainScreenTakesItsTabsFromTheCacheWhenTheColumnRequestFails() throws IOException {
        // Subscribing one column on a first start fills the cache; the MainActivity built after
        // the failing server is in place must still build tabs from it.
        StartFlow.toMain("视频");
        pointAtAServerThatAnswers500();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertTrue(StartFlow.waitFor(() -> tabs.getTabCount() > 0));
    }

    /** Every request of the app gets HTTP 500 from then on. */
    private static void pointAtAServerThatAnswers500() throws IOException {
        // Port 0 lets the system pick a free port, and length -1 sends the 500 with no body.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        // This server stays in the property until the next test's @Before sets the StubServer
        // again.
        System.setProperty("iweekly.server", "http://127.0.0.1:" + down.getAddress().getPort() + "/");
    }
}
