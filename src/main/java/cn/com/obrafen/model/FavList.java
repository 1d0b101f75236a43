/*
 * Holds a list of article items together with a uid string and an int app id, read and replaced
 * through plain getters and setters. The list starts empty, not null.
 */
package cn.com.obrafen.model;

import cn.com.obrafen.model.Entry;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class FavList extends Entry {
	private static final long serialVersionUID = 1L;
	@Expose
	private List<ArticleItem> article = new ArrayList<ArticleItem>();
	private String uid = "";
	private int appid;

	public int getAppid() {
		return appid;
	}

	public List<ArticleItem> getArticle() {
		return article;
	}

	public String getUid() {
		return uid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setArticle(List<ArticleItem> article) {
		this.article = article;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
