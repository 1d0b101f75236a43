package cn.com.obrafen.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.views.index.IndexPagerItem;
import cn.com.obrafen.views.listener.ToggleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of the older index pager: one IndexPagerItem per column. It keeps the page that is shown,
 * pauses the page that is left and resumes the one that is shown, and hands the loading state of
 * the pages on to the listener set on it.
 */
public class IndexViewPagerAdapter extends MyPagerAdapter<TagInfo> implements ToggleListener {

    /** A page that is told when it is left (onPause) and shown again (onResume). */
    public interface PagerLifecycle {
        void onPause();

        void onResume();
    }

    private final Map<TagInfo, IndexPagerItem> items = new HashMap<TagInfo, IndexPagerItem>();
    private IndexPagerItem currentItem;
    private ToggleListener toggleListener;

    public IndexViewPagerAdapter(Context context, List<TagInfo> list) {
        super(context, list);
    }

    public void setToggleListener(ToggleListener listener) {
        toggleListener = listener;
    }

    @Override
    public View createItemView(TagInfo item) {
        if (item == null) {
            return new View(context);
        }
        IndexPagerItem pagerItem = items.get(item);
        if (pagerItem == null) {
            pagerItem = new IndexPagerItem(context, item, this);
            items.put(item, pagerItem);
        }
        return pagerItem.getView();
    }

    @Override
    public void onPrimaryItemChanged(ViewGroup container, int position, int virtualPos, Object object) {
        IndexPagerItem shown = list.isEmpty() ? null : items.get(list.get(virtualPos));
        if (shown == currentItem) {
            return;
        }
        if (currentItem != null) {
            currentItem.onPause();
        }
        currentItem = shown;
        if (currentItem != null) {
            currentItem.onResume();
        }
    }

    public IndexPagerItem getCurrentPagerItem() {
        return currentItem;
    }

    /** The views of every page that stay in place while the pages scroll. */
    public List<View> getScrollViews() {
        List<View> views = new ArrayList<View>();
        for (IndexPagerItem item : items.values()) {
            views.addAll(item.getViews());
        }
        return views;
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        if (toggleListener != null) {
            toggleListener.onVisibleChanged(isVisible);
        }
    }

    @Override
    public void onEnabledChanged(boolean isEnable) {
        if (toggleListener != null) {
            toggleListener.onEnabledChanged(isEnable);
        }
    }
}
