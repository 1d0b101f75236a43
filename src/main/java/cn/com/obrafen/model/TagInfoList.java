/*
 * Keeps column records (TagInfo) in one list in insertion order and derives views from it. The
 * views are the top-level names, the subscribed children of a parent, a comma-joined name of the
 * subscribed columns, the children grouped by parent name, and the fixed or the movable columns. A
 * child links to its parent only by the parent's name, and a column with an empty parent is
 * top-level. Each view builds a new collection on every call and holds the same TagInfo objects as
 * the list.
 */
package cn.com.obrafen.model;

import java.util.ArrayList;
import java.util.List;

/** The columns (tags) of the older screens. */
public class TagInfoList extends Entry {
	private static final long serialVersionUID = 1L;

	private List<TagInfo> list = new ArrayList<TagInfo>();

	public List<TagInfo> getList() {
		return list;
	}

	/**
	 * Appends with no duplicate check, so a column added twice shows up twice in every view.
	 */
	public void add(TagInfo info) {
		list.add(info);
	}

	/** The names of the top-level columns (those without a parent). */
	public List<String> getTopLevelList() {
		List<String> names = new ArrayList<String>();
		for (TagInfo info : list) {
			// Both a null and an empty parent count as top-level.
			if (info.getParent() == null || info.getParent().isEmpty()) names.add(info.getTagName());
		}
		return names;
	}

	/** The subscribed child columns of the column named tagName. */
	public TagInfoList getChildHasSubscriptTagInfoList(String tagName) {
		TagInfoList children = new TagInfoList();
		for (TagInfo info : list) {
			// A null tagName yields an empty list. hasSubscribe must be exactly 1 for a column to
			// count as subscribed.
			if (tagName != null && tagName.equals(info.getParent()) && info.getHasSubscribe() == 1) {
				children.add(info);
			}
		}
		return children;
	}

	/** The names of the subscribed columns, joined by commas ("" when none is subscribed). */
	public String getSubscriptTagMergeName() {
		StringBuilder names = new StringBuilder();
		for (TagInfo info : list) {
			// A comma goes in only once the builder is non-empty. Subscribed A, B, C give "A,B,C";
			// a subscribed column with an empty name first followed by B gives "B".
			if (info.getHasSubscribe() == 1) names.append(names.length() > 0 ? "," : "").append(info.getTagName());
		}
		return names.toString();
	}

	/** The child columns by their parent's name. */
	public java.util.Map<String, List<TagInfo>> getChildMap() {
		java.util.Map<String, List<TagInfo>> map = new java.util.HashMap<String, List<TagInfo>>();
		for (TagInfo info : list) {
			// Calls isEmpty on the parent with no null check, so parent must be non-null here; the
			// field starts as "".
			if (info.getParent().isEmpty()) continue;
			if (!map.containsKey(info.getParent())) map.put(info.getParent(), new ArrayList<TagInfo>());
			map.get(info.getParent()).add(info);
		}
		return map;
	}

	/** The fixed (or the movable) columns, the child columns only when withChildren is set. */
	public List<TagInfo> getColumnTagList(boolean fixed, boolean withChildren) {
		List<TagInfo> columns = new ArrayList<TagInfo>();
		for (TagInfo info : list) {
			// A column is fixed only when isFix is 1; any other value counts as movable. For
			// example, isFix 2 with fixed false is included.
			if ((info.getIsFix() == 1) == fixed && (withChildren || info.getParent().isEmpty())) columns.add(info);
		}
		return columns;
	}

	public static class TagInfo extends Entry {
		private static final long serialVersionUID = 1L;
		private String tagName = "", link = "", parent = "", publishTime = "", coloumnupdatetime = "", articleupdatetime = "";
		/**
		 * hasSubscribe, isFix and haveChildren are compared as 0/1 flags elsewhere in this class.
		 */
		private int adapter_id, group, tagLevel, isFix, hasSubscribe, appId, haveChildren;
		private boolean check;
		private ColumnProperty columnProperty = new ColumnProperty();
		private IssueProperty issueProperty = new IssueProperty();
		private AppProperty appProperty = new AppProperty();

