package cn.com.obrafen.views.video;

import android.content.Context;

import cn.com.obrafen.views.config.ImageData;
import cn.com.obrafen.views.config.ShareData;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The templates of the older views that do not come with a column: the column list's item
 * template (layout/column.json) and the atlas' head template (layout/atlas.json, or
 * layout/atlas_full.json for the full-screen atlas), read from the app's assets. A template
 * that is not there is empty.
 */
public class ConfigManager {

    private static ConfigManager instance;
    private final Context context;

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public ImageData getImageData() {
        return read("layout/column.json", ImageData.class, new ImageData());
    }

    public ShareData getShareData(boolean fullScreen) {
        return read(fullScreen ? "layout/atlas_full.json" : "layout/atlas.json", ShareData.class, new ShareData());
    }

    private <T> T read(String asset, Class<T> type, T fallback) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8)) {
            T data = new Gson().fromJson(reader, type);
            return data != null ? data : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }
}
