/*
 * Holds one article of the older screens, or an ad converted into one, as plain fields with
 * getters and setters: ids, texts, a display property and position, an ad source and tracker, and
 * lists of pictures, links, pages, audio and sub-articles. Strings start empty and lists start as
 * empty lists, so unset values read as "" or an empty list, not null. copy builds a new item whose
 * lists are new but whose elements and nested objects are shared, and convertToShare uses it to
 * give an item carrying a single picture.
 */
package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.List;

/** One article (or ad shown as an article) of the older screens. */
public class ArticleItem extends Entry {
	private static final long serialVersionUID = 1L;

	/**
	 * articleId and advId start at -1 and the other ints at 0, so a fresh item has articleId -1
	 * until setArticleId is called.
	 */
	private int articleId = -1, catId, adv, isPanoramic, advId = -1, isTekan, appid, bottomResId;
	/**
	 * Every string starts empty, so a getter returns "" rather than null unless a setter was
	 * handed null.
	 */
	private String title = "", desc = "", inputtime = "", sort = "", tagName = "", groupdisplaycolor = "",
			groupname = "", groupdisplayname = "", uid = "", sourceId = "", parent = "", url = "",
			outline = "", apiTag = "", posId = "", startTime = "", endTime = "", publishTime = "",
			key = "", jsonObject = "", updateTime = "", subtitle = "", createuser = "", modifyuser = "",
			fromtagname = "", zhuanlanAuthor = "", weburl = "", subtag = "", offset = "";
	/**
	 * Both flags start false.
	 */
	private boolean showTitleBar, isvideoPlaying;
	private Object tag;
	/**
	 * The nested objects start as fresh instances; property and position have no setters and stay
	 * non-null, advSource and advTracker can be replaced by their setters.
	 */
	private Property property = new Property();
	private Position position = new Position();
	private AdvList.AdvSource advSource = new AdvList.AdvSource();
	private AdvList.AdvTracker advTracker = new AdvList.AdvTracker();
	/** How the article was opened (a CommonArticleActivity.OpenType), null when not set. */
	private Enum<?> openType;
	/**
	 * picList, thumbList and pictureList are three separate lists; AdvItem.convertToArticleItem
	 * and convertToShare work on picList only.
	 */
	private List<Picture> picList = new ArrayList<Picture>();
	private List<Picture> thumbList = new ArrayList<Picture>();
	private List<Picture> pictureList = new ArrayList<Picture>();
	private List<String> slateLinkList = new ArrayList<String>();
	private List<PhonePageList> pageUrlList = new ArrayList<PhonePageList>();
	private List<Audio> audioList = new ArrayList<Audio>();
	private List<AdvList.AdvSource> sourceList = new ArrayList<AdvList.AdvSource>();
	private List<AdvList.AdvTrackerNew> trackerNewList = new ArrayList<AdvList.AdvTrackerNew>();
	private List<ArticleItem> subArticleLists = new ArrayList<ArticleItem>();

