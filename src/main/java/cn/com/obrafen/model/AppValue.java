package cn.com.obrafen.model;

/**
 * The app's column data while it runs: the app's own entry, the subscribable, default, book and
 * linked columns.
 */
public class AppValue {
	public static TagInfoList.TagInfo appInfo = new TagInfoList.TagInfo();
	public static TagInfoList ensubscriptColumnList = new TagInfoList();
	public static TagInfoList defaultColumnList = new TagInfoList();
	public static TagInfoList bookColumnList = new TagInfoList();
	public static TagInfoList uriTagInfoList = new TagInfoList();

	/** The column of the scrolling headlines. */
	public static TagInfoList.TagInfo getMarqueeTagInfo() {
		TagInfoList.TagInfo info = new TagInfoList.TagInfo();
		info.setTagName("marquee");
		return info;
	}

	/** The subscribed column of tagInfo's name takes its article time as its column time. */
	public static void updateTagInfoUpdateTime(TagInfoList.TagInfo tagInfo) {
		for (TagInfoList.TagInfo info : ensubscriptColumnList.getList()) {
			if (info.getTagName().equals(tagInfo.getTagName())) {
				info.setColoumnupdatetime(tagInfo.getArticleupdatetime());
			}
		}
	}
}
