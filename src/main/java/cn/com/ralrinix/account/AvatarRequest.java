/*
 * Fetches a user's avatar details over HTTP and copies them into an ApiResult that callers read
 * through getProfile. The constructor stores the username and an empty ApiResult, and onJsonData
 * fills status, msg, url and avatar from the JSON reply.
 */
package cn.com.ralrinix.account;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.ralrinix.model.ApiResult;

public class AvatarRequest extends HttpCacheLoader {

    private String username;

    private ApiResult profile;

    /**
     * 获取头像地址
     * 
     * @param username
     *            用户名
     */
    protected AvatarRequest(String username) {
        this.username = username;
        profile = new ApiResult();
    }

    @Override
    protected void onStringData(String result) {

    }

    @Override
    protected void onJsonData(JSONObject result) {
        // A null reply leaves the profile empty, and a missing key becomes "" rather than null.
        if (null != result) {
            profile.setStatus(result.optString("status", ""));
            profile.setMsg(result.optString("msg", ""));
            profile.setUrl(result.optString("url", ""));
            profile.setAvatar(result.optString("avatar", ""));
        }
    }

    @Override
    protected List<String> getExtraKeys() {
        List<String> keys = new ArrayList<String>();
        // The list always has exactly one entry, the username, even when it is null.
        keys.add(username);
        return keys;
    }

    @Override
    protected String getTag() {
        return null;
    }

    @Override
    protected String getUrl() {
        return UrlMaker.getAvatarUrl();
    }

    protected ApiResult getProfile() {
        return profile;
    }
}
