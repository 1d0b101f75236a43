/*
 * Sits between the network response and the loader. When a successful, non-empty response comes
 * from one specific tag-list URL, one extra column entry is appended to its "articletag" array,
 * and the re-serialised JSON replaces the text. Every other response, and the success and cache
 * flags, reaches handleResponse as received.
 */
package cn.com.drararel.loader;

import android.text.TextUtils;

import cn.com.drararel.callback.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TagResponseHandler implements ResponseListener {
    final String url;
    final HttpCacheLoader loader;

    TagResponseHandler(HttpCacheLoader httpCacheLoader, String url) {
        this.loader = httpCacheLoader;
        this.url = url;
    }

    @Override
    public void onResponse(boolean success, String result, boolean fromCache) {
        // Every response reaches the loader; failed or empty ones unchanged, which it reports as
        // failures.
        if (success && !TextUtils.isEmpty(result)) {
            // Only this exact URL is patched. The comparison ignores case, but any other
            // difference, such as a changed query, skips the patch.
            if ("http://api.newsapp.example/slateInterface/v9/app_20/android/tag/subscribelistcol?firstColumnHaveChild=1?updatetime=1503312564".equalsIgnoreCase(this.url)) {
                // If parsing fails, the response stays unchanged and the loader reports it as a
                // failure.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONArray throws if "articletag" is absent or not an array, and the catch
                    // below then leaves the response untouched.
                    JSONArray jsonArray = jsonObject.getJSONArray("articletag");
                    // The entry is built from fixed values and no duplicate check is made, so
                    // every matching response gains this same column.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("appid", "20");
                    jsonObject1.put("tagname", "cat_1841");
                    jsonObject1.put("parent", "");
                    jsonObject1.put("haveChildren", 0);
                    jsonObject1.put("articleupdatetime", 1505122984);
                    jsonObject1.put("enablesubscribe", 0);
                    jsonObject1.put("defaultsubscribe", 0);
                    jsonObject1.put("isfix", 1);
                    jsonObject1.put("group", 3);
                    jsonObject1.put("catname", "商智");
                    jsonObject1.put("publishstatus", 3);
                    jsonObject1.put("modifyuser", "");
                    jsonObject1.put("updatetime", 1505122984);
                    jsonObject1.put("publishuser", "");
                    jsonObject1.put("publishtime", 0);
                    jsonObject1.put("devices", "android");
                    jsonObject1.put("originalCatId", "");
                    jsonObject1.put("columnupdatetime", 1505122984);
                    jsonObject1.put("columntype", "normal");
                    jsonObject1.put("advUpdateTime", 1505122704);
                    jsonObject1.put("isRadio", 0);
                    jsonObject1.put("type", 3);
                    // In org.json, putting null removes the key, so the entry ends up with no
                    // "ispay" field at all.
                    jsonObject1.put("ispay", null);
                    jsonObject1.put("offset", 0);
                    jsonArray.put(jsonObject1);
                    // result is reassigned only after every step above succeeds, so an exception
                    // anywhere leaves the original text.
                    result = jsonObject.toString();
                } catch (Exception e) {
                }
            }
        }
        this.loader.handleResponse(success, result, fromCache);
    }
}
