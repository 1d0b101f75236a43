package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An atlas: the pictures of one article, each with its own title and description.
 */
public class Atlas extends Entry {
	private static final long serialVersionUID = 1L;
	private List<AtlasPicture> list = new ArrayList<AtlasPicture>();

	public List<AtlasPicture> getList() { return list; }

	/** One picture of an atlas and the article it belongs to. */
	public static class AtlasPicture extends Entry {
		private static final long serialVersionUID = 1L;
		private String url = "", title = "", desc = "";
		private int articleId;

		public AtlasPicture(String url, String title, String desc, int articleId) {
			this.url = url;
			this.title = title;
			this.desc = desc;
			this.articleId = articleId;
		}

		public String getUrl() { return url; }
		public String getTitle() { return title; }
		public String getDesc() { return desc; }
		public int getArticleId() { return articleId; }
	}
}
