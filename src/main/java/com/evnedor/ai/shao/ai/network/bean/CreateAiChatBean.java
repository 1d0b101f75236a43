package com.evnedor.ai.shao.ai.network.bean;

/**
 * Answer of ai/chatsession: the new chat session.
 */
public class CreateAiChatBean extends BasicResult {
    private CreateAiChat data;

    public CreateAiChat getData() {
        return data;
    }

    public static class CreateAiChat {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
