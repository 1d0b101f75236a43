package com.ixneren.android.iweekly.callback;

import cn.com.obrafen.iweekly.ai.model.AiChatStreamInfo;

/**
 * The buttons under an AI answer: share it as a picture, or ask the question again.
 */
public interface AnswerListener {
    void onShotClick(AiChatStreamInfo info);

    void onReplayClick(AiChatStreamInfo info);
}
