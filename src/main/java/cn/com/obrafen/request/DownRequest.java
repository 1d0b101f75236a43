/*
 * Sends a request to the download URL built from the context, with caching turned off. The
 * response's "result" value is parsed into a Down object that getDown returns.
 */
package cn.com.obrafen.request;

import android.content.Context;

import cn.com.obrafen.model.Down;

import org.json.JSONObject;

/**
 * 下载结果请求, 解析 result 是否为 true
 *
 */
public class DownRequest extends BaseApiTask {

    protected DownRequest(Context context) {
        super();
        url = RequestUrls.getDownUrl(context);
        downInfo = new Down();
        setCacheEnabled(false);
    }

    @Override
    protected void parseResponse(JSONObject json) {
        // Success only when "result", read as a string, is exactly "true"; a missing field falls
        // back to "false". optString also turns a boolean true into "true".
        downInfo.setSuccess(json.optString("result", "false").equals("true"));
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected void onResponse(String url) {
    }

    private String url = "";
    private Down downInfo;

    protected Down getDown() {
        return downInfo;
    }

    @Override
    protected String getBody() {
        return "";
    }
}
