/*
 * Holds the ad data of the older screens: a map from ad type number to the ads of that type, plus
 * the nested types one ad is built from, namely its sources (picture, video and icon settings),
 * its trackers and its position. An AdvItem can turn itself into an ArticleItem, so lists and
 * pagers built for articles can carry it. The converted item gets adv set to 1 and takes its
 * picture, description and links from the first source only. All types here only hold values and
 * check nothing they are given.
 */
package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ads of the older screens, grouped by ad type (the keys below). */
public class AdvList extends Entry {
	private static final long serialVersionUID = 1L;

	/**
	 * The ad type numbers, 1 to 7, meant as keys of advMap; they are plain ints, so the map takes
	 * any other int key just as well.
	 */
	public static final int RU_BAN = 1;
	public static final int FU_DONG = 2;
	public static final int BETWEEN_ARTICLE = 3;
	public static final int IN_CAT = 4;
	public static final int SHIYE = 5;
	public static final int SHIYE_BOTTOM = 6;
	public static final int BETWEEN_CAT = 7;

	/**
	 * Starts empty and is never replaced; a type with no ads has no key, so get on it returns null
	 * rather than an empty list.
	 */
	private Map<Integer, List<AdvItem>> advMap = new HashMap<Integer, List<AdvItem>>();

	/**
	 * Returns the map itself, not a copy, so a caller that puts or removes lists changes this
	 * AdvList.
	 */
	public Map<Integer, List<AdvItem>> getAdvMap() {
		return advMap;
	}

	public static class AdvItem extends Entry {
		private static final long serialVersionUID = 1L;
		public String title = "";
		/**
		 * advId, appId, deviceType, advType and section start at -1, while isPanoramic, autoClose
		 * and showType start at 0, so a fresh item can be told from one whose ids were set to 0.
		 */
		private int isPanoramic, advId = -1, appId = -1, autoClose, deviceType = -1, advType = -1, section = -1, showType;
		/**
		 * Every string starts empty, so its getter gives "" rather than null until a setter is
		 * called.
		 */
		private String startTime = "", endTime = "", jumpButton = "", tagname = "", posId = "", sort = "", articleId = "", page = "", effects = "";
		/**
		 * sourceList has no setter; it is filled through getSourceList().add and is never null.
		 */
		private List<AdvSource> sourceList = new ArrayList<AdvSource>();
		private List<AdvTrackerNew> trackerNewList = new ArrayList<AdvTrackerNew>();
		/**
		 * tracker and posInfo start as fresh objects and have no setters, so getTracker and
		 * getPosInfo never return null.
		 */
		private AdvTracker tracker = new AdvTracker();
		private AdvPosInfo posInfo = new AdvPosInfo();

		public int getIsPanoramic() { return isPanoramic; }
		public void setIsPanoramic(int v) { isPanoramic = v; }
		public String getStartTime() { return startTime; }
		public void setStartTime(String v) { startTime = v; }
		public String getEndTime() { return endTime; }
		public void setEndTime(String v) { endTime = v; }
		public int getAdvId() { return advId; }
		public void setAdvId(int v) { advId = v; }
		public int getAppId() { return appId; }
		public void setAppId(int v) { appId = v; }
		public String getJumpButton() { return jumpButton; }
		public void setJumpButton(String v) { jumpButton = v; }
		public int getAutoClose() { return autoClose; }
		public void setAutoClose(int v) { autoClose = v; }
		public int getDeviceType() { return deviceType; }
		public void setDeviceType(int v) { deviceType = v; }
		public int getAdvType() { return advType; }
		public void setAdvType(int v) { advType = v; }
		public String getTagname() { return tagname; }
		public void setTagname(String v) { tagname = v; }
		public String getPosId() { return posId; }
		public void setPosId(String v) { posId = v; }
		public String getSort() { return sort; }
		public void setSort(String v) { sort = v; }
		public int getSection() { return section; }
		public void setSection(int v) { section = v; }
		public String getArticleId() { return articleId; }
		public void setArticleId(String v) { articleId = v; }
		public String getPage() { return page; }
		public void setPage(String v) { page = v; }
		public String getEffects() { return effects; }
		public void setEffects(String v) { effects = v; }
		public int getShowType() { return showType; }
		public void setShowType(int v) { showType = v; }
		public List<AdvSource> getSourceList() { return sourceList; }
		public List<AdvTrackerNew> getTrackerNewList() { return trackerNewList; }
		public void setTrackerNewList(List<AdvTrackerNew> v) { trackerNewList = v; }
		public AdvTracker getTracker() { return tracker; }
		public AdvPosInfo getPosInfo() { return posInfo; }

