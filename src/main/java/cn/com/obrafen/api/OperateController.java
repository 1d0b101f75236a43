package cn.com.obrafen.api;

import android.content.Context;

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
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.request.WeatherRequest;

/**
 * Loads the entries that the old screens show, through DataFetcher.
 */
public class OperateController {
	private final Context context;

	private OperateController(Context context) {
		this.context = context;
	}

	public static OperateController getInstance(Context context) {
		return new OperateController(context);
	}

	/**
	 * The article with this id as an Atlas of its pictures, or null when it cannot be loaded.
	 * The server finds the article by its id alone, so issue and column only name where it stands.
	 */
	public void getArticleById(Issue issue, String columnId, String id, final FetchEntryListener listener) {
		DataFetcher.getInstance(context).fetchArticleById(ValueUtils.parseIntOrDefault(id, -1),
				new DataCallback() {
					@Override
					public void setData(Entry entry) {
						if (!(entry instanceof TagArticleList)
								|| !ValueUtils.listNotEmpty(((TagArticleList) entry).getArticleList())) {
							listener.setData(null);
							return;
						}
						ArticleItem item = ((TagArticleList) entry).getArticleList().get(0);
						Atlas atlas = new Atlas();
						if (item.getPictureList() != null) {
							for (ArticleItem.Picture p : item.getPictureList()) {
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
		req.start(context, CacheMode.USE_HTTP_ONLY, new StatusListener() {
			@Override
			public void onResult(boolean success, boolean fromCache) {
				listener.setData(success ? req.getWeather() : null);
			}
		});
	}
}
