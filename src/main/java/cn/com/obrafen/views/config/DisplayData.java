/*
 * Entry bundling a count, width and height, all zero until set, with a nested ExtraData string
 * entry.
 */
package cn.com.obrafen.views.config;

import cn.com.obrafen.model.Entry;

public class DisplayData extends Entry {
	private static final long serialVersionUID = 1L;

	private int count = 0;
	private int width = 0;
	private int height = 0;

	/**
	 * Starts as a fresh ExtraData so getExtra is non-null by default; setExtra stores whatever it
	 * is given, null included.
	 */
	private ExtraData extra = new ExtraData();

	public int getHeight() {
		return this.height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getCount() {
		return this.count;
	}

	public ExtraData getExtra() {
		return this.extra;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setExtra(ExtraData extra) {
		this.extra = extra;
	}

	/**
	 * Nested entry carrying a single string, empty by default.
	 */
	public static class ExtraData extends Entry {
		private static final long serialVersionUID = 1L;

		private String data = "";

		public void setData(String data) {
			this.data = data;
		}

		public String getData() {
			return data;
		}

	}

}
