/*
 * Carries a list of subscribe columns with a uid and an app id, and builds from that list a
 * deduplicated list of tag names. Each SubscribeColumn is a flat bean of string and int fields
 * plus an optional share item. getTagNameList is the only method that reads across columns,
 * joining each column's name with its parent. The column list starts empty rather than null.
 */
package cn.com.obrafen.model;

import cn.com.obrafen.model.Entry;

import java.util.ArrayList;
import java.util.List;

public class SubscribeOrderList extends Entry {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty ArrayList so getTagNameList can run before any setter. setColumnList
	 * stores the caller's list reference itself, so later changes to that list show up here.
	 */
	private List<SubscribeColumn> columnList = new ArrayList<SubscribeColumn>();
	private String uid = "";
	private int appId;

	public int getAppId() {
		return appId;
	}

	public List<SubscribeColumn> getColumnList() {
		return columnList;
	}

	/**
	 * Builds one key per column, either name or name&parent when parent is non-empty, and keeps
	 * only the first occurrence of each key in column order. For columns (A, ""), (B, "X"), (A,
	 * ""), (B, "Y") the result is [A, B&X, B&Y]. Each call returns a new list.
	 */
	public List<String> getTagNameList() {
		List<String> tagNameList = new ArrayList<String>();
		// Assumes columnList is non-null. An empty list returns the fresh empty result without
		// looping.
		if (columnList.size() == 0)
			return tagNameList;
		for (SubscribeColumn column : columnList) {
			String tagName = column.getName();
			// A null parent and an empty parent both leave the bare name, so such columns produce
			// the same key.
			if (column.getParent() != null && column.getParent().length() > 0)
				tagName += "&" + column.getParent();
			// contains scans the whole list, so the cost of deduplication grows with the square of
			// the column count. The list keeps first-seen order.
			if (!tagNameList.contains(tagName))
				tagNameList.add(tagName);
		}
		return tagNameList;
	}

	public String getUid() {
		return uid;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setColumnList(List<SubscribeColumn> columnList) {
		this.columnList = columnList;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Every string field defaults to empty and both int flags default to 0, so these getters
	 * return non-null values unless a setter stores null. share is the exception and stays null
	 * until set.
	 */
	public static class SubscribeColumn extends Entry {

		private static final long serialVersionUID = 1L;
		private String catId = "";
		private String name = "";
		private String enname = "";
		private String cnname = "";
		private String url = "";
		private String enablesubscribe = "";
		private String defaultsubscribe = "";
		private String issubscribe = "";
		private String originsubscribe = "";
		private String positionNum = "";
		private String desc = "";
		private String sourceTxtColor = "";
		private String openType = "";
		private String openUrl = "";
		private String showTitle = "";
		private int is_sub_tag = 0;
		private String androidTemplate = "";
		private String parent = "";
		private int isDelete = 0; // 用于客户端本地判断是否删除的标识

		private ShareItem share;

		public SubscribeColumn() {
			super();
		}

		/**
		 * Sets only the two fields that make up a tag-name key, plus the deletion flag. All other
		 * fields keep their defaults.
		 */
		public SubscribeColumn(String name, String parent, int isDelete) {
			super();
			this.name = name;
			this.parent = parent;
			this.isDelete = isDelete;
		}

		public String getAndroidTemplate() {
			return androidTemplate;
		}

		public String getCatId() {
			return catId;
		}

		public String getCnName() {
			return cnname;
		}

		public String getDeaultsubscribe() {
			return defaultsubscribe;
		}

		public String getDesc() {
			return desc;
		}

		public String getEnName() {
			return enname;
		}

		public String getEnablesubscribe() {
			return enablesubscribe;
		}

		public int getIsDelete() {
			return isDelete;
		}

		public int getIs_sub_tag() {
			return is_sub_tag;
		}

		public String getIssubscribe() {
			return issubscribe;
		}

		public String getName() {
			return name;
		}

		public String getOpenType() {
			return openType;
		}

		public String getOpenUrl() {
			return openUrl;
		}

		public String getOriginsubscribe() {
			return originsubscribe;
		}

		public String getParent() {
			return parent;
		}

		public String getPositionNum() {
			return positionNum;
		}

		public ShareItem getShare() {
			return share;
		}

		public String getShowTitle() {
			return showTitle;
		}

		public String getSourceTxtColor() {
			return sourceTxtColor;
		}

		public String getUrl() {
			return url;
		}

		public void setAndroidTemplate(String androidTemplate) {
			this.androidTemplate = androidTemplate;
		}

		public void setCatId(String catId) {
			this.catId = catId;
		}

		public void setCnName(String cnname) {
			this.cnname = cnname;
		}

		public void setDefaultsubscribe(String defaultsubscribe) {
			this.defaultsubscribe = defaultsubscribe;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setEnName(String enname) {
			this.enname = enname;
		}

		public void setEnablesubscribe(String enablesubscribe) {
			this.enablesubscribe = enablesubscribe;
		}

		public void setIsDelete(int isDelete) {
			this.isDelete = isDelete;
		}

		public void setIs_sub_tag(int is_sub_tag) {
			this.is_sub_tag = is_sub_tag;
		}

		public void setIssubscribe(String issubscribe) {
			this.issubscribe = issubscribe;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOpenType(String openType) {
			this.openType = openType;
		}

		public void setOpenUrl(String openUrl) {
			this.openUrl = openUrl;
		}

		public void setOriginsubscribe(String originsubscribe) {
			this.originsubscribe = originsubscribe;
		}

		public void setParent(String parent) {
			this.parent = parent;
		}

		public void setPositionNum(String positionNum) {
			this.positionNum = positionNum;
		}

		public void setShare(ShareItem share) {
			this.share = share;
		}

		public void setShowTitle(String showTitle) {
			this.showTitle = showTitle;
		}

		public void setSourceTxtColor(String sourceTxtColor) {
			this.sourceTxtColor = sourceTxtColor;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * Share data held in public fields with no accessors. All four fields start null.
		 */
		public static class ShareItem extends Entry {
			public String title, desc, url, thumb;
		}
	}
}
