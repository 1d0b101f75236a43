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
}
