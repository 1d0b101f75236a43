/*
 * Entry holding one string, data, empty by default and stored and returned unchanged.
 */
package cn.com.obrafen.views.config;

import cn.com.obrafen.model.Entry;

public class TitleData extends Entry {
	private static final long serialVersionUID = 1L;

	private String data = "";

	public void setData(String data) {
		this.data = data;
	}

	public String getData() {
		return this.data;
	}

}
