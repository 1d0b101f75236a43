/*
 * Comments grouped per card: each CardDetailItem holds one card's CommentData list. The map lets a
 * comment's uid be looked up to get that user's LoginData. A fresh object has empty lists, an
 * empty map and empty strings, not nulls.
 */
package cn.com.ralrinix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.drararel.model.LoginData;
import cn.com.obrafen.model.Entry;

/**
 * The comments of cards, one item a card, with the users they name (by uid).
 */
public class CardDetailData extends Entry {
    private static final long serialVersionUID = 1L;
    private List<CardDetailItem> list = new ArrayList<>();
    /**
     * Keyed by uid, matching CommentData.getUid(); getCommentMap returns this live map, so changes
     * to it show here.
     */
    private Map<String, LoginData> users = new HashMap<>();

    public List<CardDetailItem> getItems() { return list; }
    public Map<String, LoginData> getCommentMap() { return users; }

    /** The comments of one card. */
    public static class CardDetailItem implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<CommentData> comments = new ArrayList<>();

        public List<CommentData> getComments() { return comments; }
    }

    /** One comment. */
    public static class CommentData implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;
        private String uid = "";
        private String content = "";
        private String time = "";
        private int status;

        public CommentData() {
        }

        /**
         * id and status keep 0, since only uid, content and time are set here.
         */
        public CommentData(String uid, String content, String time) {
            this.uid = uid;
            this.content = content;
            this.time = time;
        }

        public int getId() { return id; }
        public String getUid() { return uid; }
        public String getContent() { return content; }
        public String getTime() { return time; }
        public int getStatus() { return status; }
    }
}
