/*
 * Runs the old screens' account, avatar, article and weather requests. Each ends in exactly one
 * listener.setData call, with null when a request fails or its answer cannot be parsed. Account
 * calls go through the Retrofit ApiService, with "2" and a JSON data string built by data() and
 * the reply read as a User by userCall. The avatar goes through an OkGo multipart post. Articles
 * come from DataFetcher and are turned into an Atlas, and weather comes from a WeatherRequest.
 */
package cn.com.obrafen.api;

import android.content.Context;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.config.ApiConfig;
import com.ixneren.android.iweekly.net.ApiService;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import cn.com.drararel.callback.StatusListener;
import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Atlas;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.Issue;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.UploadAvatarResult;
import cn.com.obrafen.model.User;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.request.WeatherRequest;
import cn.com.obrafen.util.AppConfig;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the entries that the old screens show, through DataFetcher.
 */
public class OperateController {
	/**
	 * Used only by getArticleById and getWeather; the account calls do not need it.
	 */
	private final Context context;

	private OperateController(Context context) {
		this.context = context;
	}

	public static OperateController getInstance(Context context) {
		// Every call returns a new controller, so no state is shared between callers.
		return new OperateController(context);
	}

	public void login(String userName, String password, FetchEntryListener listener) {
		// Every account call passes the same first argument, "2", in front of the data string.
		userCall(api().emailLogin("2", data("username", userName, "password", password)), listener);
	}

	public void register(String userName, String password, FetchEntryListener listener) {
		userCall(api().doRegister("2", data("username", userName, "password", password)), listener);
	}

	public void getPassword(String userName, FetchEntryListener listener) {
		userCall(api().doForgetPwd("2", data("username", userName)), listener);
	}

	public void getInfoByIdAndToken(String uid, String token, FetchEntryListener listener) {
		userCall(api().getUserInfo("2", data("uid", uid, "token", token)), listener);
	}

	public void modifyUserInfo(String uid, String token, String userName, String nickName,
			FetchEntryListener listener) {
		userCall(api().modifyUserInfo("2", data("uid", uid, "token", token, "username", userName,
				"nickname", nickName)), listener);
	}

	public void modifyUserPassword(String uid, String token, String userName, String oldPassword,
			String newPassword, FetchEntryListener listener) {
		userCall(api().updatePwd("2", data("uid", uid, "token", token, "username", userName,
				"password", oldPassword, "newpassword", newPassword)), listener);
	}

	public void loginOut(String uid, String token, FetchEntryListener listener) {
		userCall(api().logout("2", data("uid", uid, "token", token)), listener);
	}

	/** Uploads the picture at imagePath as the user's avatar, as the profile screen does. */
	public void uploadUserAvatar(String imagePath, final FetchEntryListener listener) {
		File file = new File(imagePath);
		// Posts to the base URL itself with a single "image" part typed image/png, whatever format
		// the file actually has.
		OkGo.<String>post(ApiConfig.INSTANCE.getBaseUrl())
				.params("image", file, file.getName(), MediaType.parse("image/png"))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(com.lzy.okgo.model.Response<String> response) {
						// An unparsable body reaches the listener as null, the same as a network
						// error.
						listener.setData(parse(response.body(), UploadAvatarResult.class));
					}

					@Override
					public void onError(com.lzy.okgo.model.Response<String> response) {
						listener.setData(null);
					}
				});
	}

	private static ApiService api() {
		return RetrofitApiKt.getApiService();
	}

	/** The user API's data parameter: the name/value pairs as one JSON object. */
	private static String data(String... pairs) {
		JSONObject json = new JSONObject();
		try {
			// "appid" is put first, so a pair with that same name would replace it.
			json.put("appid", String.valueOf(AppConfig.getAppId()));
			// Pairs are read two at a time; data("username", "a", "password") gives {"appid":…,
			// "username":"a"}, and the unpaired last name is dropped.
			for (int i = 0; i + 1 < pairs.length; i += 2) {
				json.put(pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			// A put fails on a null name, for example; the checked exception becomes an unchecked
			// one that the caller sees.
			throw new IllegalArgumentException(e);
		}
		return json.toString();
	}

	/** Hands the answer of a user/... call, read as a User, to the listener (null when it failed). */
	private static void userCall(Call<ResponseBody> call, final FetchEntryListener listener) {
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				String body = null;
				try {
					// A non-2xx status, an empty body or a failed read all leave body null, so the
					// listener gets null.
					if (response.isSuccessful() && response.body() != null) body = response.body().string();
				} catch (java.io.IOException e) {
					body = null;
				}
				listener.setData(parse(body, User.class));
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				listener.setData(null);
			}
		});
	}

	private static Entry parse(String json, Class<? extends Entry> type) {
		try {
			// Gson reports malformed or mismatched JSON as RuntimeExceptions, which become null
			// here.
			return json == null ? null : new Gson().fromJson(json, type);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * The article with this id as an Atlas of its pictures, or null when it cannot be loaded.
	 * The server finds the article by its id alone, so issue and column only name where it stands.
	 */
	public void getArticleById(Issue issue, String columnId, String id, final FetchEntryListener listener) {
		// A non-numeric id is sent as -1.
		DataFetcher.getInstance(context).fetchArticleById(ValueUtils.parseIntOrDefault(id, -1),
				new DataCallback() {
					@Override
					public void setData(Entry entry) {
						// Any answer that is not a TagArticleList with at least one article
						// becomes null.
						if (!(entry instanceof TagArticleList)
								|| !ValueUtils.listNotEmpty(((TagArticleList) entry).getArticleList())) {
							listener.setData(null);
							return;
						}
						// Only the first article is used.
						ArticleItem item = ((TagArticleList) entry).getArticleList().get(0);
						Atlas atlas = new Atlas();
						// An article with no picture list still yields an empty, non-null Atlas.
						if (item.getPictureList() != null) {
							for (ArticleItem.Picture p : item.getPictureList()) {
								// Each picture keeps the article id so that the atlas entry can be
								// traced back to its article.
								atlas.getList().add(new Atlas.AtlasPicture(p.getUrl(), p.getTitle(),
										p.getDesc(), item.getArticleId()));
							}
						}
						listener.setData(atlas);
					}
				});
	}

	/** The weather at a place (a Weather), or null when it cannot be loaded. */
	public void getWeather(double longitude, double latitude, final FetchEntryListener listener) {
		final WeatherRequest req = new WeatherRequest(longitude, latitude);
		// Goes straight to the network, with no cached weather.
		req.start(context, CacheMode.USE_HTTP_ONLY, new StatusListener() {
			@Override
			public void onResult(boolean success, boolean fromCache) {
				// The weather is read from the request only after a success.
				listener.setData(success ? req.getWeather() : null);
			}
		});
	}
}
