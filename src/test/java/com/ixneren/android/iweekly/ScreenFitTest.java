/*
 * Drives the first start, the main tabs, an article, the drawer and log-in on a 360 x 740 dp xhdpi
 * screen, which is 720 x 1480 px. Native graphics makes views measure and draw as they do on a
 * device. Every control is reached through tap, which checks the control is shown, non-empty and
 * inside its window before sending a down and an up event at its centre. The test shares
 * StartFlow's static server, and the log-in code is read back from that server.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity;
import com.ixneren.android.iweekly.ui.activity.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start on a 360 x 740 dp phone, by touch only: each control is tapped at its centre, so a
 * control of 0 px, off the window or under another view fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenFitTest {

    @After
    public void closeWindows() {
        StartFlow.closeWindows();
    }

    @Test
    public void startTabsRowsDrawerAndLogInAreReachedByTouch() throws Exception {
        // This must come before launch so the app's requests go to the StubServer named in the
        // iweekly.server property.
        StartFlow.startServer();
        Activity splash = StartFlow.launch();
        // The consent button lives in the dialog's own window, so tap dispatches the touch to the
        // dialog's root, not the splash screen's.
        tap(StartFlow.waitForDialog().findViewById(R.id.tv_sure));
        Activity adv = StartFlow.next(splash);
        // About two seconds of looper time lets the ad screen lay out the skip control, so tap
        // finds it with a non-zero size.
        StartFlow.settle();
        tap(adv.findViewById(R.id.adv_activity_skip));
        // The activity started after the ad starts the column picker in turn, so next is called
        // twice.
        Activity picker = StartFlow.next(StartFlow.next(adv));
        RecyclerView grid = picker.findViewById(R.id.rv_subscription);
        StartFlow.waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // The last laid-out child is the row nearest the grid's bottom, so this tap fails if its
        // button lies past the 1480 px window edge.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.btn_subscribe_item_select));
        tap(picker.findViewById(R.id.tv_subscription_sure));

        Activity main = StartFlow.next(picker);
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.main_tab);
        // Five tabs, where confirming with nothing selected gives four in StartFlowTest: the
        // column selected above adds one.
        assertTrue(StartFlow.waitFor(() -> tabs.getTabCount() == 5));
        tap(tabs.getTabAt(2).view);
        assertEquals(2, tabs.getSelectedTabPosition());
        tap(tabs.getTabAt(0).view);
        // The one-element array lets the lambda hand out the clickable row it found, since
        // clickableShowing climbs from the text view to the first ancestor with a click listener.
        View[] row = new View[1];
        assertTrue(StartFlow.waitFor(() -> (row[0] = UserFlow.clickableShowing(main.getWindow().getDecorView(), "新能源车下乡的一年")) != null));
        tap(row[0]);
        assertTrue(StartFlow.next(main) instanceof ArticleDetailActivity);

        // The drawer only opens fully once frames has run the slide, so the isDrawerOpen check
        // waits for that.
        tap(main.findViewById(R.id.iv_mine));
        frames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.main_drawerlayout)).isDrawerOpen(main.findViewById(R.id.ll)));
        tap(main.findViewById(R.id.tv_name));
        Activity login = StartFlow.next(main);
        assertTrue(login instanceof LoginActivity);
        String phone = "13800000029";
        // The field is tapped first to prove it is reachable, and setText then types, since touch
        // events enter no text.
        tap(login.findViewById(R.id.login_account));
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        tap(login.findViewById(R.id.login_verify_get));
        // The server records the code it sent for this number, and the next field is filled with
        // that exact code.
        assertTrue(StartFlow.waitFor(() -> StartFlow.server.sentCode(phone) != null));
        tap(login.findViewById(R.id.login_identifying_code));
        ((EditText) login.findViewById(R.id.login_identifying_code)).setText(StartFlow.server.sentCode(phone));
        tap(login.findViewById(R.id.login_checkbox));
        tap(login.findViewById(R.id.login_btn_login));
        // Log-in counts as done once a non-empty token is stored; the empty default covers the
        // case where no token has been stored yet.
        assertTrue(StartFlow.waitFor(() -> !PreferenceStore.getString("token", "").isEmpty()));
    }

    /** Taps the view at its centre through its window, after checking that it shows inside the window. */
    private static void tap(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view without an id is named as android.R.id.content, so that the failure message can
        // still be built.
        String where = view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.content : view.getId())
                + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        // isShown is false if this view or any ancestor is not visible, so a control inside a
        // collapsed parent fails here.
        assertTrue("not shown: " + where, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // On the 720 x 1480 px window, a view at y 1450 with height 60 ends at 1510 and fails.
        assertTrue("off the window: " + where, at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        // A view at 100,200 sized 80x40 is tapped at 140,220.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later, short of a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // On ACTION_UP, View posts its click rather than running it, so idling the looper is what
        // runs the click handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws frames for a second, as a device does while the drawer slides in (ViewDragHelper moves it on each frame). */
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // One bitmap of the decor view's size is reused for every frame.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // 20 steps of 50 ms give one second of looper time, with a draw after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(frame));
        }
    }
}
