/*
 * Robolectric tests of audio playback from the main screen's audio column through the bound
 * MusicService. audioColumn reaches the column and fills the shared main and rows fields, so every
 * test calls it first. row scrolls an article into view and returns its holder, and play taps that
 * row and waits until the service reports that article playing. openPlayer reaches the player
 * screen through the floating circle and the bar. Time is advanced on the main looper with elapse,
 * and the service is also driven by its control broadcasts.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixneren.android.iweekly.common.UserManager;
import com.ixneren.android.iweekly.service.MusicService;
import com.ixneren.android.iweekly.ui.activity.AudioPlayActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.PayListActivity;
import com.ixneren.android.iweekly.ui.adapter.BaseAudioAdapter;
import com.ixneren.android.iweekly.ui.viewholder.BaseAudioViewHolder;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Audio: rows of the audio column play through MusicService, the player screen and its play list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioPlayTest {
    /**
     * Main screen of the current test, set by audioColumn; play and openPlayer read its
     * musicService binding.
     */
    private MainActivity main;
    /**
     * The audio column's list, set inside audioColumn's wait; row needs it non-null.
     */
    private RecyclerView rows;

    @Before
    public void server() throws Exception {
        StartFlow.startServer();
    }

    /** From the launcher to the main screen's audio column, its rows shown and the service bound. */
    private void audioColumn() {
        main = UserFlow.toMain();
        StartFlow.deliverMusicStarts();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        // The audio column is the fourth of four tabs.
        assertTrue(StartFlow.waitFor(() -> tabs.getTabCount() == 4));
        tabs.getTabAt(3).select();
        // The list is looked up on each poll, because it exists only once the tab's page is built.
        StartFlow.waitFor(() -> (rows = main.findViewById(R.id.rv_audio)) != null);
        // Row 4003 showing and the service bound together mark the column as ready for play.
        assertTrue(StartFlow.waitFor(() -> row("4003") != null && main.musicService != null));
    }

    /** The row of the article, scrolled into view. */
    private BaseAudioViewHolder row(String articleId) {
        // The adapter's headers come before the data, so the scroll position is the data index
        // plus the header count.
        BaseAudioAdapter adapter = (BaseAudioAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (articleId.equals(adapter.getData().get(i).getArticleid())) {
                rows.scrollToPosition(i + adapter.getHeaderLayoutCount());
                // Idling the main looper lets RecyclerView lay out the scrolled rows before the
                // children are searched.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Only attached children are checked, and each holder must have an article bound.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            if (holder instanceof BaseAudioViewHolder && ((BaseAudioViewHolder) holder).article != null
                    && articleId.equals(((BaseAudioViewHolder) holder).article.getArticleid())) {
                return (BaseAudioViewHolder) holder;
            }
        }
        // Null when the article is not in the data or its row is not laid out yet.
        return null;
    }

    private MusicService.MusicBinder play(String articleId) {
        // Uses the binder held by main at the time of the tap; the wait then needs both playing
        // and the current article to match.
        row(articleId).playButton.performClick();
        MusicService.MusicBinder music = main.musicService;
        assertTrue(StartFlow.waitFor(() -> music.isPlaying3() && articleId.equals(music.getCurrentArticle().getArticleid())));
        return music;
    }

    /** The floating circle opens the bar, and the bar the player screen. */
    private Activity openPlayer() {
        View root = main.getWindow().getDecorView();
        // The floating circle must already be visible once something plays; clicking it expands
        // the bar, which shows the current title.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_audio_circle).getVisibility());
        StartFlow.click(root, R.id.rl_audio_circle);
        assertTrue(StartFlow.texts(main.findViewById(R.id.rl_audio)).contains(main.musicService.getCurrentArticle().getTitle()));
        StartFlow.click(root, R.id.rl_audio);
        Activity player = StartFlow.next(main);
        assertTrue(player instanceof AudioPlayActivity);
        return player;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock, so the player's position and the service's track end both
     * move by that many seconds.
     */
    private static void elapse(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aRowPlaysThroughTheServiceAndThePlayerShowsTitleAndPosition() {
        audioColumn();
        play("4001");
        Activity player = openPlayer();
        assertTrue(StartFlow.waitFor(() -> text(player, R.id.tv_audio_name).equals("早间播报：今日要闻")));
        elapse(3);
        // Track 4001 lasts 40 s, so three seconds in the clocks read 00:40 and 00:03.
        assertEquals("00:40", text(player, R.id.tv_audio_total_time));
        assertEquals("00:03", text(player, R.id.tv_audio_current_time));
        // The subscription strip stays hidden for a track played in full.
        assertEquals(View.GONE, player.findViewById(R.id.ll_subscription).getVisibility());
    }

    @Test
    public void thePlayersControlsAndTheNotificationsBroadcastsMoveTheService() {
        audioColumn();
        MusicService.MusicBinder music = play("4001");
        Activity player = openPlayer();
        View root = player.getWindow().getDecorView();
        // After the speed control and one elapsed second the clock reads 00:16, and the retreat
        // control then sets the position back to one whole second.
        StartFlow.click(root, R.id.iv_audio_speed);
        elapse(1);
        assertEquals("00:16", text(player, R.id.tv_audio_current_time));
        StartFlow.click(root, R.id.iv_audio_retreat);
        assertEquals(1, music.getPlayer().getCurrentPosition() / 1000);
        StartFlow.click(root, R.id.iv_audio_playorpause);
        assertFalse(music.isPlaying3());
        StartFlow.click(root, R.id.iv_audio_playorpause);
        assertTrue(music.isPlaying3());
        // Playing keeps exactly one notification posted.
        assertEquals(1, shadowOf(player.getSystemService(android.app.NotificationManager.class)).size());
        // The broadcast is limited to the app's package, as the notification's button sends it,
        // and it pauses the service.
        player.sendBroadcast(new Intent(MusicService.ACTION_PAUSE_OR_START).setPackage(player.getPackageName()));
        StartFlow.waitFor(() -> !music.isPlaying3());
        assertFalse(music.isPlaying3());
    }

    @Test
    public void nextAndPreviousMoveThroughThePlayListAndThePlayModeDecidesWhatFollowsATrack() {
        audioColumn();
        // Adding 4002 before playing 4001 builds the two-item play list that next and previous
        // move through.
        row("4002").addButton.performClick();
        MusicService.MusicBinder music = play("4001");
        // the play list is now 4001, 4002: next moves on, previous back
        control(MusicService.ACTION_NEXT);
        assertTrue(StartFlow.waitFor(() -> music.isPlaying3() && "4002".equals(music.getCurrentArticle().getArticleid())));
        control(MusicService.ACTION_PREVIOUS);
        assertTrue(StartFlow.waitFor(() -> music.isPlaying3() && "4001".equals(music.getCurrentArticle().getArticleid())));
        // list order: the end of the 40 s track plays the next one
        elapse(41);
        // Eleven seconds of the 10 s clip pass, and 4002 is still the playing track.
        assertTrue(music.isPlaying3() && "4002".equals(music.getCurrentArticle().getArticleid()));
        // single repeat: the end of the last (10 s clip) plays it again instead of stopping
        music.setPlayMode(0x10D9);
        elapse(11);
        assertTrue(music.isPlaying3() && "4002".equals(music.getCurrentArticle().getArticleid()));
    }

    /** The notification's buttons send these broadcasts. */
    private void control(String action) {
        main.sendBroadcast(new Intent(action).setPackage(main.getPackageName()));
    }

    @Test
    public void thePlayListKeepsWhatWasAddedUntilItIsRemoved() {
        audioColumn();
        row("4002").addButton.performClick();
        play("4001");
        Activity player = openPlayer();
        StartFlow.click(player.getWindow().getDecorView(), R.id.iv_audio_play_list);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = pop.findViewById(R.id.rv_audio_list);
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(list).equals(Arrays.asList("早间播报：今日要闻", "读书会：城市与人"))));
        list.getChildAt(1).findViewById(R.id.iv_item_audio_delete_black).performClick();
        assertTrue(StartFlow.waitFor(() -> StartFlow.texts(list).equals(Arrays.asList("早间播报：今日要闻"))));
        assertFalse(PreferenceStore.getString("favAudioArticle", "").contains("4002"));
        assertEquals(1, main.musicService.getArticleList().size());
    }

    @Test
    public void aNonMemberHearsTheAuditionClipAndAMemberTheFullTrack() {
        audioColumn();
        MusicService.MusicBinder music = play("4002");
        // Without membership 4002 plays its 10 s audition clip.
        assertEquals(10_000, music.getPlayer().getDuration());
        Activity player = openPlayer();
        assertTrue(StartFlow.waitFor(() -> player.findViewById(R.id.ll_subscription).getVisibility() == View.VISIBLE));
        player.finish();
        // membership set by the test alone: the membership's end, a day from now
        PreferenceStore.putString(UserManager.KEY_END_TIME, String.valueOf(System.currentTimeMillis() / 1000 + 86_400));
        // Playing 4001 in between makes the next play of 4002 a change of track, which now loads
        // the full 40 s track.
        play("4001");
        play("4002");
        assertEquals(40_000, music.getPlayer().getDuration());
    }

    @Test
    public void withoutAClipPlayAsksToLogInThenToPayAndTheLogInKeepsThePlayList() throws Exception {
        audioColumn();
        row("4002").addButton.performClick();
        row("4003").playButton.performClick();
        // Row 4003 has no clip, so its play asks for a log in; once logged in nothing is playing.
        UserFlow.logIn(main, "13800000001");
        assertFalse(main.musicService.isPlaying3());
        String uid = PreferenceStore.getString("uid", "");
        assertFalse(uid.isEmpty());
        // Logged in, the same play now starts the pay list screen, polled because it may start
        // later.
        row("4003").playButton.performClick();
        Intent[] started = new Intent[1];
        assertTrue(StartFlow.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(PayListActivity.class.getName(), started[0].getComponent().getClassName());
        // The server's favourites for the new uid still list 4002, added before the log in.
        URL serverList = new URL(StartFlow.server.baseUrl() + "api/collectarticlelist?userid=" + uid);
        try (InputStream in = serverList.openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"4002\""));
        }
    }

    @Test
    public void aLoggedOutPlayListWithNothingSavedOpensAndTheClosedPlayerUnbindsTheService() {
        audioColumn();
        play("4001");
        // no favourites saved on the device
        PreferenceStore.putString("favAudioArticle", "");
        // The player is built here from the started intent through its controller, so the test can
        // drive its lifecycle.
        View root = main.getWindow().getDecorView();
        StartFlow.click(root, R.id.rl_audio_circle);
        StartFlow.click(root, R.id.rl_audio);
        ActivityController<AudioPlayActivity> player =
                Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        StartFlow.click(player.get().getWindow().getDecorView(), R.id.iv_audio_play_list);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Counts unbound connections before closing, so exactly one more must appear once the
        // player is destroyed.
        int unbound = shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size();
        player.pause().stop().destroy();
        assertEquals(unbound + 1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
