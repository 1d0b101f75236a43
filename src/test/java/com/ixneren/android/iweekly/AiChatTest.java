/*
 * Exercises the AI chat from two entries, the main screen's popup and an article's share path,
 * under Robolectric. The test server starts before each test, and open windows are closed after
 * it. Static helpers find views by their visible text, click the nearest clickable ancestor, type
 * a question and press send. They also pump the main looper while drawing the window so that
 * sliding panels settle. Answers are recognised as 关于“question”： followed by ANSWER. Sessions are
 * checked by appearing in the history list and then vanishing from it after delete.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evnedor.ai.shao.ai.ui.activity.AiChatActivity;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.ShaoAiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import cn.com.obrafen.iweekly.ai.AiFragment;
import cn.com.obrafen.iweekly.ai.activity.ImagePreviewActivity;

/** The AI chat of both modules: ask, the streamed answer, history and delete, the log-in gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AiChatTest {
    /**
     * The fixed text the server's reply contains; tests look for it after the quoted question.
     */
    static final String ANSWER = "这是替代服务器给出的示例回答";

    @After
    public void closeWindows() {
        StartFlow.closeWindows();
    }

    @Before
    public void server() throws Exception {
        StartFlow.startServer();
    }

    /** The start flow up to the main screen with its first column loaded, logged in by phone when one is given. */
    static MainActivity mainScreen(String phone) {
        // Waiting for a known article title ensures the first column has loaded before any tap.
        MainActivity main = UserFlow.toMain();
        StartFlow.waitFor(() -> StartFlow.texts(main.getWindow().getDecorView()).contains("城市更新进入新阶段"));
        // A null phone leaves the user logged out; otherwise the head picture opens log-in for
        // that phone.
        if (phone != null) {
            StartFlow.click(main.getWindow().getDecorView(), R.id.iv_head_pic);
            UserFlow.logIn(main, phone);
        }
        return main;
    }

    static boolean shows(View root, String part) {
        // Polls until some text in the tree contains part, so a streamed answer passes once the
        // expected text has arrived.
        return StartFlow.waitFor(() -> StartFlow.texts(root).stream().anyMatch(t -> t.contains(part)));
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        // Climbs from the matching label to the first ancestor with a click listener, since the
        // label itself may not be clickable.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * none matches.
     */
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
        // The chat fragment is looked up by its container id, and settle lets it finish starting
        // before it is used.
        AiFragment ai = (AiFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment1);
        StartFlow.settle();
        return ai;
    }

    /** Runs the clock and draws the window, as the screen does while the drawer slides open. */
    static void frames(View root, int millis) {
        // Draws into a 720x1280 bitmap after each 16 ms step; for example, millis 1000 gives 63
        // steps, t = 0, 16, …, 992.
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

    /**
     * The picture the phone's camera app hands back: the picker asks it to write to the output
     * address of its capture request (the main screen's own permission requests are passed over).
     */
    static void takePhoto(MainActivity main) throws Exception {
        Intent capture = shadowOf(main).getNextStartedActivity();
        // Skips earlier started activities, such as permission requests, until the capture intent.
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) {
            capture = shadowOf(main).getNextStartedActivity();
        }
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written to the output Uri the request named, then the result is delivered
        // with RESULT_OK.
        try (OutputStream o = main.getContentResolver().openOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void popupChatTakesAPictureStreamsTheAnswerSavesTheShotKeepsAndDeletesTheSession() throws Exception {
        MainActivity main = mainScreen("13800000203");
        AiFragment ai = openPopup(main);
        View root = ai.requireView();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers a camera activity for the capture action, so the picker's camera choice
        // resolves to something.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        StartFlow.click(root, R.id.file);
        // One second of frames lets the attachment panel finish opening before its add button is
        // tapped.
        frames(root, 1000);
        StartFlow.click(root, R.id.select_image_add);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.iweekly_ai_chat_image_select_camera));
        StartFlow.settle();
        takePhoto(main);
        ViewGroup picked = root.findViewById(R.id.select_image_layout);
        // One child in the picked-images row shows the photo was attached.
        assertTrue(StartFlow.waitFor(() -> picked.getChildCount() == 1));

        ask(root, R.id.edit_text, R.id.ai_send_btn, "城市更新是什么");
        assertTrue(shows(root, "关于“城市更新是什么”：" + ANSWER));
        View row = find(root.findViewById(R.id.chat_list), "城市更新是什么");
        // Climbs from the question text to the row that also holds the attached image view.
        while (row.findViewById(R.id.image) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.image).performClick();
        Activity preview = StartFlow.next(main);
        assertTrue(preview instanceof ImagePreviewActivity);
        String url = preview.getIntent().getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS).get(0);
        // The preview's first URL must lie under the server's upload path, showing the photo was
        // uploaded.
        assertTrue(url, url.startsWith(StartFlow.server.baseUrl() + "upload/"));
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.num_tv)).getText().toString());

        StartFlow.click(root, R.id.shot_btn);
        View shot = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(shot, "关于“城市更新是什么”：" + ANSWER));
        StartFlow.click(shot, R.id.save_btn);
        // The toast is read straight after the save click, without polling.
        assertEquals(main.getString(R.string.iweekly_ai_save_shot_success), ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        StartFlow.click(root, R.id.history_btn);
        frames(root, 1500);
        // 1.5 seconds of frames above let the history panel open before its view is read.
        View history = ai.historyFragment.requireView();
        assertTrue(shows(history, "城市更新是什么"));
        find(history, "城市更新是什么").performLongClick();
        // The long press opens a menu dialog, and its 删除 item removes the session.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(StartFlow.waitFor(() -> find(history, "城市更新是什么") == null));
    }

    @Test
    public void askingWhileLoggedOutOpensTheLogIn() {
        MainActivity main = mainScreen(null);
        View root = openPopup(main).requireView();
        ask(root, R.id.edit_text, R.id.ai_send_btn, "你好");
        assertTrue(StartFlow.next(main) instanceof LoginActivity);
        // No answer text may appear, because the question was sent while logged out.
        assertFalse(StartFlow.texts(root).stream().anyMatch(t -> t.contains(ANSWER)));
    }

    @Test
    public void articleChatStreamsTheAnswerKeepsAndDeletesTheSession() throws Exception {
        MainActivity main = mainScreen("13800000202");
        clickText(main.getWindow().getDecorView(), "新能源车下乡的一年");
        Activity article = StartFlow.next(main);
        assertTrue(article instanceof ArticleDetailActivity);
        StartFlow.settle();
        StartFlow.click(article.getWindow().getDecorView(), R.id.iv_share);
        Activity shao = StartFlow.next(article);
        assertTrue(shao instanceof ShaoAiActivity);
        // The share button opens ShaoAiActivity, which in turn starts the chat activity read here.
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
