/*
 * Sends the user to the AI chat, asking them to log in first when needed. onCreate reads the
 * stored token from UserManager. If the token is non-empty, startAiChat replaces this screen with
 * AiChatActivity and passes the token as the "token" extra. Otherwise it opens LoginActivity for a
 * result, reads the token from UserManager again when login returns, and either opens the chat or
 * just closes this screen.
 */
package com.ixneren.android.iweekly.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evnedor.ai.shao.ai.ui.activity.AiChatActivity;

import com.ixneren.android.iweekly.common.UserManager;

/**
 * Opens the AI chat; without a stored token the user has to log in first.
 */
public class ShaoAiActivity extends AppCompatActivity {
    /**
     * Calling finish first takes this routing screen off the back stack, so pressing back in the
     * chat does not return here.
     */
    public final void startAiChat(String token) {
        finish();
        Intent intent = new Intent(this, AiChatActivity.class);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = UserManager.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            startAiChat(token);
        } else {
            // The result launcher is registered inside onCreate, before the activity starts, which
            // is when registerForActivityResult has to be called.
            ActivityResultLauncher<Integer> launcher = registerForActivityResult(
                    new ActivityResultContract<Integer, String>() {
                        @NonNull
                        @Override
                        public Intent createIntent(@NonNull Context context, Integer input) {
                            return new Intent(context, LoginActivity.class);
                        }

                        @Override
                        public String parseResult(int resultCode, @Nullable Intent intent) {
                            return UserManager.getInstance().getToken();
                        }
                    },
                    new ActivityResultCallback<String>() {
                        @Override
                        public void onActivityResult(String token) {
                            if (token != null && !token.isEmpty()) {
                                startAiChat(token);
                            } else {
                                finish();
                            }
                        }
                    });
            // createIntent does not use the Integer input; 0 only starts the launch.
            launcher.launch(0);
        }
    }
}