		public String getTagName() { return tagName; }
		public void setTagName(String v) { tagName = v; }
		public String getLink() { return link; }
		public String getParent() { return parent; }
		public void setPublishTime(String v) { publishTime = v; }
		public String getColoumnupdatetime() { return coloumnupdatetime; }
		public void setColoumnupdatetime(String v) { coloumnupdatetime = v; }
		public String getArticleupdatetime() { return articleupdatetime; }
		public void setArticleupdatetime(String v) { articleupdatetime = v; }
		public int getAdapter_id() { return adapter_id; }
		public void setAdapter_id(int v) { adapter_id = v; }
		public int getGroup() { return group; }
		public int getTagLevel() { return tagLevel; }
		public int getIsFix() { return isFix; }
		public int getHasSubscribe() { return hasSubscribe; }
		public int getAppId() { return appId; }
		public int getHaveChildren() { return haveChildren; }
		public void setHaveChildren(int v) { haveChildren = v; }
		public void setCheck(boolean v) { check = v; }
		public boolean isCheck() { return check; }
		public ColumnProperty getColumnProperty() { return columnProperty; }
		public IssueProperty getIssueProperty() { return issueProperty; }
		public AppProperty getAppProperty() { return appProperty; }

		/** The app's start picture and update times (the app's own entry). */
		public String getSplash() { return appProperty.getSplash(); }
		public String getAdvUpdateTime() { return appProperty.getAdvUpdateTime(); }
		public String getUpdatetime() { return appProperty.getUpdatetime(); }

		/** Level-2 columns have children to show. */
		public boolean showChildren() {
			// True only when tagLevel is 1 and group is non-zero. tagLevel 1 with group 3 gives
			// true; tagLevel 2 gives false.
			return tagLevel == 1 && group != 0;
		}

		/** The column whose articles this one shows: its parent when it has one, else itself. */
		public TagInfo getMergeParentTagInfo(android.content.Context context) {
			if (parent.isEmpty()) return this;
			// Looks up the parent column by name through TagInfoManager. The result must be
			// non-null, because the next line reads its name.
			TagInfo parentInfo = cn.com.obrafen.data.manager.TagInfoManager.getInstance(context).getTagInfo(parent, "", true);
			// If the lookup returns an entry with an empty tag name, this column stands in for its
			// parent.
			return parentInfo.getTagName().isEmpty() ? this : parentInfo;
		}

		/** The column's name, with its parent's name before it when withParent is set. */
		public String getMergeName(boolean withParent) {
			// Uses the cname from columnProperty, not tagName. With parent "News" and cname
			// "World", withParent true gives "News World".
			String name = columnProperty.getCname();
			return withParent && parent.length() > 0 ? parent + " " + name : name;
		}
	}

	public static class SubTagItem extends Entry {
		private static final long serialVersionUID = 1L;
		public int id;
		public String name = "";
		public String tagName = "";
	}

	public static class ColumnProperty extends Entry {
		private static final long serialVersionUID = 1L;
		private String cname = "";
		public String getCname() { return cname; }
		public void setCname(String v) { cname = v; }
	}

	public static class IssueProperty extends Entry {
		private static final long serialVersionUID = 1L;
		private String title = "", startTime = "", endTime = "";
		private List<String> pictureList = new ArrayList<String>();
		public String getTitle() { return title; }
		public String getStartTime() { return startTime; }
		public String getEndTime() { return endTime; }
		public List<String> getPictureList() { return pictureList; }
	}

	public static class AppProperty extends Entry {
		private static final long serialVersionUID = 1L;
		private String splash = "", advUpdateTime = "", updatetime = "";
		public String getSplash() { return splash; }
		public String getAdvUpdateTime() { return advUpdateTime; }
		public String getUpdatetime() { return updatetime; }
		/**
		 * Replaces all three values at once; ConfigurableRequest.parseList fills them from the
		 * answer's appProperty.
		 */
		public void set(String splash, String advUpdateTime, String updatetime) {
			this.splash = splash;
			this.advUpdateTime = advUpdateTime;
			this.updatetime = updatetime;
		}
	}
}
