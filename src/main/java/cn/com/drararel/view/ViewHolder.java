/*
 * Inflates a layout once, stores the holder in the root's tag for reuse, and caches child lookups
 * so that later findView calls for an id skip the tree search.
 */
package cn.com.drararel.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

public class ViewHolder {
    //存放view
    private SparseArray<View> views;
    //整个view的跟布局
    private View rootView;

    private ViewHolder(Context context, int layoutId, int maxViewNum) {
        views = new SparseArray<View>(maxViewNum);
        this.rootView = LayoutInflater.from(context).inflate(layoutId, null);
        rootView.setTag(this);
    }

    public static ViewHolder getOrCreate(Context context, View layoutView, int layoutId) {
        return getOrCreate(context, layoutView, layoutId, 10);
    }

    public static ViewHolder getOrCreate(Context context, View layoutView, int layoutId, int maxViewNum) {
        // Any non-null tag is taken to be a holder, so a view tagged with another object makes
        // this cast throw.
        if (layoutView != null && layoutView.getTag() != null) {
            return (ViewHolder) layoutView.getTag();
        } else {
            return new ViewHolder(context, layoutId, maxViewNum);
        }
    }

    // 按id查找子view并缓存
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            // A missing id is cached as null, which the check above treats as a miss, so it is
            // searched again on every call.
            views.put(id, view);
        }
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

}
