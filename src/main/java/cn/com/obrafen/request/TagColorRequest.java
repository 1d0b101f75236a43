/*
 * Requests article-tag data for one tag and maps each tag name to the cname found in its nested
 * phoneColumnProperty object. The URL is computed once in the constructor.
 */
package cn.com.obrafen.request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagColorRequest extends BaseApiTask {

	public List<String> tags;

	public List<Integer> colors;

	private String key = "";

	private Map<String, String> tagCnames;

	public TagColorRequest(String tag) {
		key = RequestUrls.getArticleTagUrl(tag);
		tagCnames = new HashMap<String, String>();
	}

	@Override
	protected void parseJson(JSONObject result) {
		JSONArray array = result.optJSONArray("articletag");
		if (isEmptyArray(array))
			return;
		// Each element is read inside its own try, so one element lacking a key is skipped while
		// the rest are still read; a repeated tagname overwrites the earlier cname.
		for (int i = 0; i < array.length(); i++) {
			try {
				JSONObject tempJson = array.getJSONObject(i);
				JSONObject proJson = tempJson.getJSONObject("phoneColumnProperty");

				String tagCname = proJson.getString("cname");
				String color = proJson.getString("color");
				tagCnames.put(tempJson.getString("tagname"), tagCname);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected String getUrl() {
		return key;
	}

	public Map<String, String> getTagCnames() {
		return tagCnames;
	}

	@Override
	protected void parseText(String result) {

	}

	@Override
	protected String getDefaultFileName() {
		return null;
	}

}
