/*
 * Covers the features around the feed under Robolectric: a push notification that opens an article
 * and its Weibo share, the entries of the more menu, the QR scan, the web column and ad reports.
 * toMainScreen takes the first start through consent, the ad skip and the column picker, where it
 * also subscribes the 活动 web column, and leaves the main activity in the shared field. openMenu
 * opens the more popup, and entry taps one item and consumes the intent it started. Ads and pages
 * are served by StartFlow.server.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixneren.android.iweekly.config.ApiConfig;
import com.ixneren.android.iweekly.push.JGPushMessageReceiver;
import com.ixneren.android.iweekly.ui.activity.ActiveActivity;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.CollectActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.ui.activity.SearchActivity;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.com.obrafen.zxing.activity.CaptureActivity;
import cn.jpush.android.api.NotificationMessage;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** Push, share, the main screen's more menu, the QR scan, a web column and ad reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreTest {
    /**
     * Shadows of the application give the activities started from a non-activity context, the
     * permissions and the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void toMainScreen() throws Exception {
        StartFlow.startServer();
        Activity splash = StartFlow.launch();
        StartFlow.click(StartFlow.waitForDialog().getWindow().getDecorView(), R.id.tv_sure);
        Activity adv = StartFlow.next(splash);
        StartFlow.click(root(adv), R.id.adv_activity_skip);
        Activity picker = StartFlow.next(StartFlow.next(adv));
        RecyclerView grid = picker.findViewById(R.id.rv_subscription);
        StartFlow.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        // The grid scrolls to its last entry and settles so the 活动 row is bound and can be found.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        StartFlow.settle();
        // The web column is chosen too.
        ((View) find(grid, "活动").getParent()).findViewById(R.id.btn_subscribe_item_select).performClick();
        StartFlow.click(root(picker), R.id.tv_subscription_sure);
        main = (MainActivity) StartFlow.next(picker);
    }

    @Test
    public void pushClickOpensItsArticleWhoseShareHandsOnItsTextAndLink() {
        NotificationMessage message = new NotificationMessage();
        // The extras carry article 1001. The receiver is called with the application, so the
        // started intent is read from the application's shadow.
        message.notificationExtras = "{\"articleid\":\"1001\",\"tagname\":\"cat_news\"}";
        new JGPushMessageReceiver().onNotifyMessageOpened(app, message);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The article page is built from the intent the receiver started.
        Activity article = Robolectric.buildActivity(ArticleDetailActivity.class, started).setup().get();
        StartFlow.settle();
        StartFlow.click(root(article), R.id.ariclebar_share);
        StartFlow.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_weibo);
        Platform.ShareParams shared = ShareSDK.getPlatform("SinaWeibo").getLastShare();
        String link = ApiConfig.INSTANCE.getArticleUrl("1001");
        assertEquals(link, shared.getUrl());
        assertTrue(shared.getText(), shared.getText().startsWith("城市更新进入新阶段"));
        // The shared text begins with the article title and ends with the read-more label, the
        // article link and a fixed suffix.
        assertTrue(shared.getText().endsWith("阅读全文:" + link + "--分享来自iweekly Android版"));
    }

    @Test
    public void moreMenuEntriesDoWhatTheyName() throws Exception {
        View menu = openMenu();
        assertEquals(MyApplication.appVersion, ((TextView) menu.findViewById(R.id.app_version)).getText().toString());
        assertEquals(SearchActivity.class.getName(), entry(menu, R.id.search_layout).getComponent().getClassName());
        assertEquals(CollectActivity.class.getName(), entry(menu, R.id.favorite_layout).getComponent().getClassName());
        // The menu is opened again, and every entry checked from here on uses this second popup.
        menu = openMenu();
        assertEquals(ApiConfig.INSTANCE.getPrivacyUrl(), entry(menu, R.id.privacy_statement_layout).getStringExtra("from_splash_url"));
        assertEquals(ApiConfig.INSTANCE.getAgreementUrl(), entry(menu, R.id.user_agreement_layout).getStringExtra("from_splash_url"));
        assertEquals(ApiConfig.INSTANCE.periodicalSubUrl(), entry(menu, R.id.rl_periodical_sub).getStringExtra("from_splash_url"));
        assertEquals(ActiveActivity.class.getName(), entry(menu, R.id.rl_logout_account).getComponent().getClassName());

        File cached = new File(main.getCacheDir(), "old.bin");
        assertTrue(cached.createNewFile());
        // The sub list is emptied before the clear, so its refilling afterwards can be seen.
        PreferenceStore.INSTANCE.putString("allSubList", "");
        StartFlow.click(menu, R.id.clear_layout);
        assertFalse(cached.exists());
        assertTrue(StartFlow.waitFor(() -> !PreferenceStore.INSTANCE.getString("allSubList", "").isEmpty()));

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        StartFlow.click(menu, R.id.iv_push);
        // Each tap flips isPush. The default passed to getBoolean is the opposite of the expected
        // value, so only a stored value passes.
        assertFalse(PreferenceStore.INSTANCE.getBoolean("isPush", true));
        StartFlow.click(menu, R.id.iv_push);
        assertTrue(PreferenceStore.INSTANCE.getBoolean("isPush", false));

        String email = ((TextView) menu.findViewById(R.id.service_email)).getText().toString();
        assertTrue(email, email.contains("@"));
        assertEquals(Intent.ACTION_SENDTO, entry(menu, R.id.service_email).getAction());
        // The clipboard holds the address, and the shown text must end with it.
        assertTrue(email.endsWith(((ClipboardManager) main.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString()));

        // The filings at the menu's foot open their pages.
        TextView filing = find(openMenu(), "   联系我们");
        ((Spanned) filing.getText()).getSpans(0, filing.length(), ClickableSpan.class)[0].onClick(filing);
        WebView page = StartFlow.next(main).findViewById(R.id.webView);
        assertEquals(StartFlow.server.baseUrl() + "web/contact.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void scanOpensTheLinkOfTheQrCodeInAFrame() throws Exception {
        StartFlow.click(openMenu(), R.id.scan_layout);
        // The scan entry asks for the camera with request code 1. The grant is then delivered by
        // calling onRequestPermissionsResult by hand.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Activity capture = StartFlow.next(main);
        assertTrue(capture instanceof CaptureActivity);

        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        String link = StartFlow.server.baseUrl() + "web/events.html";
        // The QR side equals the preview height so the code fits in the frame. For a 640×480
        // preview that means a 480×480 code and a frame of 640 × 480 × 3 / 2 = 460 800 bytes in
        // NV21 layout: a luma plane followed by zeroed chroma.
        BitMatrix qr = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size.height, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Set modules become black (0) and everything else white (255). Columns past the
                // code's width, 480 to 639 in the example, stay white.
                frame[y * size.width + x] = (byte) (x < qr.getWidth() && qr.get(x, y) ? 0 : 255);
            }
        }
        ((Camera.PreviewCallback) capture).onPreviewFrame(frame, camera);
        Intent opened = shadowOf(capture).getNextStartedActivity();
        assertEquals(link, opened.getStringExtra("from_splash_url"));
    }

    @Test
    public void webColumnShowsItsPageAndAdsAreReported() throws Exception {
        assertTrue(StartFlow.waitFor(() -> find(root(main), "活动") != null));
        View tab = find(root(main), "活动");
        // The tab label is not clickable itself, so the walk climbs to the first clickable
        // ancestor.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        StartFlow.settle();
        WebView web = main.findViewById(R.id.fg_webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(StartFlow.server.baseUrl() + "web/events.html", url);
        // Loading the web column must leave at least one show report on the server.
        assertTrue(StartFlow.server.adReports().stream().anyMatch(r -> r.startsWith("show ")));
    }

    private View openMenu() {
        StartFlow.click(root(main), R.id.iv_more);
        // The more menu is a popup window, so its content is taken from the latest popup the
        // application shows.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Taps a menu entry and returns the page it starts. */
    private Intent entry(View menu, int id) {
        StartFlow.click(menu, id);
        return shadowOf(main).getNextStartedActivity();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * contentEquals compares any CharSequence, so spanned text matches too. Unlike the feed test's
     * lookup, this search does not check visibility.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
