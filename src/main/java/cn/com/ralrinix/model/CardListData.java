/*
 * One page of card or comment items, with the users they name, free-form info, a ResultStatus and
 * an object that callers attach and read back. Several getters share one field. getItems, getList
 * and getCards return the same list. getResult and getError return the same status.
 * CardItem.getContent returns contents. Code reading through either name therefore sees the same
 * data. Every field of a fresh page is non-null except extraData.
 */
package cn.com.ralrinix.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.model.Entry;

/**
 * A page of cards (or comments) of one user, with the users they name and the request's result.
 */
public class CardListData extends Entry {
    private static final long serialVersionUID = 1L;
    /**
     * Whose page this is; empty until setUid is called.
     */
    private String uid = "";
    private List<CardItem> list = new ArrayList<>();
    /**
     * Values of any type, so readers must cast what they take out.
     */
    private Map<String, Object> infoMap = new HashMap<>();
    /**
     * Held as Entry, so readers cast to the concrete user type they expect.
     */
    private Map<String, Entry> users = new HashMap<>();
    /**
     * There is no setter, so this one status object is the only one, and callers reach it only
     * through getResult or getError.
     */
    private ResultStatus result = new ResultStatus();
    /**
     * The only field that starts as null; getExtraData returns null until setExtraData is called.
     */
    private Object extraData;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    /**
     * These three getters return the same live list, so adding through one shows in all.
     */
    public List<CardItem> getItems() { return list; }
    public List<CardItem> getList() { return list; }
    public List<CardItem> getCards() { return list; }
    public Map<String, Object> getInfoMap() { return infoMap; }
    public Map<String, Entry> getUsers() { return users; }
    public ResultStatus getResult() { return result; }
    /**
     * Same object as getResult.
     */
    public ResultStatus getError() { return result; }
    public Object getExtraData() { return extraData; }
    public void setExtraData(Object extraData) { this.extraData = extraData; }

    /** One card or comment. */
    public static class CardItem extends Entry {
        private static final long serialVersionUID = 1L;
        private String id = "";
        private String uid = "";
        /**
         * originalUid and cardId have no setter in this class, so here they keep their empty
         * defaults.
         */
        private String fuid = "";
        private String originalUid = "";
        private int appId;
        private int type;
        private String contents = "";
        private String title = "";
        private String time = "";
        private String timeLineId = "";
        private int commentNum;
        private int favNum;
        /**
         * del, fav, favState, collectState and likeState are plain ints starting at 0; this class
         * gives them no named values.
         */
        private int del;
        private int fav;
        private int favState;
        private int collectState;
        private String cardId = "";
        private int likeState;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getFuid() { return fuid; }
        public void setFuid(String fuid) { this.fuid = fuid; }
        public String getOriginalUid() { return originalUid; }
        public int getAppId() { return appId; }
        public void setAppId(int appId) { this.appId = appId; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getContents() { return contents; }
        public void setContents(String contents) { this.contents = contents; }
        /**
         * A second getter for contents, with no matching setContent.
         */
        public String getContent() { return contents; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getTimeLineId() { return timeLineId; }
        public void setTimeLineId(String timeLineId) { this.timeLineId = timeLineId; }
        public int getCommentNum() { return commentNum; }
        public void setCommentNum(int commentNum) { this.commentNum = commentNum; }
        public int getFavNum() { return favNum; }
        public void setFavNum(int favNum) { this.favNum = favNum; }
        public int getDel() { return del; }
        public void setDel(int del) { this.del = del; }
        public int getFav() { return fav; }
        public void setFav(int fav) { this.fav = fav; }
        public int getFavState() { return favState; }
        public void setFavState(int favState) { this.favState = favState; }
        public int getCollectState() { return collectState; }
        public void setCollectState(int collectState) { this.collectState = collectState; }
        public String getCardId() { return cardId; }
        public int getLikeState() { return likeState; }
        public void setLikeState(int likeState) { this.likeState = likeState; }
    }
}
