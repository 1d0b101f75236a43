package cn.com.obrafen.views;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.views.listener.ActionListener;
import cn.com.obrafen.views.listener.IndexListener;
import cn.com.obrafen.views.listener.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

/**
 * Application layer of the views module: the state that the older index screen and its pages
 * share (the page listeners, the ids of articles whose pictures are in, the callbacks waiting for
 * a picture, the screens' state listeners).
 */
public class ViewsApplication extends CommonApplication {

    /** Told when the index moves to another column page. */
    public static IndexListener indexListener;
    /** The index heads that scroll by themselves register here. */
    public static cn.com.obrafen.views.index.head.AutoScrollManager autoScrollManager = new cn.com.obrafen.views.index.head.AutoScrollManager();
    /** Told when the column panel (NewColumnView) has shown its columns. */
    public static cn.com.obrafen.views.column.NewColumnView.VisibilityListener visibilityListener;
    /** Told when the index page changes. */
    public static ActionListener pageCallback;
    /** The pages of the index watch it for the screen's state. */
    public static Observable appObservable = new Observable();
    /** Articles whose pictures have loaded. */
    public static Set<Integer> readyArticleIds = new HashSet<Integer>();
    /** Callbacks waiting for the picture at a URL. */
    private static final Map<String, List<SimpleCallback>> loadCallbacks = new HashMap<String, List<SimpleCallback>>();
    /** Screens' listeners, by screen name, told when the screen is left. */
    private static final Map<String, List<SimpleCallback>> listeners = new HashMap<String, List<SimpleCallback>>();

    public static void registerLoadCallback(String url, SimpleCallback callback) {
        add(loadCallbacks, url, callback);
    }

    /** The picture at url is in: its waiting callbacks run once. */
    public static void notifyLoaded(String url) {
        run(loadCallbacks.remove(url));
    }

    public static void addListener(String name, SimpleCallback listener) {
        add(listeners, name, listener);
    }

    /** The screen of that name is left: its listeners run once. */
    public static void notifyListeners(String name) {
        run(listeners.remove(name));
    }

    /** Forgets the pages' state before the index is built again. */
    public static void reset() {
        readyArticleIds.clear();
        loadCallbacks.clear();
        indexListener = null;
        pageCallback = null;
    }

    private static void add(Map<String, List<SimpleCallback>> map, String key, SimpleCallback callback) {
        List<SimpleCallback> list = map.get(key);
        if (list == null) {
            list = new ArrayList<SimpleCallback>();
            map.put(key, list);
        }
        list.add(callback);
    }

    private static void run(List<SimpleCallback> callbacks) {
        if (callbacks != null) {
            for (SimpleCallback callback : callbacks) {
                callback.onCancel();
            }
        }
    }
}
