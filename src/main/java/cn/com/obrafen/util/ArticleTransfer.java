/*
 * Holds ArticleRef, a serializable record of which article or ad to open. It also records the
 * column, parent, user, publish time, key and open type. A screen fills one in through its setters
 * and puts it in an intent so the article screen can read the fields back.
 */
package cn.com.obrafen.util;

import cn.com.obrafen.CommonArticleActivity;

import java.io.Serializable;

/**
 * What a screen hands the article screen (intent extra "transferarticle"): which article or ad of
 * which column to open, for which user, and how it was opened.
 */
public class ArticleTransfer {

    public static class ArticleRef implements Serializable {
        /**
         * The fixed id keeps stored or passed instances readable as long as the class stays
         * compatible.
         */
        private static final long serialVersionUID = 1L;
        /**
         * -1 marks that no article or ad id has been set.
         */
        private int articleId = -1;
        private int advId = -1;
        /**
         * The strings start empty, so their getters return "" rather than null until a setter
         * stores something else.
         */
        private String tagName = "";
        private String parent = "";
        private String uid = "";
        private String publishTime = "";
        private String key = "";
        /**
         * This stays null until setOpenType is called.
         */
        private CommonArticleActivity.OpenType openType;

        public int getArticleId() { return articleId; }
        public void setArticleId(int v) { articleId = v; }
        public int getAdvId() { return advId; }
        public void setAdvId(int v) { advId = v; }
        public String getTagName() { return tagName; }
        public void setTagName(String v) { tagName = v; }
        public String getParent() { return parent; }
        public void setParent(String v) { parent = v; }
        public String getUid() { return uid; }
        public void setUid(String v) { uid = v; }
        public String getPublishTime() { return publishTime; }
        public void setPublishTime(String v) { publishTime = v; }
        public String getKey() { return key; }
        public void setKey(String v) { key = v; }
        public CommonArticleActivity.OpenType getOpenType() { return openType; }
        public void setOpenType(CommonArticleActivity.OpenType v) { openType = v; }
    }
}
