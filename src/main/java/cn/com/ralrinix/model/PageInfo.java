package cn.com.ralrinix.model;

import cn.com.obrafen.model.Entry;

/** What the server sent along with the last page of a card list (kept for the cached page). */
public class PageInfo extends Entry {
    private static final long serialVersionUID = 1L;
    private Object extraData;

    public Object getExtraData() { return extraData; }
    public void setExtraData(Object extraData) { this.extraData = extraData; }
}
