package cn.com.ralrinix.database;

import android.content.Context;

import cn.com.ralrinix.model.PageInfo;

/** The page information of the card lists while the app runs; the cached pages show it again. */
public class CardDataSource {
    private static CardDataSource instance;
    private PageInfo pageInfo = new PageInfo();

    public static synchronized CardDataSource getInstance(Context context) {
        if (instance == null) instance = new CardDataSource();
        return instance;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo == null ? new PageInfo() : pageInfo;
    }
}
