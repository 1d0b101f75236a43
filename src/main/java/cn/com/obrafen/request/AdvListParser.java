/*
 * Turns an advertising JSON response into an AdvList whose map groups ad items by their advType.
 * parseAdvs overrides a BaseApiTask hook: each object in the "adver" array becomes an AdvItem, and
 * helper parsers fill in its sources, tracker, position and third-party monitoring entries before
 * it is appended to its type's list. For landing links flagged for postback, device placeholders
 * are replaced with the instance's ip, imei, mac and androidId fields. getAdvUrl, getCachePath and
 * saveAdvData give BaseApiTask its endpoint and cache file, and getAdvList returns the accumulated
 * result.
 */
package cn.com.obrafen.request;

import android.content.Context;
import android.text.TextUtils;

import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.CacheFileUtil;
import com.ixneren.android.iweekly.util.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvListParser extends BaseApiTask {
	/**
	 * Created once per parser and never cleared, so every parseAdvs call on the same instance
	 * appends to the same map.
	 */
	private AdvList advList = new AdvList();
	/**
	 * These values are read by parseLinks and start empty. A placeholder whose value is still
	 * empty is left in the URL, so callers must assign these fields before parsing for them to
	 * take effect.
	 */
	public String ip,imei,mac,androidId;
	private Context context;

	public AdvListParser(Context context) {
		this.context = context;
		ip = "";
		DeviceHelper.getIp(context);
		imei = "";
		DeviceHelper.getImei(context);
		mac = "";
		androidId = "";
	}

	/**
	 * Adds one AdvSource per non-null object, in array order. Absent string keys become "", and
	 * absent width, height and autoplay become 0. A null or empty array leaves the item's source
	 * list unchanged.
	 */
	private void parseSources(JSONArray array, AdvList.AdvItem item) {
		if (isEmpty(array)) return;
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject object = array.optJSONObject(i);
			if (isNullObject(object)) continue;
			AdvList.AdvSource source = new AdvList.AdvSource();
			object.optString("url");
			
			source.setShareIconUrl(object.optString("shareUrl", ""));
			source.setShareIconWidth(object.optString("shareW", ""));
			source.setShareIconHeight(object.optString("shareH", ""));
			source.setShareIconMarginLeft(object.optString("shareX", ""));
			source.setShareIconMarginTop(object.optString("shareY", ""));
			source.setLinkIconUrl(object.optString("hyperlinkUrl", ""));
			source.setLinkIconWidth(object.optString("hyperlinkW", ""));
			source.setLinkIconHeight(object.optString("hyperlinkH", ""));
			source.setLinkIconMarginLeft(object.optString("hyperlinkX", ""));
			source.setLinkIconMarginTop(object.optString("hyperlinkY", ""));
			source.setVideoIconUrl(object.optString("videoUrl", ""));
			source.setVideoIconWidth(object.optString("videoW", ""));
			source.setVideoIconHeight(object.optString("videoH", ""));
			source.setVideoIconMarginLeft(object.optString("videoX", ""));
			source.setVideoIconMarginTop(object.optString("videoY", ""));

			source.setShowShareIcon(object.optString("showShareIcon",""));
			source.setShowLinkIcon(object.optString("showLinkIcon",""));
			source.setShowvideoIcon(object.optString("showvideoIcon",""));
			source.setUrl(object.optString("url", ""));
			source.setDesc(object.optString("desc", ""));
			source.setTitle(object.optString("title", ""));
			source.setLink(object.optString("link", ""));
			source.setWidth(object.optInt("width"));
			source.setHeight(object.optInt("height"));
			// Links pass through parseLinks here, so postback placeholders are already expanded
			// when the source stores them.
			source.setLinks(parseLinks(object.optJSONArray("links")));
			source.setVideolink(object.optString("videolink"));
			source.setSuperTitle(object.optString("superTitle"));
			source.setAutoplay(object.optInt("autoplay"));
			source.setWeburl(object.optString("weburl"));
			

			object.optString("weburl");
			
			item.getSourceList().add(source);
		}
	}

	/**
	 * Returns each object's "url" in array order and skips null entries. A null or empty array
	 * yields a new empty list, never null.
	 */
	private List<String> parseUrls(JSONArray array) {
		List<String> list = new ArrayList<String>();
		if (isEmpty(array)) return list;
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject object = array.optJSONObject(i);
			if (isNullObject(object)) continue;
			list.add(object.optString("url"));
		}
		return list;
	}

	// 解析广告组 adver，按 advType 归入广告表
	@Override
	protected void parseAdvs(JSONObject obj) {
		// If "adver" is missing or empty, the method returns and advList is not modified.
		JSONArray array = obj.optJSONArray("adver");
		if (isEmpty(array)) return;
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject object = array.optJSONObject(i);
			if (isNullObject(object)) continue;
			AdvList.AdvItem item = new AdvList.AdvItem();
			
			item.setIsPanoramic(object.optInt("isPanoramic"));//全景
			
			item.setStartTime(object.optString("startTime", ""));
			item.setEndTime(object.optString("endTime", ""));
			// -1 marks a missing advId, appId or deviceType, since the real values would never be
			// negative.
			item.setAdvId(object.optInt("advId", -1));
			
			item.setAppId(object.optInt("appId", -1));
			item.setJumpButton(object.optString("jumpButton"));
			item.setAutoClose(object.optInt("autoClose", 0));
			item.setDeviceType(object.optInt("deviceType", -1));
			// An item without advType is filed under map key -1 instead of being dropped.
			item.setAdvType(object.optInt("advType", -1));
			item.setTagname(object.optString("tagname", ""));
			if (item.getAdvType() == AdvList.BETWEEN_ARTICLE && TextUtils.isEmpty(item.getTagname())) {
				item.setTagname("all");//文章间广告，tagName为空时，默认为全标签
			}
			item.setPosId(object.optString("posId", ""));
			item.setSort(object.optString("sort", ""));
			item.setSection(object.optInt("section", -1));
			item.setArticleId(object.optString("articleId", ""));
			item.setPage(object.optString("page", ""));
			item.setEffects(object.optString("effects", ""));
			// showType must be a numeric string. optString gives "" when the key is absent; a
			// missing or non-numeric value leaves the item's showType unset.
			try {
				item.setShowType(Integer.valueOf(object.optString("showType")));
			} catch (NumberFormatException e) {
				// keep the default showType
			}
			
			parseSources(object.optJSONArray("sourceH"), item);
			parseTracker(object.optJSONObject("trackerUrl"), item);
			parsePosInfo(object.optJSONObject("posInfoV"), item);
			
			parseTrackers(object.optJSONArray("platformMonitoring"), item);//第三方监测链接
			
			// The list for a type is created when its first item appears. For items a(3), b(3) and
			// c(5), the map becomes {3:[a,b], 5:[c]}, keeping response order.
			if (!advList.getAdvMap().containsKey(item.getAdvType())) {
				advList.getAdvMap()
						.put(item.getAdvType(), new ArrayList<AdvList.AdvItem>());
			}
			advList.getAdvMap().get(item.getAdvType()).add(item);
			// The title is set after the item is added to the map, but the map holds the same
			// object, so the stored item still has the title.
			item.title = object.optString("name");
		}
	}

	@Override
	protected String getAdvUrl() {
		return RequestUrls.getAdvUrl();
	}

	public AdvList getAdvList() {
		return advList;
	}

	@Override
	protected String getCachePath() {
		return AppConfig.getAppCachePath();
	}
	
	//第三方监测链接
	private void parseTrackers(JSONArray array, AdvList.AdvItem item) {
		// For a null or empty array the method returns before setTrackerNewList, so the item keeps
		// its existing tracker list. Otherwise that list is replaced, and becomes empty if every
		// entry was null.
		List<AdvList.AdvTrackerNew> trackerList = new ArrayList<>();
		if (isEmpty(array)) return;
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject object = array.optJSONObject(i);
			if (isNullObject(object)) continue;
			
			AdvList.AdvTrackerNew atn = new AdvList.AdvTrackerNew();
			
			atn.setName(object.optString("name"));
			atn.setClickUrl(object.optString("clickUrl"));
			atn.setImpressionUrl(object.optString("impressionUrl"));
			atn.setPostback(object.optString("postback"));
			
			trackerList.add(atn);
		}
		item.setTrackerNewList(trackerList);
	}
	
	private List<String> parseLinks(JSONArray array) {
		List<String> list = new ArrayList<String>();
		if (isEmpty(array)) return list;
		int size = array.length();
		for (int i = 0; i < size; i++) {
			JSONObject object = array.optJSONObject(i);
			if (isNullObject(object)) continue;
			String rurl = object.optString("url");
			// The placeholders are expanded only when landingPagePostback reads as "1"; any other
			// value leaves the URL as it is. For example, "a=__OS__&m=__MAC__" with an empty mac
			// becomes "a=0&m=__MAC__".
			if("1".equals(object.optString("landingPagePostback"))){//需要回传
				if(rurl.contains("IP") && !TextUtils.isEmpty(ip)){
					rurl = rurl.replace("__IP__", ip);
				}
				// __OS__ is always replaced with "0" and does not depend on any device field.
				if(rurl.contains("__OS__")){
					rurl = rurl.replace("__OS__", "0");
				}
				if(rurl.contains("__IMEI__") && !TextUtils.isEmpty(imei)){
					rurl = rurl.replace("__IMEI__", imei);
				}
				if(rurl.contains("__ANDROIDID1__") && !TextUtils.isEmpty(androidId)){
					rurl = rurl.replace("__ANDROIDID1__", androidId);
				}
				// __IDFAANDROID__ is filled from androidId as well, so both placeholders get the
				// same value.
				if(rurl.contains("__IDFAANDROID__") && !TextUtils.isEmpty(androidId)){
					rurl = rurl.replace("__IDFAANDROID__", androidId);
				}
				if(rurl.contains("__MAC__") && !TextUtils.isEmpty(mac)){
					rurl = rurl.replace("__MAC__", mac);
				}
			}
			list.add(rurl);
		}
		return list;
	}

	/**
	 * A missing posInfoV object leaves posInfo untouched, while a present object with a missing
	 * left or top sets that value to -1.
	 */
	private void parsePosInfo(JSONObject object, AdvList.AdvItem item) {
		if (isNullObject(object)) return;
		item.getPosInfo().setLeft(object.optInt("left", -1));
		item.getPosInfo().setTop(object.optInt("top", -1));
	}

	@Override
	protected void saveAdvData(String data) {
		CacheFileUtil
				.writeTextCache(AppConfig.getAppCachePath(), data);
	}

	/**
	 * A missing trackerUrl object leaves the tracker unchanged, while missing keys inside it set
	 * those URLs to "".
	 */
	private void parseTracker(JSONObject object, AdvList.AdvItem item) {
		if (isNullObject(object)) return;
		item.getTracker().setImpressionUrl(object.optString("impressionUrl", ""));
		item.getTracker().setClickUrl(object.optString("clickUrl", ""));
	}

}
