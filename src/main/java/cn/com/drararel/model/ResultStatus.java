/*
 * Carries a response's status code and message; callbacks treat code 0 as success, show desc
 * otherwise, and getCode reads the same field.
 */
package cn.com.drararel.model;

import cn.com.obrafen.model.Entry;

public class ResultStatus extends Entry {
	private static final long serialVersionUID = 1L;
	private int status = 0;
	private String desc;

	public int getStatus() {
		return status;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public int getCode() {
		return status;
	}
}
