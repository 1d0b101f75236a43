package cn.com.obrafen.util;

import android.content.Context;

import cn.com.drararel.loader.PrefetchHelper;
import cn.com.obrafen.request.RequestUrls;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Reports a reader event (the same events the analytics service gets) to the app's own server:
 * one request whose query holds the event name and its parameters.
 */
public class EventReporter {
    private static EventReporter instance;
    private int appId;

    public static synchronized EventReporter getInstance() {
        if (instance == null) instance = new EventReporter();
        return instance;
    }

    /** The reports that follow name the app id. */
    public void init(Context context, int appId) {
        this.appId = appId;
    }

    public void reportEvent(Context context, String event, Map<String, String> params) {
        StringBuilder url = new StringBuilder(RequestUrls.getEventUrl()).append("?event=").append(encode(event));
        if (appId != 0) url.append("&appid=").append(appId);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            }
        }
        PrefetchHelper.getInstance().request(url.toString());
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