		/** The ad as an article item, so article lists and pagers can show it. */
		public ArticleItem convertToArticleItem() {
			// Fields not set below keep the ArticleItem defaults, for example articleId stays -1.
			ArticleItem item = new ArticleItem();
			item.setAdv(1);
			item.setTitle(title);
			item.setAdvId(advId);
			item.setPosId(posId);
			item.setStartTime(startTime);
			item.setEndTime(endTime);
			item.setIsPanoramic(isPanoramic);
			// The tracker and the trackerNewList are handed over by reference, so the ad and the
			// item share them and a change through one shows in the other.
			item.setAdvTracker(tracker);
			item.setTrackerNewList(trackerNewList);
			// The sources are appended to the item's own list: the list is new, the AdvSource
			// objects are shared. Example: two sources give an item whose getSourceList holds
			// both, in the same order.
			item.getSourceList().addAll(sourceList);
			// With no source the item keeps a fresh empty AdvSource, desc "" and an empty picture
			// list, so code that shows its picture must allow for that.
			if (!sourceList.isEmpty()) {
				// Only the first source feeds the single picture, the description and the links;
				// with two sources the second one appears only in getSourceList.
				AdvSource source = sourceList.get(0);
				item.setAdvSource(source);
				item.setDesc(source.getDesc());
				ArticleItem.Picture picture = new ArticleItem.Picture();
				picture.setUrl(source.getUrl());
				picture.setVideolink(source.getVideolink());
				item.getPicList().add(picture);
				// The item gets the source's own links list, not a copy.
				item.setSlateLinkList(source.getLinks());
			}
			return item;
		}

		/**
		 * Each call builds a new one-element list around a fresh conversion, so two calls give two
		 * distinct ArticleItems.
		 */
		public List<ArticleItem> convertToArticleItemList() {
			List<ArticleItem> list = new ArrayList<ArticleItem>();
			list.add(convertToArticleItem());
			return list;
		}
	}

	/**
	 * One picture or video of an ad with its share, link and video icon settings; the icon sizes,
	 * margins and show flags are strings as given, while width, height and autoplay are ints
	 * starting at 0.
	 */
	public static class AdvSource extends Entry {
		private static final long serialVersionUID = 1L;
		private String shareIconUrl = "", shareIconWidth = "", shareIconHeight = "", shareIconMarginLeft = "", shareIconMarginTop = "";
		private String linkIconUrl = "", linkIconWidth = "", linkIconHeight = "", linkIconMarginLeft = "", linkIconMarginTop = "";
		private String videoIconUrl = "", videoIconWidth = "", videoIconHeight = "", videoIconMarginLeft = "", videoIconMarginTop = "";
		private String showShareIcon = "", showLinkIcon = "", showvideoIcon = "";
		private String url = "", desc = "", title = "", link = "", videolink = "", superTitle = "", weburl = "";
		private int width, height, autoplay;
		private List<String> links = new ArrayList<String>();

