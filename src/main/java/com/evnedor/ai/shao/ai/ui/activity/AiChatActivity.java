/*
 * Hosts the chat screen. It reads a token from the launching intent, sets up AiSdk with it, then
 * places a history-list fragment in a side drawer next to the main chat fragment. The two
 * fragments never reference each other: picking or deleting a history entry is forwarded to the
 * chat fragment, and the chat fragment's stream-end event refreshes the history while its history
 * button opens the drawer. setupFragments reuses fragments the FragmentManager restored after
 * recreation and adds new ones only otherwise.
 */
package com.evnedor.ai.shao.ai.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryListBean;
import com.evnedor.ai.shao.ai.ui.base.BaseActivity;
import com.evnedor.ai.shao.ai.ui.fragment.AiChatFragment;
import com.evnedor.ai.shao.ai.ui.fragment.AiChatHistoryFragment;

import com.ixneren.android.iweekly.sdk.AiSdk;
import com.ixneren.android.iweekly.resources.AppResources;

public class AiChatActivity extends BaseActivity {


    public DrawerLayout drawerLayout;

    public AiChatHistoryFragment historyFragment;
    public AiChatFragment chatFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.ai_activity_chat);
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // setToken unchanged.
        String token = getIntent().getStringExtra("token");
        // The SDK is initialised and given its token before setupFragments creates or reuses the
        // fragments.
        AiSdk.init(getApplication());
        AiSdk.setToken(token);
        drawerLayout = findViewById(AppResources.IdRes.drawerLayout);
        // A transparent scrim keeps the chat content from being dimmed while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Child 0 is taken as the main content. The shift equals drawer width times slide
                // offset, so a 300 px drawer at offset 0.5 moves the content 150 px.
                View content = drawerLayout.getChildAt(0);
                // Move content sideways together with the drawer

                content.setTranslationX(drawerView.getWidth() * slideOffset);

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });
        setupFragments();
    }

    /**
     * Runs after drawerLayout is assigned in onCreate, because the listeners below call open and
     * close on it.
     */
    public void setupFragments() {

        Fragment existingHistory = getSupportFragmentManager().findFragmentById(AppResources.IdRes.left_drawer_fragment);
        Fragment existingChat = getSupportFragmentManager().findFragmentById(AppResources.IdRes.content_fragment);
        // Reuse needs both containers to hold fragments of the expected types. If either check
        // fails, fresh instances are made for both.
        boolean restored = existingHistory instanceof AiChatHistoryFragment && existingChat instanceof AiChatFragment;
        historyFragment = restored ? (AiChatHistoryFragment) existingHistory : AiChatHistoryFragment.newInstance();
        chatFragment = restored ? (AiChatFragment) existingChat : AiChatFragment.newInstance();

        // set Callbacks
        historyFragment.setListener(new AiChatHistoryFragment.HistoryActionListener() {
            @Override
            public void onHistoryClick(AiChatHistoryListBean.AiChatHistory chat) {
                // Close the drawer and show the chosen conversation

                drawerLayout.close();
                // The drawer is closed first, then the chosen conversation is loaded into the chat
                // fragment.
                chatFragment.loadHistory(chat);
            }

            @Override
            public void onHistoryDeleted(int conversationId) {
                chatFragment.onConversationDeleted(conversationId);
            }
        });

        chatFragment.setListener(new AiChatFragment.AiChatListener() {

            @Override
            public void onStreamEnd() {
                // After each streamed reply finishes, the history list is reloaded so the current
                // conversation's entry reflects it.
                historyFragment.refreshList();
            }

            @Override
            public void onHistoryClicked() {
                drawerLayout.open();
            }
        });

        // Add fragments to containers
        if (!restored) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(AppResources.IdRes.content_fragment, chatFragment)
                    .add(AppResources.IdRes.left_drawer_fragment, historyFragment)
                    .commit();
        }

        // This callback is enabled from the start and is bound to the activity's lifecycle. Back
        // therefore finishes the activity directly, even while the drawer is open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }
}
