package cn.com.obrafen.views.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.views.config.LayoutData;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Loads the layout (templates of head, rows and list) that a column's article list names in its
 * "viewbygroup" field, from the app's assets (layout/NAME.json), off the main thread, and hands it
 * to the callback on the main thread. A column without a layout of its own gets the default,
 * empty layout.
 */
public class LayoutLoader {

    /** Receives the loaded layout. */
    public interface LayoutCallback {
        void onLayoutLoaded(LayoutData layout);
    }

    private final Context context;
    private final TagArticleList articles;
    private final LayoutCallback callback;

    public LayoutLoader(Context context, TagArticleList articles, LayoutCallback callback) {
        this.context = context;
        this.articles = articles;
        this.callback = callback;
    }

    public void load() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LayoutData layout = read();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLayoutLoaded(layout);
                    }
                });
            }
        }).start();
    }

    private LayoutData read() {
        String name = articles == null ? null : articles.getViewbygroup();
        if (!TextUtils.isEmpty(name)) {
            try (Reader reader = new InputStreamReader(
                    context.getAssets().open("layout/" + name + ".json"), StandardCharsets.UTF_8)) {
                LayoutData layout = new Gson().fromJson(reader, LayoutData.class);
                if (layout != null) {
                    return layout;
                }
            } catch (Exception ignored) {
                // no layout of its own
            }
        }
        return new LayoutData();
    }
}
