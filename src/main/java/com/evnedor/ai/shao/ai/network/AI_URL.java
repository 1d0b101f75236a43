package com.evnedor.ai.shao.ai.network;

import com.ixneren.android.iweekly.config.ApiConfig;

/**
 * Addresses and fixed request fields of the AI chat: the app's server (config.ApiConfig).
 */
public class AI_URL {
    public static final String APP_SOURCE = "iweekly";
    public static final String APP_ID = "iweekly";
    public static final boolean IS_DEBUG = false;

    public static String getBaseUrl() {
        return ApiConfig.server();
    }

    /** The streamed answer: "data: {json}" lines. */
    public static String getAiChatStream() {
        return ApiConfig.server() + "ai/chatstream";
    }
}
