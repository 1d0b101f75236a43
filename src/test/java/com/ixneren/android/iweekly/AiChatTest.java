package com.ixneren.android.iweekly;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.ai.shao.ai.ui.activity.AiChatActivity;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.ShaoAiActivity;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.obrafen.iweekly.ai.AiFragment;

/** The AI chat of both modules: ask, the streamed answer, history and delete, the log-in gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiChatTest {
    static final String ANSWER = "这是替代服务器给出的示例回答";

    @Before
    public void server() throws Exception {
        StartFlow.startServer();
    }

    /** An account made on the server, its log-in kept as the app keeps it. */
    static void signIn(String name) throws Exception {
        URL url = new URL(StartFlow.server.baseUrl() + "user/add?username=" + name + "&password=secret1");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        JSONObject o = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        PreferenceStore.putString("uid", o.getString("uid"));
        PreferenceStore.putString("token", o.getString("token"));
    }

    /** The start flow up to the main screen with its first column loaded. */
    static MainActivity mainScreen() {
        Activity splash = StartFlow.launch();
        StartFlow.click(StartFlow.waitForDialog().getWindow().getDecorView(), R.id.tv_sure);
        Activity adv = StartFlow.next(splash);
        StartFlow.click(adv.getWindow().getDecorView(), R.id.adv_activity_skip);
        Activity picker = StartFlow.next(StartFlow.next(adv));
        RecyclerView grid = picker.findViewById(R.id.rv_subscription);
        StartFlow.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        StartFlow.click(picker.getWindow().getDecorView(), R.id.tv_subscription_sure);
        MainActivity main = (MainActivity) StartFlow.next(picker);
        StartFlow.waitFor(() -> StartFlow.texts(main.getWindow().getDecorView()).contains("城市更新进入新阶段"));
        return main;
    }

    static boolean shows(View root, String part) {
        return StartFlow.waitFor(() -> StartFlow.texts(root).stream().anyMatch(t -> t.contains(part)));
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup's chat from the main screen's AI button, as the user sees it. */
    static AiFragment openPopup(MainActivity main) {
        assertTrue(StartFlow.waitFor(() -> main.findViewById(R.id.iv_ai).getVisibility() == View.VISIBLE));
        StartFlow.click(main.getWindow().getDecorView(), R.id.iv_ai);
        AiFragment ai = (AiFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment1);
        StartFlow.settle();
        return ai;
    }

    /** Runs the clock and draws the window, as the screen does while the drawer slides open. */
    static void frames(View root, int millis) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        for (int t = 0; t < millis; t += 16) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.getRootView().draw(canvas);
        }
    }

    static void ask(View root, int edit, int send, String question) {
        ((EditText) root.findViewById(edit)).setText(question);
        StartFlow.click(root, send);
    }

    @Test
    public void popupChatStreamsTheAnswerKeepsAndDeletesTheSession() throws Exception {
        signIn("ai-popup");
        AiFragment ai = openPopup(mainScreen());
        View root = ai.requireView();
        ask(root, R.id.edit_text, R.id.ai_send_btn, "城市更新是什么");
        assertTrue(shows(root, "关于“城市更新是什么”：" + ANSWER));
        StartFlow.click(root, R.id.shot_btn);
        View shot = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(shot, "关于“城市更新是什么”：" + ANSWER));
        ShadowDialog.getLatestDialog().dismiss();

        StartFlow.click(root, R.id.history_btn);
        frames(root, 1500);
        View history = ai.historyFragment.requireView();
        assertTrue(shows(history, "城市更新是什么"));
        find(history, "城市更新是什么").performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(StartFlow.waitFor(() -> find(history, "城市更新是什么") == null));
    }

    @Test
    public void askingWhileLoggedOutOpensTheLogIn() {
        MainActivity main = mainScreen();
        View root = openPopup(main).requireView();
        ask(root, R.id.edit_text, R.id.ai_send_btn, "你好");
        assertTrue(StartFlow.next(main) instanceof LoginActivity);
        assertFalse(StartFlow.texts(root).stream().anyMatch(t -> t.contains(ANSWER)));
    }

    @Test
    public void articleChatStreamsTheAnswerKeepsAndDeletesTheSession() throws Exception {
        signIn("ai-article");
        MainActivity main = mainScreen();
        clickText(main.getWindow().getDecorView(), "新能源车下乡的一年");
        Activity article = StartFlow.next(main);
        assertTrue(article instanceof ArticleDetailActivity);
        StartFlow.settle();
        StartFlow.click(article.getWindow().getDecorView(), R.id.iv_share);
        Activity shao = StartFlow.next(article);
        assertTrue(shao instanceof ShaoAiActivity);
        AiChatActivity chat = (AiChatActivity) StartFlow.next(shao);
        View root = chat.chatFragment.requireView();
        ask(root, R.id.editText, R.id.ai_send_btn, "充电桩够用吗");
        assertTrue(shows(root, "关于“充电桩够用吗”：" + ANSWER));

        StartFlow.click(root, R.id.history_btn);
        View history = chat.historyFragment.requireView();
        assertTrue(shows(history, "充电桩够用吗"));
        find(history, "充电桩够用吗").performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(StartFlow.waitFor(() -> find(history, "充电桩够用吗") == null));
    }
}
