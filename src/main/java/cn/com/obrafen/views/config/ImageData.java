/*
 * Entry describing an image by its title, description and note strings plus two nested entries.
 * ImageOptions carries data, quality and scale, and CaptionData carries a caption string. Every
 * field starts non-null, so readers get empty strings or default objects until a setter replaces
 * them.
 */
package cn.com.obrafen.views.config;

import cn.com.obrafen.model.Entry;

public class ImageData extends Entry {
	private static final long serialVersionUID = 1L;

	private ImageOptions options = new ImageOptions();

	private CaptionData caption = new CaptionData();
	private String title = "";
	private String description = "";
	private String note = "";

	public void setOptions(ImageOptions options) {
		this.options = options;
	}

	public String getTitle() {
		return this.title;
	}

	public ImageOptions getOptions() {
		return this.options;
	}

	public String getNote() {
		return note;
	}

	public void setCaption(CaptionData caption) {
		this.caption = caption;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the caption entry, the same object setCaption stored.
	 */
	public CaptionData getList() {
		return this.caption;
	}

	public static class ImageOptions extends Entry {
		private static final long serialVersionUID = 1L;

		private String data = "";

		/**
		 * quality starts at 0 and scale at 1; both are stored as given with no range check.
		 */
		private int quality = 0;

		private int scale = 1;

		/** 1 puts the column header in the top area, else it heads the list. */
		private int showType = 0;

		/** 0 turns the header's width scaling off. */
		private int columnCount = 0;

		/**
		 * showType and columnCount have getters but no setters in this class, so here they keep
		 * the default 0.
		 */
		public int getShowType() {
			return showType;
		}

		public int getColumnCount() {
			return columnCount;
		}

		public void setData(String data) {
			this.data = data;
		}

		public int getScale() {
			return scale;
		}

		public void setScale(int scale) {
			this.scale = scale;
		}

		public int getQuality() {
			return this.quality;
		}

		public String getData() {
			return data;
		}

		public void setQuality(int quality) {
			this.quality = quality;
		}
	}

	/**
	 * Nested entry holding the caption text, empty by default.
	 */
	public static class CaptionData extends Entry {
		private static final long serialVersionUID = 1L;

		private String data = "";

		public void setData(String data) {
			this.data = data;
		}

		public String getData() {
			return this.data;
		}
	}

}
