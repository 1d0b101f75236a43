/*
 * Horizontal pager of column tabs. loadTags copies the app's column list, dropping the first when
 * the config hides it, and setCatList passes that list to the base pager, whose createAdapter
 * builds an IndexViewPagerAdapter. Each index change runs setTitle, which tells the hosting
 * CommonMainActivity and its IndexView which tag is shown. selectTag jumps to a tag by name or
 * asks TagInfoLoader for it. The pager gives up touch interception while the finger is on one of
 * the adapter's scroll views, or, for a VerticalViewPager, while the move is mostly vertical.
 */
package cn.com.obrafen.views.index;

import android.content.Context;
import android.graphics.Rect;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.obrafen.CommonMainActivity;
import cn.com.obrafen.adapter.MyPagerAdapter;
import cn.com.obrafen.listener.PageChangeListener;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.util.TagInfoLoader;
import cn.com.obrafen.views.ViewsApplication;
import cn.com.obrafen.views.adapter.IndexViewPagerAdapter;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.views.widget.VerticalViewPager;
import cn.com.obrafen.widget.CircularViewPager;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * tab切换viewpager
 */
public class IndexViewPager extends CircularViewPager<TagInfoList.TagInfo> implements
        PageChangeListener {
    private View placeholderView;

    private IndexViewPagerAdapter adapter;

    public IndexViewPager(Context context) {
        this(context, null);
    }

    List<TagInfoList.TagInfo> tagList = new ArrayList<TagInfoList.TagInfo>();

    /**
     * 刷新分类tag
     */
    final void loadTags() {
        // Rebuilt from scratch on each call so repeated refreshes don't pile up entries; with
        // hideFirstColumn at 1, the first column is removed only when one exists.
        tagList.clear();
        tagList.addAll(AppValue.bookColumnList.getList());
        if (SlateApplication.config.getHideFirstColumn() == 1) {
            if (tagList.size() > 0)
                tagList.remove(0);
        }

    }

    /**
     * 标题切换
     * 
     * @param index
     */
    private void setTitle(int index) {
        // Indexes past the end are ignored. The context must be a CommonMainActivity, or the casts
        // below throw.
        if (ValueUtils.listNotEmpty(tagList) && tagList.size() > index) {
            TagInfoList.TagInfo tagInfo = tagList.get(index);
            ((CommonMainActivity) context).notifyListeners(tagInfo.getTagName());
            ViewImageHelper.handleTagSelected(context, tagInfo);
            if (((CommonMainActivity) context).getBaseView() != null
                    && ((CommonMainActivity) context).getBaseView() instanceof IndexView) {
                ((IndexView) ((CommonMainActivity) context).getBaseView())
                        .setTopMenuSelect(tagInfo);
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (adapter != null && adapter.getScrollViews() != null) // 如果有集合视图
        {
            // Returning false leaves the gesture to the child under the finger instead of letting
            // this pager start a page swipe.
            if (shouldInterceptTouch(ev)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCatList() {
        // Order matters: tags are loaded, handed to the pager, and then the title is synced to
        // whatever item the pager now shows.
        loadTags();
        setDataForPager(tagList);
        setTitle(getCurrentItem());
    }

    Context context;

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        placeholderView = placeholderView;
        initPager();
    }

    private void initPager() {
        // Keeps one page on each side of the current one alive.
        setOffscreenPageLimit(1);
        setListener(this);
        try {
            Class<?> viewpager = ViewPager.class;
            // Reflection raises ViewPager's private touch slop to 20 px, so a drag must travel
            // further before paging starts; if the field can't be reached, the stack trace is
            // printed and the default slop stays.
            Field scroller = viewpager.getDeclaredField("mTouchSlop");
            scroller.setAccessible(true);
            scroller.setInt(this, 20);
            scroller.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到指定tag，如果没有则请求后跳转
     * 
     * @param tag
     * @param is 是否去请求新的tag
     */
    public void selectTag(String tag, boolean is) {
        if (!ValueUtils.listNotEmpty(tagList)) {
            return;
        }
        // The first tag whose name equals tag wins, and TextUtils.equals also matches two nulls.
        // E.g. with tags A, B, C, "B" gives 1; an unknown name with is false falls back to 0; with
        // is true a load is started instead and the pager doesn't move.
        int current = -1;
        for (int i = 0; i < tagList.size(); i++) {
            if (TextUtils.equals((tagList.get(i)).getTagName(), tag)) {
                current = i;
                break;
            }
        }
        // 如果未找到
        if (current == -1 && is) {
            new TagInfoLoader(context, new PagerInfoCallback(this)).loadTag(tag);
        } else {
            current = current == -1 ? 0 : current;
            setCurrentItem(current, false);
            setTitle(current);
        }
    }

    @Override
    public void onPageSelected(int index) {
        // Selecting a page fires the shared page callback only when this config flag is 1.
        if (SlateApplication.config.getRefreshOnPageSelected() == 1) {
            ViewsApplication.pageCallback.onAction();
        }
    }

    // 判定是否存在视图
    private boolean shouldInterceptTouch(MotionEvent event) {
        // The first VerticalViewPager in the list decides alone, by swipe direction, and ends the
        // scan; any other view blocks interception when the raw touch point falls inside its
        // on-screen rectangle.
        for (View v : adapter.getScrollViews()) {
            if (v instanceof VerticalViewPager) {
                return isVerticalSwipe(event);
            }
            // 是否在图片轮播区域
            Rect rect = new Rect();// 图片轮播的区域
            v.getGlobalVisibleRect(rect);
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MyPagerAdapter<TagInfoList.TagInfo> createAdapter(Context context,
            List<TagInfoList.TagInfo> items) {
        // The context argument is ignored in favour of the stored one. The adapter is kept for
        // touch checks and for isAutoScroll, which dereferences it without a null check.
        adapter = new IndexViewPagerAdapter(this.context, items);
        return adapter;
    }

    public boolean isAutoScroll() {
        IndexPagerItem item = adapter.getCurrentPagerItem();
        if (item == null) {
            return false;
        }
        return item.hasWebContent();
    }

    @Override
    public void onIndexChanged(int index) {
        setTitle(index);

    }

    /**
     * Last touch position, carried from a down event through the following moves.
     */
    private float lastX, lastY;

    private double angle;

    /**
     * 判断当前滑动是上下滑动还是左右滑动
     * 
     * @param event
     * @return true 上下滑动 false 左右滑动
     */
    private boolean isVerticalSwipe(MotionEvent event) {
        float y = event.getRawY();
        float x = event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float gapY = lastY - y;
                float gapX = lastX - x;
                // Angle of the step from horizontal, in degrees. E.g. 10 px across and 10 px up
                // gives 45, vertical; 20 across and 5 up gives about 14, horizontal. A purely
                // vertical step divides by zero to infinity, giving 90; no movement at all gives
                // NaN, which fails the test.
                angle = Math.atan(Math.abs(gapY) / Math.abs(gapX)) / Math.PI * 180;
                lastX = x;
                lastY = y;
                if (angle > 30) {
                    return true;
                } else {
                    return false;
                }
        }
        // Down and every other action report a horizontal swipe.
        return false;

    }

}
