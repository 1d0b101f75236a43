package com.ixneren.android.iweekly;

import android.app.Activity;
import android.app.Dialog;

import com.ixneren.android.iweekly.ui.activity.AdvActivity;
import com.ixneren.android.iweekly.ui.activity.NewSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start by hand (README): mvn -B test -Dtest=StartRunner. Runs the launcher with the
 * stand-in server in this JVM, taps through the consent, the splash ad and (on first run) the column
 * picker, prints what each screen shows and writes target/start-main.png of the main screen. Not part
 * of the normal test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {

    @Test
    public void run() throws Exception {
        StartFlow.startServer();
        System.out.println("stand-in server: " + StartFlow.server.baseUrl());
        Activity splash = StartFlow.launch();
        print("SplashActivity", StartFlow.texts(splash.getWindow().getDecorView()));
        Dialog consent = StartFlow.waitForDialog();
        print("Privacy dialog", StartFlow.texts(consent.getWindow().getDecorView()));
        StartFlow.click(consent.getWindow().getDecorView(), R.id.tv_sure);
        Activity current = StartFlow.next(splash);
        if (current instanceof AdvActivity) {
            StartFlow.settle();
            print("AdvActivity", StartFlow.texts(current.getWindow().getDecorView()));
            StartFlow.click(current.getWindow().getDecorView(), R.id.adv_activity_skip);
            current = StartFlow.next(current);
        }
        Activity picker = StartFlow.next(current);
        if (picker instanceof NewSubscriptionActivity) {
            StartFlow.settle();
            print("NewSubscriptionActivity", StartFlow.texts(picker.getWindow().getDecorView()));
            StartFlow.click(picker.getWindow().getDecorView(), R.id.tv_subscription_sure);
            current = StartFlow.next(picker);
        }
        StartFlow.settle();
        print(current.getClass().getSimpleName(), StartFlow.texts(current.getWindow().getDecorView()));
        File png = new File("target/start-main.png");
        StartFlow.savePng(current, png);
        System.out.println("main screen picture: " + png.getAbsolutePath());
    }

    private static void print(String screen, java.util.List<String> texts) {
        System.out.println("== " + screen);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }
}
