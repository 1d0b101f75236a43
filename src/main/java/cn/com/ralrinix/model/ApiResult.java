package cn.com.ralrinix.model;

import cn.com.obrafen.model.Entry;

/**
 * Reply of the user API: status and message, and the user id and avatar of an avatar upload.
 */
public class ApiResult extends Entry {
    private static final long serialVersionUID = 1L;
    private String status = "";
    private String msg = "";
    private String uid = "";
    private String avatar = "";
    private String url = "";

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getUid() { return uid; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