	public int getArticleId() { return articleId; }
	public void setArticleId(int v) { articleId = v; }
	public int getCatId() { return catId; }
	/**
	 * Gives the same int as getAdv; an ad converted by AdvItem has 1.
	 */
	public int isAdv() { return adv; }
	public int getAdv() { return adv; }
	public void setAdv(int v) { adv = v; }
	public int getIsPanoramic() { return isPanoramic; }
	public void setIsPanoramic(int v) { isPanoramic = v; }
	public int getAdvId() { return advId; }
	public void setAdvId(int v) { advId = v; }
	public int getIsTekan() { return isTekan; }
	public void setAppid(int v) { appid = v; }
	public int getBottomResId() { return bottomResId; }
	public void setBottomResId(int v) { bottomResId = v; }
	public String getTitle() { return title; }
	public void setTitle(String v) { title = v; }
	public String getDesc() { return desc; }
	public void setDesc(String v) { desc = v; }
	public String getInputtime() { return inputtime; }
	public void setInputtime(String v) { inputtime = v; }
	public String getSort() { return sort; }
	public String getTagName() { return tagName; }
	public String getGroupdisplaycolor() { return groupdisplaycolor; }
	public void setGroupdisplaycolor(String v) { groupdisplaycolor = v; }
	public String getGroupname() { return groupname; }
	public void setGroupname(String v) { groupname = v; }
	public String getGroupdisplayname() { return groupdisplayname; }
	public void setGroupdisplayname(String v) { groupdisplayname = v; }
	public String getUid() { return uid; }
	public String getSourceId() { return sourceId; }
	public void setSourceId(String v) { sourceId = v; }
	public String getParent() { return parent; }
	public String getUrl() { return url; }
	public String getOutline() { return outline; }
	public void setOutline(String v) { outline = v; }
	public String getApiTag() { return apiTag; }
	public String getPosId() { return posId; }
	public void setPosId(String v) { posId = v; }
	public String getStartTime() { return startTime; }
	public void setStartTime(String v) { startTime = v; }
	public String getEndTime() { return endTime; }
	public void setEndTime(String v) { endTime = v; }
	public String getPublishTime() { return publishTime; }
	public String getKey() { return key; }
	public void setJsonObject(String v) { jsonObject = v; }
	public String getJsonObject() { return jsonObject; }
	public String getUpdateTime() { return updateTime; }
	public void setUpdateTime(String v) { updateTime = v; }
	public String getSubtitle() { return subtitle; }
	public String getCreateuser() { return createuser; }
	public String getModifyuser() { return modifyuser; }
	public String getFromtagname() { return fromtagname; }
	public String getZhuanlanAuthor() { return zhuanlanAuthor; }
	public void setZhuanlanAuthor(String v) { zhuanlanAuthor = v; }
	public String getWeburl() { return weburl; }
	public void setWeburl(String v) { weburl = v; }
	public String getSubtag() { return subtag; }
	/** The article's place in its column's list; the next page starts after it. */
	public String getOffset() { return offset; }
	public void setOffset(String v) { offset = v; }
	public Object getTag() { return tag; }
	public boolean isShowTitleBar() { return showTitleBar; }
	public void setShowTitleBar(boolean v) { showTitleBar = v; }
	public boolean getIsvideoPlaying() { return isvideoPlaying; }
	public void setIsvideoPlaying(boolean v) { isvideoPlaying = v; }
	public Property getProperty() { return property; }
	public Position getPosition() { return position; }
	public AdvList.AdvSource getAdvSource() { return advSource; }
	public void setAdvSource(AdvList.AdvSource v) { advSource = v; }
	public AdvList.AdvTracker getAdvTracker() { return advTracker; }
	public void setAdvTracker(AdvList.AdvTracker v) { advTracker = v; }
	public Enum<?> getOpenType() { return openType; }
	public List<Picture> getPicList() { return picList; }
	public void setPicList(List<Picture> v) { picList = v; }
	public List<Picture> getThumbList() { return thumbList; }
	public List<Picture> getPictureList() { return pictureList; }
	public List<String> getSlateLinkList() { return slateLinkList; }
	/**
	 * Keeps the very list it is given, so later changes to that list show here.
	 */
	public void setSlateLinkList(List<String> v) { slateLinkList = v; }
	/** The article carries this one link. */
	public void setSlateLink(String v) {
		// A new list is made rather than clearing the old one, so a list handed in earlier through
		// setSlateLinkList, such as an ad source's links, is left as it was.
		slateLinkList = new ArrayList<String>();
		slateLinkList.add(v);
	}
	public List<PhonePageList> getPageUrlList() { return pageUrlList; }
	public List<Audio> getAudioList() { return audioList; }
	public List<AdvList.AdvSource> getSourceList() { return sourceList; }
	public List<AdvList.AdvTrackerNew> getTrackerNewList() { return trackerNewList; }
	public void setTrackerNewList(List<AdvList.AdvTrackerNew> v) { trackerNewList = v; }
	public List<ArticleItem> getSubArticleLists() { return subArticleLists; }

