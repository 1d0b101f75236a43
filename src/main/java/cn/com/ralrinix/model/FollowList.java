/*
 * Holds one page of users together with the offset string that asks for the next page. Each
 * FollowItem carries one user's ids, name, avatar, follow state and head counts. Only the offset,
 * an item's uid and its followState have setters, so callers can move the paging position or
 * update one row in place while the rest stays as loaded.
 */
package cn.com.ralrinix.model;

import java.util.ArrayList;
import java.util.List;

import cn.com.obrafen.model.Entry;

/**
 * A page of users (followed, following or recommended) and the offset of the next page.
 */
public class FollowList extends Entry {
    private static final long serialVersionUID = 1L;
    /**
     * A new FollowList starts with an empty offset and an empty list, so a page with nothing
     * loaded gives "" and no items rather than null.
     */
    private String offset = "";
    private List<FollowItem> list = new ArrayList<>();

    public List<FollowItem> getList() { return list; }
    public String getOffset() { return offset; }
    public void setOffset(String offset) { this.offset = offset; }

    /** One user of the list. */
    public static class FollowItem extends Entry {
        private static final long serialVersionUID = 1L;
        private int id;
        private String uid = "";
        private String name = "";
        private String avatar = "";
        private int followState;
        private int cardCount;
        private int followNum;
        private int fanNum;

        public int getId() { return id; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public int getFollowNum() { return followNum; }
        public int getFanNum() { return fanNum; }
        public String getName() { return name; }
        public String getAvatar() { return avatar; }
        public int getFollowState() { return followState; }
        public void setFollowState(int followState) { this.followState = followState; }
        public int getCardCount() { return cardCount; }
    }
}
