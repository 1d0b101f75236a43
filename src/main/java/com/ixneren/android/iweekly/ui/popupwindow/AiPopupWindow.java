/*
 * Shows an AI chat popup whose content is a fragment the host activity already holds in its
 * layout. After the view is created, the popup finds that AiFragment and registers itself as its
 * back interceptor. While the popup is up, soft keyboard changes adjust the bottom padding of the
 * fragment container. A query stored with setPendingQuery before showing is handed to the fragment
 * in onShowing and then dropped.
 */
package com.ixneren.android.iweekly.ui.popupwindow;

import com.ixneren.android.iweekly.session.SessionHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import razerdp.util.KeyboardUtils;

import cn.com.obrafen.iweekly.ai.AiFragment;

import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.ui.activity.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.MainActivity;

import com.ixneren.android.iweekly.util.ActivityLauncher;

import cn.com.obrafen.util.DensityUtil;

import razerdp.basepopup.BasePopupWindow;

import com.ixneren.android.iweekly.common.UserManager;

public class AiPopupWindow extends BasePopupWindow implements KeyboardUtils.OnKeyboardChangeListener, AiFragment.BackInterceptor {
    public AiFragment aiFragment;
    public View fragmentContainer;
    /**
     * Pixels taken off the keyboard padding. The constructor's bottomMargin argument supplies it.
     */
    public int bottomOffset;
    /**
     * Held until onShowing runs, then sent to the fragment once and cleared.
     */
    public String pendingQuery = null;

    /**
     * Touches outside the popup reach the views below, but they do not close it.
     */
    public AiPopupWindow(Context context, int bottomMargin) {
        super(context);
        this.bottomOffset = bottomMargin;
        setOnKeyboardChangeListener(this);
        setOutSideDismiss(false);
        setOutSideTouchable(true);
        setPopupGravity(Gravity.TOP);
        setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.popup_ai);

    }

    @Override
    public void showPopupWindow(View view) {
        super.showPopupWindow(view);
    }

    @Override
    public boolean onBackPressed() {
        // Copies the current user token into SessionHelper before the superclass handles onBackPressed.
        SessionHelper.saveToken(UserManager.getInstance().getToken());
        return super.onBackPressed();
    }

    public void setPendingQuery(String query) {
        this.pendingQuery = query;
    }

    // Keeps the fragment above the soft keyboard while it is shown
    @Override
    public void onKeyboardChange(Rect keyboardRect, boolean visible) {
        int keyboardHeight = keyboardRect.height();
        if (visible) {
            // Example: a keyboard 800 px high, 60 dp at density 3 (180 px) and a bottomOffset of
            // 100 give a bottom padding of 800 - 180 - 100 = 520 px.
            int availableHeight = keyboardHeight - DensityUtil.dip2px(getContext(), 60.0F);
            fragmentContainer.setPadding(0, 0, 0, availableHeight - bottomOffset);
        } else {
            fragmentContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Called by the fragment on back. With a null or empty token it opens the login screen and
     * refuses; otherwise it allows the back.
     */
    @Override
    public boolean isBackAllowed() {
        String token = UserManager.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            ActivityLauncher.INSTANCE.start(getContext(), LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // The query is sent only if one is waiting, and it is cleared so it is not sent again on
        // the next onShowing.
        if (pendingQuery != null) {
            aiFragment.startNewChatWithQuestion(pendingQuery);
            pendingQuery = null;
        }
    }

    /**
     * The context is cast to MainActivity, so the popup must be built with that activity.
     * aiFragment is set only when the fragment in R.id.fragment1 is an AiFragment.
     */
    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        fragmentContainer = findViewById(R.id.fragment1);
        MainActivity activity = (MainActivity) getContext();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment1);
        if (fragment instanceof AiFragment) {
            aiFragment = (AiFragment) fragment;
            aiFragment.setBackInterceptor(this);
        }
    }
}