	/** A shallow copy: the lists are new lists holding the same elements. */
	/** The article to share: with picture position first when it is one of its pictures. */
	public ArticleItem convertToShare(int position) {
		// An out-of-range position returns this item itself, not a copy. Example: with three
		// pictures, position 3 or -1 returns this, so a caller changing the result changes the
		// original.
		if (position < 0 || position >= picList.size()) return this;
		ArticleItem item = copy();
		List<Picture> pics = new ArrayList<Picture>();
		// Example: pictures [a, b, c] and position 1 give a copy whose picList is [b]; the
		// original still holds all three.
		pics.add(picList.get(position));
		item.setPicList(pics);
		return item;
	}

	public ArticleItem copy() {
		ArticleItem item = new ArticleItem();
		// Builds the new item field by field from the fields named here.
		item.articleId = articleId; item.catId = catId; item.adv = adv; item.isPanoramic = isPanoramic;
		item.advId = advId; item.title = title; item.desc = desc; item.inputtime = inputtime;
		item.sort = sort; item.tagName = tagName; item.url = url; item.weburl = weburl;
		// These nested objects are shared, not copied: a change to the copy's property or
		// advSource shows in the original.
		item.property = property; item.position = position; item.advSource = advSource;
		item.advTracker = advTracker; item.openType = openType; item.showTitleBar = showTitleBar;
		// Each list is a new ArrayList of the same elements, so adding to or removing from the
		// copy's list leaves the original's list alone, while the Picture and other element
		// objects stay shared.
		item.picList = new ArrayList<Picture>(picList);
		item.thumbList = new ArrayList<Picture>(thumbList);
		item.slateLinkList = new ArrayList<String>(slateLinkList);
		item.pageUrlList = new ArrayList<PhonePageList>(pageUrlList);
		item.audioList = new ArrayList<Audio>(audioList);
		item.sourceList = new ArrayList<AdvList.AdvSource>(sourceList);
		// Fields not assigned above, such as groupname, uid, outline, pictureList, trackerNewList,
		// subArticleLists, tag and bottomResId, keep their fresh defaults in the copy.
		return item;
	}

	/**
	 * One picture of an article; only url and videolink have setters, bigimgurl, title and desc
	 * have getters only and start empty.
	 */
	public static class Picture extends Entry {
		private static final long serialVersionUID = 1L;
		private String url = "", videolink = "", bigimgurl = "";
		public String getUrl() { return url; }
		public String getBigimgurl() { return bigimgurl; }
		public void setUrl(String v) { url = v; }
		public String getVideolink() { return videolink; }
		public void setVideolink(String v) { videolink = v; }
		private String title = "", desc = "";
		public String getTitle() { return title; }
		public String getDesc() { return desc; }
	}

	/**
	 * One page of an article with its uri, title and description; only uri has a setter here.
	 */
	public static class PhonePageList extends Entry {
		private static final long serialVersionUID = 1L;
		private String uri = "", title = "", desc = "";
		public String getUri() { return uri; }
		public void setUri(String v) { uri = v; }
		public String getTitle() { return title; }
		public String getDesc() { return desc; }
	}

	public static class Audio extends Entry {
		private static final long serialVersionUID = 1L;
		private String url = "", duration = "";
		/**
		 * size starts at 0 and has no setter; duration is kept as a string.
		 */
		private long size;
		public String getUrl() { return url; }
		public String getDuration() { return duration; }
		public void setDuration(String v) { duration = v; }
		public long getSize() { return size; }
	}

	/** Display properties of an article. */
	public static class Property extends Entry {
		private static final long serialVersionUID = 1L;
		/**
		 * All four ints start at 0 and cname starts empty; only type has a setter.
		 */
		private int level, type, scrollHidden, hasvideo;
		private String cname = "";
		public int getLevel() { return level; }
		public int getType() { return type; }
		public void setType(int v) { type = v; }
		public int getScrollHidden() { return scrollHidden; }
		public int getHasvideo() { return hasvideo; }
		public String getCname() { return cname; }
	}

	/** Where and in which style an article is placed. */
	public static class Position extends Entry {
		private static final long serialVersionUID = 1L;
		/**
		 * id and style start at 0; only style has a setter.
		 */
		private int id, style;
		public int getId() { return id; }
		public int getStyle() { return style; }
		public void setStyle(int v) { style = v; }
	}
}
