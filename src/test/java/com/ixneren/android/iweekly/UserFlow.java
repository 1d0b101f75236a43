package com.ixneren.android.iweekly;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.ixneren.android.iweekly.ui.activity.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;
import com.ixneren.android.iweekly.util.PreferenceStore;

/** The steps a user takes after the start: the main screen, tapping what a screen shows, logging in. */
final class UserFlow {
    private UserFlow() {
    }

    /** The start as StartFlowTest runs it, up to the main screen. */
    static MainActivity toMain() {
        return (MainActivity) StartFlow.toMain();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the clickable view (a list row) that shows text, once one shows. */
    static void tapText(View root, String text) {
        View[] row = new View[1];
        StartFlow.waitFor(() -> (row[0] = clickableShowing(root, text)) != null);
        row[0].performClick();
        StartFlow.settle();
    }

    /** The clickable view (a list row, a button) around a shown text view that reads text, or null. */
    static View clickableShowing(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableShowing(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Forgets the starts not yet looked at (the main screen's permission request), so next sees what follows. */
    static void forgetStarted(Activity any) {
        while (org.robolectric.Shadows.shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    /** Logs in on the log-in screen that from opened, with a phone number and the code the server sent. */
    static void logIn(Activity from, String phone) {
        Activity login = StartFlow.next(from);
        if (!(login instanceof LoginActivity)) throw new AssertionError("no log-in screen: " + login);
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        StartFlow.click(root(login), R.id.login_verify_get);
        StartFlow.waitFor(() -> StartFlow.server.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.login_identifying_code)).setText(StartFlow.server.sentCode(phone));
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(true);
        StartFlow.click(root(login), R.id.login_btn_login);
        if (!StartFlow.waitFor(() -> !PreferenceStore.getString("token", "").isEmpty())) throw new AssertionError("not logged in");
        StartFlow.settle();
    }
}
