/*
 * Drives account features end to end under Robolectric. Each test starts the test server, walks
 * the start flow to the main screen, then taps drawer entries, fills fields and presses buttons on
 * the screens that open. Results are judged by the latest toast, stored preferences, sent
 * broadcasts, the push alias and direct replies from the server. Every helper that opens a screen
 * clicks on main, so it works only after toMainScreen has run. Code log-in and registration type
 * the verification code the server recorded for that phone.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixneren.android.iweekly.ui.activity.ActiveActivity;
import com.ixneren.android.iweekly.ui.activity.MineActivity;
import com.ixneren.android.iweekly.util.PreferenceStore;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

/** Accounts from the drawer: code log-in, reset, password change, profile, avatar, binding, deletion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    /**
     * Set before each test; open clicks its drawer to start every screen under test.
     */
    private Activity main;

    @Before
    public void toMainScreen() throws Exception {
        StartFlow.startServer();
        main = StartFlow.toMain();
    }

    /** Runs the frames still due (the avatar popup's layout listener) before the next test's set-up. */
    @After
    public void settleFrames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void codeLogInSignsInBindsPushMergesAudioAndShowsTheProfile() throws Exception {
        // Seeds one locally saved audio favourite (article id 1001) before log-in. The later post
        // to the collection list for the new uid is how the merge is observed.
        PreferenceStore.put("favAudioArticle", "{\"list\":[{\"articleid\":\"1001\"}]}");
        codeLogIn("13800000001");
        String uid = PreferenceStore.getString("uid", "");
        // The push alias must equal the stored uid, showing log-in bound the push account to this
        // user.
        assertEquals(uid, JPushInterface.getAlias());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "reset".equals(i.getAction())));
        // Polled with waitFor, not checked once, so the merge may reach the server after log-in
        // returns; post throws unchecked, which lets it run inside the lambda.
        assertTrue(StartFlow.waitFor(() -> post("api/collectarticlelist", "userid=" + uid).contains("城市更新进入新阶段")));
        Activity mine = open(R.id.tv_name);
        // After a code log-in the profile shows the phone number as the nickname.
        assertTrue(StartFlow.waitFor(() -> "13800000001".equals(text(mine, R.id.uinfo_nick))));
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        register("13800000002", "first1");
        Activity login = open(R.id.tv_name);
        StartFlow.click(root(login), R.id.login_forget_pwd);
        Activity forget = StartFlow.next(login);
        type(forget, R.id.forget_account, "13800000002");
        StartFlow.click(root(forget), R.id.forget_verify_get);
        assertTrue(toasted("验证码获取成功"));
        // The code typed is the one the server recorded for this phone when the code was
        // requested.
        type(forget, R.id.forget_verify, StartFlow.server.sentCode("13800000002"));
        type(forget, R.id.forget_password, "second2");
        StartFlow.click(root(forget), R.id.tv_sure);
        assertTrue(toasted("修改密码成功"));
        // Both attempts run on the same log-in screen: the old password must be refused and the
        // new one accepted.
        assertEquals("密码错误", passwordLogIn(login, "13800000002", "first1"));
        assertEquals("登录成功", passwordLogIn(login, "13800000002", "second2"));
    }

    @Test
    public void passwordChangedInTheProfileLogsInAfterLogOut() {
        register("13800000003", "first1");
        passwordLogIn(open(R.id.tv_name), "13800000003", "first1");
        Activity mine = open(R.id.tv_name);
        StartFlow.click(root(mine), R.id.uinfo_motify_pwd);
        Activity update = StartFlow.next(mine);
        // Confirming with empty fields must be refused first, before any password is typed.
        StartFlow.click(root(update), R.id.modify_sure);
        assertTrue(toasted("请输入新密码"));
        type(update, R.id.modify_pwd_old_edit, "first1");
        type(update, R.id.modify_pwd_new_edit, "third3");
        StartFlow.click(root(update), R.id.modify_sure);
        assertTrue(toasted("修改密码成功"));
        // Log-out is pressed on the profile screen that is still open; an empty stored uid shows
        // the user is gone.
        StartFlow.click(root(mine), R.id.uinfo_logout);
        assertEquals("", PreferenceStore.getString("uid", ""));
        assertEquals("登录成功", passwordLogIn(open(R.id.tv_name), "13800000003", "third3"));
    }

    @Test
    public void nicknameEditedInTheProfileIsStoredAndShown() {
        codeLogIn("13800000004");
        Activity mine = open(R.id.tv_name);
        StartFlow.waitFor(() -> "13800000004".equals(text(mine, R.id.uinfo_nick)));
        StartFlow.click(root(mine), R.id.uinfo_nick);
        // The nickname tap opens an AlertDialog whose custom frame holds the text field as its
        // first child.
        AlertDialog edit = (AlertDialog) StartFlow.waitForDialog();
        ((EditText) ((android.view.ViewGroup) edit.findViewById(R.id.custom)).getChildAt(0)).setText("新名字");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StartFlow.waitFor(() -> "新名字".equals(text(mine, R.id.uinfo_nick))));
        Activity again = open(R.id.tv_name);
        // A fresh profile screen checks that the new name was stored, not only drawn on the old
        // one.
        assertTrue(StartFlow.waitFor(() -> "新名字".equals(text(again, R.id.uinfo_nick))));
    }

    @Test
    public void avatarPickedIsUploadedAndShownAgain() throws Exception {
        codeLogIn("13800000005");
        MineActivity mine = (MineActivity) open(R.id.tv_name);
        // Granted before the tap, so choosing a photo does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartFlow.click(root(mine), R.id.userinfo_avatar);
        mine.getPopupWindow().findViewById(R.id.tv_photo).performClick();
        File photo = new File(mine.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG written to the cache directory is the file the picker hands back.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Calls the selector's result listener directly with the one picked file, as the picker
        // does when it returns.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        assertTrue(StartFlow.waitFor(() -> mine.getUserInfo().getAvatar().startsWith(StartFlow.server.baseUrl() + "upload/")));
        HttpURLConnection c = (HttpURLConnection) new URL(mine.getUserInfo().getAvatar()).openConnection();
        try (InputStream in = c.getInputStream()) {
            // Fetching the uploaded avatar must give exactly as many bytes as the file written
            // above.
            assertEquals(photo.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void emailBoundFromTheProfileShowsAsUnverified() {
        codeLogIn("13800000006");
        Activity mine = open(R.id.tv_name);
        StartFlow.settle();
        StartFlow.click(root(mine), R.id.uinfo_email);
        Activity bind = StartFlow.next(mine);
        type(bind, R.id.forget_phone, "me@example.com");
        StartFlow.click(root(bind), R.id.forget_complete);
        assertTrue(toasted("邮件已发送,请前往邮箱绑定"));
        // Delivers the bind screen's result to the profile screen by hand, as the framework does
        // on return, so its result handler updates the email row.
        shadowOf(mine).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(StartFlow.waitFor(() -> "me@example.com".equals(text(mine, R.id.uinfo_email))));
        Activity again = open(R.id.tv_name);
        // Reopening the profile must show the unverified marker for the newly bound address.
        assertTrue(StartFlow.waitFor(() -> again.findViewById(R.id.userinfo_un_valied).getVisibility() == View.VISIBLE));
    }

    @Test
    public void deletedAccountIsLoggedOutAndRefused() throws Exception {
        register("13800000007", "first1");
        passwordLogIn(open(R.id.tv_name), "13800000007", "first1");
        Activity page = open(R.id.rl_logout_account);
        assertTrue(page instanceof ActiveActivity);
        // The deletion page is a web view. Its last loaded URL minus the server base is the path
        // the test posts to.
        WebView web = page.findViewById(R.id.webView);
        // What the page's confirm button does: post back to the page, then call the app's bridge.
        assertTrue(post(shadowOf(web).getLastLoadedUrl().substring(StartFlow.server.baseUrl().length()), "").contains("\"no\":0"));
        ((ActiveActivity) shadowOf(web).getJavascriptInterface("android")).logoutAccount();
        // After the bridge call the stored uid is cleared.
        assertEquals("", PreferenceStore.getString("uid", ""));
        // A later log-in with the old password is refused with the deleted-account message.
        assertEquals("账号已注销", passwordLogIn(open(R.id.tv_name), "13800000007", "first1"));
    }

    @Test
    public void badPhoneUncheckedAgreementShortPasswordAndWrongCodeAreRefused() {
        // Each refusal is checked in the order the form meets it: a five-digit phone, then the
        // unticked agreement, then a wrong code, with the uid still empty afterwards.
        Activity login = open(R.id.tv_name);
        type(login, R.id.login_account, "12345");
        StartFlow.click(root(login), R.id.login_verify_get);
        assertTrue(toasted("请输入正确的手机号"));
        type(login, R.id.login_account, "13800000008");
        StartFlow.click(root(login), R.id.login_verify_get);
        assertTrue(toasted("验证码获取成功"));
        type(login, R.id.login_identifying_code, "wrong");
        StartFlow.click(root(login), R.id.login_btn_login);
        assertTrue(toasted("请阅读并同意iWeekly的用户协议和隐私声明"));
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        StartFlow.click(root(login), R.id.login_btn_login);
        assertTrue(toasted("验证码错误"));
        assertEquals("", PreferenceStore.getString("uid", ""));
        StartFlow.click(root(login), R.id.login_forget_pwd);
        Activity forget = StartFlow.next(login);
        type(forget, R.id.forget_account, "13800000008");
        // The toast asserted below is the length check, so the three-letter password is what is
        // refused here and the code's value plays no part.
        type(forget, R.id.forget_verify, "123456");
        type(forget, R.id.forget_password, "abc");
        StartFlow.click(root(forget), R.id.tv_sure);
        assertTrue(toasted("密码长度应该在4-16个字符之间"));
        // A ten-digit number starting with 2 must fail the phone check on the reset screen too.
        type(forget, R.id.forget_account, "2380000000");
        StartFlow.click(root(forget), R.id.tv_sure);
        assertTrue(toasted("请输入正确的手机号"));
    }

    // ------------------------------------------------------------------ helpers

    private static View root(Activity a) {
        // The decor view covers the whole window, so any id on the screen can be found from it.
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean toasted(String text) {
        // Compares only the latest toast and polls until it matches. An expected toast that was
        // already replaced by a later one does not count.
        return StartFlow.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a drawer entry of the main screen and returns the screen it opens. */
    private Activity open(int id) {
        StartFlow.click(root(main), id);
        return StartFlow.next(main);
    }

    /**
     * Full code log-in from the drawer. It requests a code, types the server's code for the phone,
     * ticks the agreement and logs in, then waits until the log-in screen finishes.
     */
    private void codeLogIn(String phone) {
        Activity login = open(R.id.tv_name);
        type(login, R.id.login_account, phone);
        StartFlow.click(root(login), R.id.login_verify_get);
        assertTrue(toasted("验证码获取成功"));
        type(login, R.id.login_identifying_code, StartFlow.server.sentCode(phone));
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        StartFlow.click(root(login), R.id.login_btn_login);
        assertTrue(toasted("登录成功"));
        assertTrue(StartFlow.waitFor(login::isFinishing));
    }

    /**
     * Registration returns to the log-in screen, which is finished here so that the next open
     * starts a new one.
     */
    private void register(String phone, String password) {
        Activity login = open(R.id.tv_name);
        StartFlow.click(root(login), R.id.login_registers);
        Activity register = StartFlow.next(login);
        type(register, R.id.register_account, phone);
        StartFlow.click(root(register), R.id.register_verify_get);
        assertTrue(toasted("验证码获取成功"));
        type(register, R.id.register_verify, StartFlow.server.sentCode(phone));
        type(register, R.id.register_password, password);
        ((CheckBox) register.findViewById(R.id.register_checkbox)).setChecked(true);
        StartFlow.click(root(register), R.id.tv_register);
        assertTrue(toasted("注册成功"));
        login.finish();
    }

    /** Password log-in on the log-in screen; the message it shows. */
    private static String passwordLogIn(Activity login, String account, String password) {
        // Clears earlier toasts so that the wait below sees only this attempt's message.
        ShadowToast.reset();
        // Switches the screen from code to password log-in before typing.
        StartFlow.click(root(login), R.id.account_login);
        type(login, R.id.login_account, account);
        type(login, R.id.login_password, password);
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        StartFlow.click(root(login), R.id.login_btn_login);
        StartFlow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String shown = ShadowToast.getTextOfLatestToast();
        // On success this waits for the screen to finish; for any other message the condition
        // already holds, so it returns at once.
        StartFlow.waitFor(() -> !"登录成功".equals(shown) || login.isFinishing());
        return shown;
    }

    /** A form post to the stand-in server, as a page or another client sends it. */
    private static String post(String path, String form) {
        try {
            // path is relative to the server's base URL, for example api/collectarticlelist.
            HttpURLConnection c = (HttpURLConnection) new URL(StartFlow.server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // With doOutput set, writing the body sends the request as a POST.
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // IO failures are rethrown unchecked so that lambdas passed to waitFor can call post.
            throw new IllegalStateException(e);
        }
    }
}
