package cn.com.obrafen.model;

import com.google.gson.annotations.SerializedName;

/** The answer of an avatar upload: status "success" with the picture's address, else a message. */
public class UploadAvatarResult extends Entry {
	private static final long serialVersionUID = 1L;
	private String status = "";
	@SerializedName("avatar")
	private String avatarPath = "";
	private String msg = "";

	public String getStatus() {
		return status;
	}

	public String getAvatarPath() {
		return avatarPath;
	}

	public String getMsg() {
		return msg;
	}
}
