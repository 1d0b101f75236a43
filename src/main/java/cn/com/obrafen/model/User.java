package cn.com.obrafen.model;

import java.io.Serializable;

import cn.com.drararel.model.LoginData;

/**
 * A user as the user/... calls answer it (log-in, register, profile, log-out): the old LoginData
 * with the answer's error, whose no is 0 on success.
 */
public class User extends LoginData {
	private static final long serialVersionUID = 1L;
	private Error error;

	public Error getError() {
		return error;
	}

	public static class Error implements Serializable {
		private static final long serialVersionUID = 1L;
		private int no;
		private String desc;

		public int getNo() {
			return no;
		}

		public String getDesc() {
			return desc;
		}
	}
}
