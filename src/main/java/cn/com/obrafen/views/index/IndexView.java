package cn.com.obrafen.views.index;

import android.content.Context;

import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.widget.BaseView;

/**
 * The older index screen's main view, and the layout state its pages share: the height of its
 * top navigation bar and how far the bar is moved. ViewsMainActivity sets the heights once its bar is laid out; the column
 * lists, galleries and head views read them to place their content below the bar.
 */
public class IndexView extends BaseView {

    /** Height of the spacer that column lists put above their first row, in pixels. */
    public static int HEIGHT;
    /** Height of the top bar when fully shown. */
    public static int barHeight;
    /** Part of the top bar still shown while the list scrolls it away. */
    public static int currentBarHeight;
    /** Height of the navigation bar. */
    public static int navHeight;
    /** Current top of the navigation bar: navHeight when shown, 0 when scrolled away. */
    public static int navTop;
    /** Scroll offset that a column list restores when no position is given. */
    public static int defaultOffset;
    /** Page that a gallery shows when its column is selected. */
    public static final int PAGE_SELECTED = 0;

    /** The column whose page the index pager shows; its tab is the selected one of the top menu. */
    private TagInfoList.TagInfo selectedColumn;

    public IndexView(Context context) {
        super(context);
    }

    public void setTopMenuSelect(TagInfoList.TagInfo tagInfo) {
        selectedColumn = tagInfo;
    }

    /** Records the bar's height once it is laid out; the bar starts fully shown. */
    public static void setBarHeight(int height) {
        HEIGHT = height;
        barHeight = height;
        currentBarHeight = height;
        navHeight = height;
        navTop = height;
    }
}