		public String getShareIconUrl() { return shareIconUrl; }
		public void setShareIconUrl(String v) { shareIconUrl = v; }
		public String getShareIconWidth() { return shareIconWidth; }
		public void setShareIconWidth(String v) { shareIconWidth = v; }
		public String getShareIconHeight() { return shareIconHeight; }
		public void setShareIconHeight(String v) { shareIconHeight = v; }
		public String getShareIconMarginLeft() { return shareIconMarginLeft; }
		public void setShareIconMarginLeft(String v) { shareIconMarginLeft = v; }
		public String getShareIconMarginTop() { return shareIconMarginTop; }
		public void setShareIconMarginTop(String v) { shareIconMarginTop = v; }
		public String getLinkIconUrl() { return linkIconUrl; }
		public void setLinkIconUrl(String v) { linkIconUrl = v; }
		public String getLinkIconWidth() { return linkIconWidth; }
		public void setLinkIconWidth(String v) { linkIconWidth = v; }
		public String getLinkIconHeight() { return linkIconHeight; }
		public void setLinkIconHeight(String v) { linkIconHeight = v; }
		public String getLinkIconMarginLeft() { return linkIconMarginLeft; }
		public void setLinkIconMarginLeft(String v) { linkIconMarginLeft = v; }
		public String getLinkIconMarginTop() { return linkIconMarginTop; }
		public void setLinkIconMarginTop(String v) { linkIconMarginTop = v; }
		public String getVideoIconUrl() { return videoIconUrl; }
		public void setVideoIconUrl(String v) { videoIconUrl = v; }
		public String getVideoIconWidth() { return videoIconWidth; }
		public void setVideoIconWidth(String v) { videoIconWidth = v; }
		public String getVideoIconHeight() { return videoIconHeight; }
		public void setVideoIconHeight(String v) { videoIconHeight = v; }
		public String getVideoIconMarginLeft() { return videoIconMarginLeft; }
		public void setVideoIconMarginLeft(String v) { videoIconMarginLeft = v; }
		public String getVideoIconMarginTop() { return videoIconMarginTop; }
		public void setVideoIconMarginTop(String v) { videoIconMarginTop = v; }
		public String getShowShareIcon() { return showShareIcon; }
		public void setShowShareIcon(String v) { showShareIcon = v; }
		public String getShowLinkIcon() { return showLinkIcon; }
		public void setShowLinkIcon(String v) { showLinkIcon = v; }
		public String getShowvideoIcon() { return showvideoIcon; }
		public void setShowvideoIcon(String v) { showvideoIcon = v; }
		public String getUrl() { return url; }
		public void setUrl(String v) { url = v; }
		public String getDesc() { return desc; }
		public void setDesc(String v) { desc = v; }
		public String getTitle() { return title; }
		public void setTitle(String v) { title = v; }
		public String getLink() { return link; }
		public void setLink(String v) { link = v; }
		public String getVideolink() { return videolink; }
		public void setVideolink(String v) { videolink = v; }
		public String getSuperTitle() { return superTitle; }
		public void setSuperTitle(String v) { superTitle = v; }
		public String getWeburl() { return weburl; }
		public void setWeburl(String v) { weburl = v; }
		public int getWidth() { return width; }
		public void setWidth(int v) { width = v; }
		public int getHeight() { return height; }
		public void setHeight(int v) { height = v; }
		public int getAutoplay() { return autoplay; }
		public void setAutoplay(int v) { autoplay = v; }
		/**
		 * Returns the stored list itself; setLinks replaces it and keeps even a null it is given.
		 */
		public List<String> getLinks() { return links; }
		public void setLinks(List<String> v) { links = v; }
	}

	/** Impression and click URLs of one ad. */
	public static class AdvTracker extends Entry {
		private static final long serialVersionUID = 1L;
		private String impressionUrl = "", clickUrl = "";
		public String getImpressionUrl() { return impressionUrl; }
		public void setImpressionUrl(String v) { impressionUrl = v; }
		public String getClickUrl() { return clickUrl; }
		public void setClickUrl(String v) { clickUrl = v; }
	}

	/** A third-party monitoring entry. */
	public static class AdvTrackerNew extends AdvTracker {
		/**
		 * Besides name and postback it inherits impressionUrl and clickUrl from AdvTracker.
		 */
		private static final long serialVersionUID = 1L;
		private String name = "", postback = "";
		public String getName() { return name; }
		public void setName(String v) { name = v; }
		public String getPostback() { return postback; }
		public void setPostback(String v) { postback = v; }
	}

	/**
	 * Where an ad is placed; left and top start at -1 rather than 0.
	 */
	public static class AdvPosInfo extends Entry {
		private static final long serialVersionUID = 1L;
		private int left = -1, top = -1;
		public int getLeft() { return left; }
		public void setLeft(int v) { left = v; }
		public int getTop() { return top; }
		public void setTop(int v) { top = v; }
	}
}
