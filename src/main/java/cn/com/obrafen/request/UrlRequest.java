/*
 * Requests a caller-supplied URL, first passed through RequestUrls.getRequestUrl. Response parsing
 * is left to BaseFormTask.
 */
package cn.com.obrafen.request;

import org.json.JSONObject;

/**
 * getUrl数据请求
 */
public class UrlRequest extends BaseFormTask {

    private String url;

    public UrlRequest(String url) {
        this.url = RequestUrls.getRequestUrl(url);
    }

    @Override
    protected void parseResponse(JSONObject json) {
        // Delegates parsing to the base class.
        super.parseResponse(json);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected void onResponse(String url) {
    }

    @Override
    protected String getBody() {
        return null;
    }
}
