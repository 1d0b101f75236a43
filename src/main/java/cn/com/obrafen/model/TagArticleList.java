package cn.com.obrafen.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The articles of one column, with the articles of each position kept in a map. */
public class TagArticleList extends Entry {
	private static final long serialVersionUID = 1L;

	public List<TagInfoList.SubTagItem> subTagItemList = new ArrayList<TagInfoList.SubTagItem>();
	private Map<Integer, List<ArticleItem>> map = new HashMap<Integer, List<ArticleItem>>();
	private List<ArticleItem> articleList = new ArrayList<ArticleItem>();
	private List<String> impressionUrlList = new ArrayList<String>();
	private String link = "", videos, tagName = "", viewbygroup = "", bgPic, links;
	private String endOffset = "";
	private ArticleItem.Property property = new ArticleItem.Property();

	public Map<Integer, List<ArticleItem>> getMap() { return map; }
	public List<ArticleItem> getArticleList() { return articleList; }
	public List<String> getImpressionUrlList() { return impressionUrlList; }
	public String getLink() { return link; }
	public void setLink(String v) { link = v; }
	public String getLinks() { return links; }
	public String getVideos() { return videos; }
	public String getTagName() { return tagName; }
	public String getViewbygroup() { return viewbygroup; }
	public String getBgPic() { return bgPic; }
	public String getEndOffset() { return endOffset; }
	public ArticleItem.Property getProperty() { return property; }

	/** Whether the position index has articles. */
	public boolean hasData(int index) {
		return map.containsKey(index) && !map.get(index).isEmpty();
	}

	/** A copy with new lists and a new map holding the same articles. */
	public TagArticleList copy() {
		TagArticleList list = new TagArticleList();
		list.addTagArticleList(this);
		list.link = link; list.videos = videos; list.tagName = tagName; list.viewbygroup = viewbygroup;
		list.bgPic = bgPic; list.links = links; list.endOffset = endOffset; list.property = property;
		list.subTagItemList.addAll(subTagItemList);
		list.impressionUrlList.addAll(impressionUrlList);
		return list;
	}

	/** Appends the articles of other (loading more). */
	public void addTagArticleList(TagArticleList other) {
		articleList.addAll(other.articleList);
		for (Map.Entry<Integer, List<ArticleItem>> e : other.map.entrySet()) {
			if (!map.containsKey(e.getKey())) map.put(e.getKey(), new ArrayList<ArticleItem>());
			map.get(e.getKey()).addAll(e.getValue());
		}
		endOffset = other.endOffset;
	}

	/** Puts the subscribed columns' articles into the list, first when atTop is set. */
	public void insertSubscribeArticle(Context context, TagArticleList subscribe, boolean atTop) {
		if (subscribe == null) return;
		if (atTop) articleList.addAll(0, subscribe.articleList);
		else articleList.addAll(subscribe.articleList);
	}
}
