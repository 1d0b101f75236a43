/*
 * Posts the user token and app id as one JSON string in the form field "data". It then decrypts
 * the response's own "data" field with a key cut from the stored token and saves the level and end
 * time into UserStorage.
 */
package cn.com.obrafen.request;

import android.content.Context;

import java.util.ArrayList;

import android.util.Pair;
import org.json.JSONException;
import org.json.JSONObject;

import cn.com.obrafen.util.AppConfig;
import com.ixneren.android.iweekly.util.ResponseCipher;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;

public class UserLevelRequest extends BaseApiTask {

	private LoginData userInfo;

	private ArrayList<Pair<String, String>> params = new ArrayList<Pair<String, String>>();

	private Context context;

	private String token;

	public UserLevelRequest(Context context, String token) {
		this.context = context;
		this.token = token;
		userInfo = new LoginData();
		// The body is built once, as {"usertoken": token, "appid": id}; if a put fails, the trace
		// is printed and whatever was added is still sent.
		JSONObject obj = new JSONObject();
		try {
			obj.put("usertoken", token);
			obj.put("appid", AppConfig.getAppId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.add(new Pair<String, String>("data", obj.toString()));
	}

	@Override
	protected void parseJson(JSONObject result) {
		if (result != null) {
			// The key comes from the token held in UserStorage, not from the token given to the
			// constructor.
			String orginKey = UserStorage.getToken(context);
			// the last 8 characters of the stored key decrypt the response
			String key = orginKey.substring(orginKey.length() - 8,
					orginKey.length());
			// Failures are caught and printed; if level is saved but endTime is missing, the new
			// level stays stored beside the old end time.
			try {
				String decode = ResponseCipher.decrypt(key, result.optString("data"));
				JSONObject obj = new JSONObject(decode);
				UserStorage.setLevel(context, obj.getString("level"));
				UserStorage.setEndTime(context, obj.getLong("endTime"));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected ArrayList<Pair<String, String>> getPostParams() {
		return params;
	}

	@Override
	protected String getUrl() {
		return RequestUrls.getUserLevelUrl(token);
	}

	public LoginData getUserInfo() {
		return userInfo;
	}

	@Override
	protected void parseText(String result) {

	}

	@Override
	protected String getDefaultFileName() {
		return null;
	}

}
