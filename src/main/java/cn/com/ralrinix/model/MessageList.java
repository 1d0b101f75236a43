package cn.com.ralrinix.model;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.model.Entry;

/**
 * The user's messages (new comments, new fans, recommendations) and the coin reward notice that
 * came with them.
 */
public class MessageList extends Entry {
    private static final long serialVersionUID = 1L;
    private List<MessageItem> messageList = new ArrayList<>();
    private String rewardInfo = "";

    public List<MessageItem> getMessageList() { return messageList; }
    public String getRewardInfo() { return rewardInfo; }

    /** One message: type 1 new comments, 2 new fans, 3 user recommended, 4 card recommended. */
    public static class MessageItem extends Entry {
        private static final long serialVersionUID = 1L;
        private int type;
        private String content = "";
        private int cardId;
        private int commentCount;
        private int fansCount;

        public int getType() { return type; }
        public String getContent() { return content; }
        public int getCardId() { return cardId; }
        public int getCommentCount() { return commentCount; }
        public int getFansCount() { return fansCount; }
    }
}
