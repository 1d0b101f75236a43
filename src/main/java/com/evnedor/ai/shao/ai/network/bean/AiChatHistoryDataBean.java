/*
 * Carries a chat history answer: beyond BasicResult's fields, data holds the messages, each as a
 * role and its content.
 */
package com.evnedor.ai.shao.ai.network.bean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;

import java.util.List;

/**
 * Answer of ai/chathistory: the messages of one session, oldest first.
 */
public class AiChatHistoryDataBean extends BasicResult {
    /**
     * This field has no default, so getData returns null when nothing fills it.
     */
    private List<AiChatHistoryData> data;

    public List<AiChatHistoryData> getData() {
        return data;
    }

    public static class AiChatHistoryData {
        private String role;
        private String content;

        public String getRole() {
            return role;
        }

        public String getContent() {
            return content;
        }
    }
}
