/*
 * Parses a subscription column list from a JSON response into a SubscribeOrderList. The
 * constructor builds the request URL and an empty list, getUrl hands that URL out, and parseJson
 * appends one column per entry of the "articletag" array to the shared orderList, which
 * getOrderList returns.
 */
package cn.com.obrafen.request;

import cn.com.obrafen.model.SubscribeOrderList;
import cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn;
import cn.com.obrafen.model.SubscribeOrderList.SubscribeColumn.ShareItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订阅管理解析类
 * 
 * @ClassName: SubscribeOrderParser
 */
public class SubscribeOrderParser extends AdvSlotManager {
    private String url = "";
    public SubscribeOrderList orderList;

    public SubscribeOrderParser(String userId, String tag, String version) {
        url = RequestUrls.buildUrl(userId, tag, version);
        orderList = new SubscribeOrderList();
    }

    /**
     * A null input yields an empty ShareItem rather than null, so every column gets a share
     * object; absent keys become "" through optString.
     */
    private  ShareItem parseShare(JSONObject jsonObject){
        ShareItem shareItem=new ShareItem();
        if(jsonObject!=null){
            shareItem.title = jsonObject.optString("title");
            shareItem.desc  =    jsonObject.optString("desc");
            shareItem.url =   jsonObject.optString("url");
            shareItem.thumb  =  jsonObject.optString("thumb");
        }
        return shareItem;
    }

    @Override
    protected void parseJson(JSONObject jsonObj) {
        JSONArray arr = jsonObj.optJSONArray("articletag");
        // optJSONArray gives null when "articletag" is missing or not an array, so this check ends
        // parsing and leaves orderList unchanged.
        if (isEmpty(arr)) {
            return;
        }
        // The getX calls throw JSONException on a missing key, and the catch wraps the whole loop,
        // so one bad entry stops parsing but keeps earlier columns: if entry 2 of 5 lacks
        // "phoneColumnProperty", only entries 0 and 1 are added.
        try {
            for (int i = 0; i < arr.length(); i++) {
                SubscribeColumn col = new SubscribeColumn();
                JSONObject obj = arr.getJSONObject(i);
                // tagname
                col.setCatId(obj.getString("tagname"));
                JSONObject phoneColumnProperty = obj
                        .getJSONObject("phoneColumnProperty");
                col.setSourceTxtColor(phoneColumnProperty.optString("color"));
                col.setAndroidTemplate(phoneColumnProperty
                        .optString("android_template"));
                col.setCnName(phoneColumnProperty.optString("cname"));
                col.setEnName(phoneColumnProperty.optString("ename"));
                col.setEnablesubscribe(obj.optString("enablesubscribe"));
                col.setDefaultsubscribe(obj.optString("defaultsubscribe"));
                col.setIssubscribe(obj.optString("issubscribe"));
                col.setPositionNum(phoneColumnProperty.optString("positionNum"));
                // The original subscription value reuses the same tagname stored as the category
                // id.
                col.setOriginsubscribe(obj.optString("tagname"));
                col.setDesc(phoneColumnProperty.optString("desc"));
                // 订阅图标，取第一张图片
                col.setUrl(phoneColumnProperty.getJSONArray("picture")
                        .getJSONObject(0).getString("url"));
                col.setOpenType(obj.optString("openType"));
                col.setOpenUrl(obj.optString("openUrl"));
                col.setShowTitle(obj.optString("showTitle"));
                // optInt yields 0 when "is_sub_tag" is absent or not numeric.
                col.setIs_sub_tag(obj.optInt("is_sub_tag"));
                col.setShare(parseShare(obj.optJSONObject("share")));
                orderList.getColumnList().add(col);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parseText(String str) {
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected String getUrl() {
        return url;
    }

    /**
     * Returns the same list that parseJson appends to, not a copy.
     */
    public SubscribeOrderList getOrderList() {
        return orderList;
    }
}
