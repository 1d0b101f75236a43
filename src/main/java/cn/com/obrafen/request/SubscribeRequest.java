/*
 * Fetches a user's subscribed column list from a URL built from the user key and suffix. The
 * response's uid, appid and "col" array are parsed into a SubscribeOrderList, which then replaces
 * the database entry stored under that key. loadFromDb can supply the list from the database
 * instead, and getOrderList returns whichever list was set last.
 */
package cn.com.obrafen.request;

import android.text.TextUtils;
import android.util.Log;

import cn.com.obrafen.db.manager.DbManager;
import cn.com.obrafen.model.SubscribeOrderList;
import com.ixneren.android.iweekly.utils.LogUtil;
import cn.com.drararel.loader.HttpCacheLoader.LoadResult;
import cn.com.obrafen.model.Entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeRequest extends BaseApiTask {

	private String userKey;

	private SubscribeOrderList orderList;

	private String suffix = "";

	public SubscribeRequest(String userKey, String suffix) {
		this.userKey = userKey;
		// A null or empty suffix becomes "", so getUrl never passes null to the URL builder.
		this.suffix = TextUtils.isEmpty(suffix) ? "" : suffix;
		orderList = new SubscribeOrderList();
		useWorkerThread = true;
	}

	/**
	 * Builds one column per non-empty object, keeping only name and parent; a null or empty array
	 * gives an empty list, not null, and skipped elements make the list shorter than the array.
	 */
	private List<SubscribeOrderList.SubscribeColumn> parseColumns(JSONArray array) {
		List<SubscribeOrderList.SubscribeColumn> list = new ArrayList<SubscribeOrderList.SubscribeColumn>();
		if (isEmptyArray(array))
			return list;
		for (int i = 0, len = array.length(); i < len; i++) {
			JSONObject tempJson = array.optJSONObject(i);
			if (isEmptyJson(tempJson))
				continue;
			SubscribeOrderList.SubscribeColumn column = new SubscribeOrderList.SubscribeColumn();
			column.setName(tempJson.optString("name"));
			column.setParent(tempJson.optString("parent"));
			list.add(column);
			Log.e("订阅列表", column.getName());
		}
		return list;
	}

	@Override
	protected String getUrl() {
		return RequestUrls.getSubscribeListUrl(userKey, suffix);
	}

	@Override
	protected void parseText(String result) {

	}

	@Override
	protected void parseJson(JSONObject result) {
		orderList.setUid(result.optString("uid"));
		orderList.setAppId(result.optInt("appid"));
		orderList.setColumnList(parseColumns(result.optJSONArray("col")));
		// The old entry for userKey is deleted before the new list is added, so the fresh list
		// takes its place.
		DbManager.getInstance(getContext()).delete(userKey);
		DbManager.getInstance(getContext()).add(orderList);
	}

	public SubscribeOrderList getOrderList() {
		return orderList;
	}

	@Override
	protected LoadResult loadFromDb() {
		LoadResult result = new LoadResult();
		Entry entry = DbManager.getInstance(getContext()).getEntry(this, userKey);
		// When nothing is found or the entry is another type, orderList keeps its current value
		// and success is not set.
		if (entry != null && entry instanceof SubscribeOrderList) {
			// 获取到缓存数据
			orderList = (SubscribeOrderList) entry;
			result.success = true;
			LogUtil.log("from db:getUserSubscribeList====" + getUrl());
		}
		return result;
	}

	@Override
	protected String getDefaultFileName() {
		return null;
	}

}
