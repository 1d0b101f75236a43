package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The index of one category: its headline articles and its article list.
 */
public class CatIndexArticle extends Entry {
	private static final long serialVersionUID = 1L;
	private List<ArticleItem> articleItemList = new ArrayList<ArticleItem>();
	private List<ArticleItem> titleActicleList = new ArrayList<ArticleItem>();

	public List<ArticleItem> getArticleItemList() { return articleItemList; }
	public List<ArticleItem> getTitleActicleList() { return titleActicleList; }
}
