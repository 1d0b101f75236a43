/*
 * Entry for a titled item holding an IconData and a LinkData, each a nested single-string entry.
 * All fields start non-null (empty title, fresh nested objects), and setters store values as
 * given.
 */
package cn.com.obrafen.views.config;

import cn.com.obrafen.model.Entry;

public class ItemData extends Entry {

	private static final long serialVersionUID = 1L;

	private IconData icon = new IconData();
	private LinkData links = new LinkData();
	private String title = "";

	public void setIcon(IconData icon) {
		this.icon = icon;
	}

	public IconData getIcon() {
		return this.icon;
	}

	/**
	 * Returns the links entry set by setLinks.
	 */
	public LinkData getList() {
		return this.links;
	}

	public void setLinks(LinkData links) {
		this.links = links;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * IconData and LinkData have the same shape: one string, empty by default.
	 */
	public static class IconData extends Entry {

		private static final long serialVersionUID = 1L;

		private String data = "";

		public void setData(String data) {
			this.data = data;
		}

		public String getData() {
			return this.data;
		}
	}

	public static class LinkData extends Entry {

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
