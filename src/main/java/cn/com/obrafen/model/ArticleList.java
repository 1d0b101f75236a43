/*
 * Holds an article summary as a serializable nested entry: id, category, title, description and
 * picture addresses, all changed through setters. ArticleList itself declares only its serial
 * version. Every field of ArticleDetail starts non-null: empty strings and an empty picture list.
 */
package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.List;

/** A list of article summaries (the favourites list holds these). */
public class ArticleList extends Entry {
	private static final long serialVersionUID = 1L;

	public static class ArticleDetail extends Entry {
		private static final long serialVersionUID = 1L;
		/**
		 * articleId starts at -1 until a setter runs; catId starts at 0.
		 */
		private int articleId = -1, catId;
		private String title = "", desc = "";
		private List<String> pictureList = new ArrayList<String>();

		public int getArticleId() { return articleId; }
		public void setArticleId(int v) { articleId = v; }
		public int getCatId() { return catId; }
		public void setCatId(int v) { catId = v; }
		public String getTitle() { return title; }
		public void setTitle(String v) { title = v; }
		public String getDesc() { return desc; }
		public void setDesc(String v) { desc = v; }
		/**
		 * Returns the live list, and there is no setter, so callers add picture addresses to it
		 * directly.
		 */
		public List<String> getPictureList() { return pictureList; }
	}
}
