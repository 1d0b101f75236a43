/*
 * Shows one page per child tag of a TagInfoList, each page a ChildCatItem built by the inner
 * adapter. setData stores the tags before installing the adapter, since getCount and
 * instantiateItem read articleTags, which is null until then. The adapter records each live item
 * in childItems and removes it on destroy. It also copies the primary page's head view and child
 * size into inherited fields. notifyScroll fans a scroll out to the recorded items, and
 * onPageChanged reports the selected tag to tagSelectListener.
 */
package cn.com.obrafen.views.solo;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obrafen.model.TagInfoList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巢状目录的pager的view
 */
public class ChildCatPagerView extends BaseChildCatView {
    /**
     * Pager with one page per tag; every page currently instantiated is kept in childItems, keyed by its
     * position.
     */
    private Context context;
    private List<TagInfoList.TagInfo> articleTags;
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ChildCatItem> childItems = new HashMap<Integer, ChildCatItem>();

    public ChildCatPagerView(Context context) {
        super(context);
        this.context = context;
        childItems.clear();
        setLayoutType(1);
    }

    @Override
    public void setData(TagInfoList tag) {
        super.setData(tag);
        this.articleTags = tag.getList();
        pager.setValue(articleTags.size());
        ChildCatPagerAdapter adapter = new ChildCatPagerAdapter();
        pager.setAdapter(adapter);
    }

    @Override
    public void notifyScroll(int left, TagInfoList.TagInfo info) {
        super.notifyScroll(left, info);
        // A scroll is forwarded to every item still instantiated, not only to the visible page.
        if (!childItems.isEmpty()) {
            for (int key : childItems.keySet()) {
                childItems.get(key).notifyScroll(left, info);
            }
        }
    }

    @Override
    public void onPageChanged(int currentPageIndex) {
        super.onPageChanged(currentPageIndex);
        // Guards against an index past the end of the tag list and against a call before setData;
        // e.g. with 3 tags, index 3 reports nothing.
        if (null != articleTags && articleTags.size() > currentPageIndex) {
            TagInfoList.TagInfo info = articleTags.get(currentPageIndex);
            if (tagSelectListener != null) {
                tagSelectListener.onTagSelected(currentPageIndex, info);
            }
        }
    }

    private class ChildCatPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Removes the map entry only when it still maps this position to the destroyed view,
            // so an item already re-created for the same position is not dropped.
            if (childItems.get(position) == object) {
                childItems.remove(position);
            }
        }

        @Override
        public int getCount() {
            return articleTags.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TagInfoList.TagInfo childTag = articleTags.get(position);
            // Each page receives the inherited offset and this view as its owner.
            ChildCatItem child = new ChildCatItem(context, null, childTag, offset, ChildCatPagerView.this);
            container.addView(child);
            childItems.put(position, child);    // 添加到map集合里
            return child;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            View view = (View) object;
            if (view instanceof ChildCatItem) {
                ChildCatItem item = ((ChildCatItem) view);
                // headView and childSize describe the page the pager currently treats as primary,
                // refreshed each time it reports one.
                headView = item.getHeadView();
                childSize = item.getChildSize();
            }
        }
    }
}
