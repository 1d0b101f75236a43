/*
 * Entry holding a share data string plus a nested ExtraData entry with its own string. Both
 * strings start empty and extra starts as a fresh object, so none is null until a setter passes
 * null.
 */
package cn.com.obrafen.views.config;

import cn.com.obrafen.model.Entry;

public class ShareData extends Entry {

	private static final long serialVersionUID = 1L;

	private String data = "";

	private ExtraData extra = new ExtraData();

	public void setData(String data) {
		this.data = data;
	}

	public String getData() {
		return this.data;
	}

	public ExtraData getExtra() {
		return this.extra;
	}

	public void setExtra(ExtraData extra) {
		this.extra = extra;
	}

	public static class ExtraData extends Entry {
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
