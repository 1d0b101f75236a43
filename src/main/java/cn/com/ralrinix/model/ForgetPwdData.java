package cn.com.ralrinix.model;

import org.json.JSONObject;

import cn.com.obrafen.model.Entry;

/**
 * Reply to a verify-code request; its text is the message that the server sent.
 */
public class ForgetPwdData extends Entry {
    private static final long serialVersionUID = 1L;
    private final String msg;

    public ForgetPwdData(JSONObject json) {
        msg = json == null ? "" : json.optString("msg", "");
    }

    @Override
    public String toString() {
        return msg;
    }
}
