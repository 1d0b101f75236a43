/*
 * Fetches version information from the version URL with caching turned off. The JSON response is
 * copied into a Version object that getVersion returns.
 */
package cn.com.obrafen.request;

import cn.com.obrafen.model.Version;

import org.json.JSONObject;

public class VersionRequest extends BaseApiTask {

    protected VersionRequest() {
        super();
        url = RequestUrls.getVersionUrl();
        version = new Version();
        setCacheEnabled(false);
    }

    @Override
    protected void parseResponse(JSONObject json) {
        // A missing version becomes -1, and missing src, changelog or download_url become empty
        // strings, so the Version fields are filled even when the response has none of them.
        version.setVersion(json.optInt("version", -1));
        version.setSrc(json.optString("src", ""));
        version.setChangelog(json.optString("changelog", ""));
        version.setDownload_url(json.optString("download_url", ""));
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected void onResponse(String url) {
    }

    private String url = "";
    private Version version;

    protected Version getVersion() {
        return version;
    }

    @Override
    protected String getBody() {
        return "";
    }
}
