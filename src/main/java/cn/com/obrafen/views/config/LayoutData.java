/*
 * Entry describing a layout: title and description strings, a version number and five nested
 * entries for content, header, list positions, colour and text style. Most nested types hold a
 * single data string. PositionData adds a position list, an index-to-string map and several sizing
 * counters, and IndexedView pairs an index with an Android View. Every object field starts
 * non-null, so getters return usable defaults until a setter replaces them.
 */
package cn.com.obrafen.views.config;

import android.annotation.SuppressLint;
import android.view.View;

import cn.com.obrafen.model.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayoutData extends Entry {

	private String title = "";
	private String description = "";
	private GroupData content = new GroupData();

	private static final long serialVersionUID = 1L;

	private HeaderData header = new HeaderData();

	private PositionData list = new PositionData();

	private ColorData colorInfo = new ColorData();

	private TextStyle textStyle = new TextStyle();

	/**
	 * No initializer, so 0 until setVersion is called.
	 */
	private int version;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public HeaderData getHeader() {
		return this.header;
	}

	public String getDescription() {
		return this.description;
	}

	public TextStyle getTextStyle() {
		return textStyle;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Returns the PositionData entry held in list.
	 */
	public PositionData getList() {
		return this.list;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setContent(GroupData content) {
		this.content = content;
	}

	public GroupData getContent() {
		return content;
	}

	public void setHeader(HeaderData header) {
		this.header = header;
	}

	public void setList(PositionData list) {
		this.list = list;
	}

	public ColorData getColorInfo() {
		return colorInfo;
	}

	public void setColorInfo(ColorData colorInfo) {
		this.colorInfo = colorInfo;
	}

	public void setTextStyle(TextStyle textStyle) {
		this.textStyle = textStyle;
	}

	public static class TextStyle extends Entry {

		private static final long serialVersionUID = 1L;
		private String data = "";

		public void setData(String data) {
			this.data = data;
		}

		public String getData() {
			return data;
		}
	}

	public static class ColorData extends Entry {

		private static final long serialVersionUID = 1L;

		/**
		 * alpha starts at 1, color and data at empty strings; type has only a getter here, so this
		 * class leaves it at 0.
		 */
		private int alpha = 1;

		private String color = "";

		private String data = "";

		/**
		 * How the column's child columns are shown: 0 as a head row inside the article list,
		 * any other value as a bar above it.
		 */
		private int type;

		public int getType() {
			return type;
		}

		public int getAlpha() {
			return this.alpha;
		}

		public void setData(String data) {
			this.data = data;
		}

		public String getColor() {
			return this.color;
		}

		public String getData() {
			return data;
		}

		public void setAlpha(int alpha) {
			this.alpha = alpha;
		}

		public void setColor(String color) {
			this.color = color;
		}

	}

	public static class GroupData extends Entry {

		private static final long serialVersionUID = 1L;

		/**
		 * The getter returns this live list, so changes a caller makes show up in the entry;
		 * setPosition replaces the reference without copying.
		 */
		private List<Integer> position = new ArrayList<Integer>();

		private String data = "";

		public void setPosition(List<Integer> position) {
			this.position = position;
		}

		public String getData() {
			return data;
		}

		public List<Integer> getPosition() {
			return position;
		}

		public void setData(String data) {
			this.data = data;
		}
	}

	public static class HeaderData extends Entry {

		private static final long serialVersionUID = 1L;

		private String data = "";

		public void setData(String data) {
			this.data = data;
		}

		public String getData() {
			return data;
		}
	}

	/**
	 * Plain holder, not an Entry, that ties a View to an index; both fields are mutable through
	 * setters.
	 */
	public static class IndexedView {
		private int index;
		private View view;

		public IndexedView(int index, View view) {
			this.index = index;
			this.view = view;
		}

		public int getIndex() {
			return index;
		}

		public View getView() {
			return view;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setView(View view) {
			this.view = view;
		}
	}

	public static class PositionData extends Entry {

		private static final long serialVersionUID = 1L;

		private List<Integer> position = new ArrayList<Integer>();
		/**
		 * Android lint suggests SparseArray for Integer keys; the suppression keeps this field a
		 * HashMap typed as java.util.Map.
		 */
		@SuppressLint("UseSparseArrays")
		private Map<Integer, String> map = new HashMap<Integer, String>();

		private String title = "";

		/**
		 * size backs getPageSize and defaults to 1; count backs getStyleCount and offset backs
		 * getOffset, both 0 by default.
		 */
		private int size = 1;

		private int count = 0;

		private int offset = 0;

		/** 1: the column shows a marquee row; 1 for freeFlow: its articles show as a gallery. */
		private int marquee;

		/**
		 * freeFlow and marquee have getters only, so this class leaves both at 0.
		 */
		private int freeFlow;

		public int getMarquee() {
			return marquee;
		}

		public int getFreeFlow() {
			return freeFlow;
		}

		/**
		 * Like GroupData, the position list is shared by reference through getPosition and
		 * setPosition, and the map is shared the same way through getMap and setMap.
		 */
		public void setPosition(List<Integer> position) {
			this.position = position;
		}

		public void setSize(int size) {
			this.size = size;
		}

		/** Articles per row of a paged list. */
		public int getPageSize() {
			return size;
		}

		public int getOffset() {
			return offset;
		}

		public Map<Integer, String> getMap() {
			return map;
		}

		public List<Integer> getPosition() {
			return position;
		}

		public void setMap(Map<Integer, String> map) {
			this.map = map;
		}

		/** The template of a style the map does not name. */
		public String getDefaultTemplate() {
			// Returns the title field, empty by default and set through setTitle.
			return title;
		}

		public int getStyleCount() {
			return count;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setCount(int count) {
			this.count = count;
		}

	}

}
