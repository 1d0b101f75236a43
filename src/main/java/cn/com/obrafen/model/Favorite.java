package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends Entry {
    private static final long serialVersionUID = 1L;
    /**
     * Starts empty, so getList returns null only if setList was given null.
     */
    private List<ArticleList.ArticleDetail> list = new ArrayList<ArticleList.ArticleDetail>();

    public List<ArticleList.ArticleDetail> getList() {
        return list;
    }

    public void setList(List<ArticleList.ArticleDetail> list) {
        this.list = list;
    }

}
