package com.ixneren.android.iweekly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ixneren.android.iweekly.service.MusicService;
import com.ixneren.android.iweekly.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app's start the way a user does: the launcher, the privacy consent, the splash ad, the
 * column picker on first run and the main screen, against the stand-in server.
 */
final class StartFlow {
    static StubServer server;
    static ServiceController<MusicService> music;
    private static int musicStarts;

    private StartFlow() {
    }

    /** Starts the stand-in server once and points the app's base URL setting at it. */
    static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty("iweekly.server", server.baseUrl());
    }

    /**
     * Robolectric hands bound services a null binder unless told which one a bind gets: the app's
     * music service answers binds with its own binder, as on a device.
     */
    static void bindMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MusicService.class);
        music = Robolectric.buildService(MusicService.class, intent).create();
        musicStarts = 0;
        IBinder binder = music.get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        ShadowMediaPlayer.setMediaInfoProvider(StartFlow::wavInfo);
    }

    /**
     * Robolectric's MediaPlayer decodes nothing: as a device's decoder would, this reads the
     * length of the WAV that the source names from its header (data size / byte rate).
     */
    private static ShadowMediaPlayer.MediaInfo wavInfo(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            try (InputStream in = new URL((String) field.get(source)).openStream()) {
                ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
                return new ShadowMediaPlayer.MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0);
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A start is a new process: the picture picker's double-tap guard, a static that Robolectric
     * keeps from the test before while its clock starts again, forgets its last tap.
     */
    private static void freshTapGuard() {
        try {
            Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As the system does, hands each startService of the music service on to its onStartCommand. */
    static void deliverMusicStarts() {
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        while (music != null && musicStarts < started.size()) {
            Intent intent = started.get(musicStarts++);
            if (intent.getComponent() != null && MusicService.class.getName().equals(intent.getComponent().getClassName())) {
                music.withIntent(intent).startCommand(0, musicStarts);
            }
        }
    }

    static Activity launch() {
        bindMusicService();
        freshTapGuard();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * The main screen after the first start (consent, splash ad skipped, the columns named
     * subscribed in the column picker, confirmed).
     */
    static Activity toMain(String... columns) {
        Activity splash = launch();
        click(waitForDialog().getWindow().getDecorView(), R.id.tv_sure);
        Activity adv = next(splash);
        click(adv.getWindow().getDecorView(), R.id.adv_activity_skip);
        Activity picker = next(next(adv));
        View grid = picker.findViewById(R.id.rv_subscription);
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) grid).getAdapter().getItemCount() > 0);
        for (String column : columns) {
            for (int i = 0; find(grid, column) == null; i++) {
                ((androidx.recyclerview.widget.RecyclerView) grid).scrollToPosition(i);
                waitFor(() -> find(grid, column) != null || !grid.isLayoutRequested());
            }
            View row = find(grid, column);
            while (row.findViewById(R.id.btn_subscribe_item_select) == null) {
                row = (View) row.getParent();
            }
            click(row, R.id.btn_subscribe_item_select);
        }
        click(picker.getWindow().getDecorView(), R.id.tv_subscription_sure);
        return next(picker);
    }

    /** Taps the view that handles taps on the text view showing text (a row, a button). */
    static boolean clickText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, up to ten seconds. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** A shown popup leaves a keyboard listener on its screen: closed windows draw no frame after the test. */
    static void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    /** Lets pending loads and posts finish (about two seconds of the main looper). */
    static void settle() {
        long end = System.currentTimeMillis() + 2_000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static Dialog waitForDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity that [from] starts, created and shown, or null. */
    static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (started[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that the visible text views under root show, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
