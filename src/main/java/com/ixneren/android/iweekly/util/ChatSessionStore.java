package com.ixneren.android.iweekly.util;

import android.content.Context;

/**
 * The client id of a chat session's answer that is still being made, kept until it has arrived.
 */
public class ChatSessionStore {
    private static final String FILE = "ai_chat_session";

    public static String getClientId(Context context, int sessionId) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString("client_" + sessionId, null);
    }

    public static void saveClientId(Context context, int sessionId, String clientId) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString("client_" + sessionId, clientId).apply();
    }

    public static void clearClientId(Context context, int sessionId) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().remove("client_" + sessionId).apply();
    }
}
