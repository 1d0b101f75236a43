/*
 * Drives the header's top navigation bar: title or logo swap, accessors for the column and fav
 * views, divider alpha, top menu insertion and collapsing as the content scrolls. adjustTopOffset
 * shrinks the bar background and updates columnShown, and toggleColumnMask compares that flag with
 * maskShown to play the column mask's in or out animation once per change. The clamped bar height
 * is written to the static IndexView.currentBarHeight, which is shared outside this class. Clicks
 * are handled only when the context is a ViewsMainActivity.
 */
package cn.com.obrafen.views.article2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.ViewsMainActivity;
import cn.com.obrafen.views.column.book.TopMenuHorizontalScrollView;
import cn.com.obrafen.views.index.IndexView;
import cn.com.drararel.SlateApplication;

import java.util.HashMap;
import java.util.List;

/**
 * Handles the top navigation element of the header, see
 * #getNavBarView().
 */
public class TopBarHandler extends ArticleViewBase {
    /**
     * True while the nav background has a height above zero; starts true.
     */
    private boolean columnShown = true;
    private View navBarView;
    private View navBgView;
    /**
     * Records whether the mask was last animated in; flipping it in each branch stops repeat calls
     * in the same state from replaying an animation.
     */
    private boolean maskShown = true;

    public TopBarHandler(Context mContext, HashMap<String, View> views,
                         List<View> needChangeTxtViews, List<View> voiceViews) {
        super(mContext, views, needChangeTxtViews, voiceViews);
    }

    /**
     * A stored view comes first, then the "nav_bg" key; null makes adjustTopOffset do nothing.
     */
    private View getNavBg() {
        if (navBgView != null)
            return navBgView;
        if (views.containsKey("nav_bg")) {
            return views.get("nav_bg");
        }
        return null;
    }

    /**
     * Trace from the start (both flags true): the first call plays up_out and clears maskShown;
     * after a collapse (columnShown false) the next call plays up_in and sets it again.
     */
    private void toggleColumnMask() {
        if (!views.containsKey("column_mask"))
            return;
        View mask = views.get("column_mask");
        if (!columnShown && !maskShown) {
            maskShown = true;
            // The mask may be hidden before its first in-animation, so it is made visible; the
            // out-animation leaves visibility as it is.
            if (mask.getVisibility() != View.VISIBLE) {
                mask.setVisibility(View.VISIBLE);
            }
            mask.startAnimation(AnimationUtils.loadAnimation(context,
                    AppResources.AnimRes.up_in));
        } else if (columnShown && maskShown) {
            maskShown = false;
            mask.startAnimation(AnimationUtils.loadAnimation(context,
                    AppResources.AnimRes.up_out));
        }
    }

    /**
     * Sets the title text; for "Good News" the logo is shown instead.
     */
    public void setTitle(String title) {
        if (!views.containsKey("title"))
            return;
        View v = views.get("title");
        if (!(v instanceof TextView))
            return;
        TextView tv = (TextView) v;
        tv.setText(title);
        // The text is set even when no ImageView logo exists; only then is the swap between text
        // and logo skipped.
        if (!views.containsKey("nav_logo"))
            return;
        View logo = views.get("nav_logo");
        if (!(logo instanceof ImageView))
            return;
        ImageView image = (ImageView) logo;
        if (title.equals("好消息") || title.equals("Good News")) {
            tv.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
        }
    }

    /**
     * @return The column view of the top navigation bar.
     */
    public View getColumnView() {
        // A missing key yields a new, detached View instead of null, so callers can use the result
        // without a null check.
        return views.containsKey("column") ?
                views.get("column") : new View(context);
    }

    /**
     * @return The fav or user view of the top navigation bar.
     */
    public View getFavOrUserView() {
        return views.containsKey("fav_or_user") ? views
                .get("fav_or_user") : new View(context);
    }

    public View getNavBarView() {
        if (navBarView != null)
            return navBarView;
        if (views.containsKey("nav_bar")) {
            return views.get("nav_bar");
        }
        return null;
    }

    public boolean isColumnShown() {
        return columnShown;
    }

    /**
     * Updates the column mask and sets the click listeners without an article.
     */
    public void resetHeader() {
        // Applies the mask state that the current flags call for, then sets the listeners with no
        // article and no open type.
        toggleColumnMask();
        setClickListeners((ArticleItem)null, (CommonArticleActivity.OpenType)null);
    }

    /**
     * View.setAlpha requires API 11, so the lint check is suppressed.
     */
    @SuppressLint("NewApi")
    public void setDividerAlpha(int alpha) {
        if (!views.containsKey("divider"))
            return;
        views.get("divider").setAlpha(alpha);
    }

    /**
     * Pushes the nav bar by the given offset (zero or negative) and resizes
     * its background; the column mask is toggled when the background
     * collapses to zero height or grows again.
     */
    public void adjustTopOffset(int offset) {
        // Positive offsets and other nav bar modes leave the bar as it is.
        if (offset <= 0 && SlateApplication.appConfig.getNavBarMode() == 1) {
            View navBar = getNavBarView();
            View navBg = getNavBg();
            if (navBar != null && navBg != null) {
                navBar.setPadding(0, offset, 0, 0);
                // Trace with barHeight 120: offset -50 gives height 70 and the column stays shown;
                // offset -150 gives -30, clamped to 0, which clears columnShown and plays the
                // mask's in-animation.
                IndexView.currentBarHeight = IndexView.barHeight + offset;
                IndexView.currentBarHeight = IndexView.currentBarHeight < 0 ? 0 : IndexView.currentBarHeight;
                int scrollHeight = IndexView.currentBarHeight;
                navBg.getLayoutParams().height = scrollHeight;
                if (columnShown && scrollHeight == 0) {
                    columnShown = false;
                    toggleColumnMask();
                } else if (IndexView.currentBarHeight > 0) {
                    columnShown = true;
                    toggleColumnMask();
                }
            }
        }
    }

    @Override
    protected void onViewClick(View clickedView,
                                 ArticleItem article, CommonArticleActivity.OpenType openType) {
        // Views without a String click tag are ignored.
        if (!(clickedView.getTag(AppResources.IdRes.click) instanceof String))
            return;
        if (!(context instanceof ViewsMainActivity)) {
            return;
        }
        String click = clickedView.getTag(AppResources.IdRes.click).toString();
        // No click in the top bar triggers an action.
        if (click.equals("column") || click.equals("column_mask")) {
        } else if (click.equals("fav_or_user")) {
        } else if (click.equals("issue_list")) {
        }
    }

    /**
     * Replaces whatever the "top_menu" LinearLayout holds with the given view; addView throws if
     * that view already has a parent.
     */
    public void setTopMenu(TopMenuHorizontalScrollView topMenu) {
        if (!views.containsKey("top_menu"))
            return;
        View v = views.get("top_menu");
        if (!(v instanceof LinearLayout))
            return;
        LinearLayout group = (LinearLayout) v;
        group.removeAllViews();
        group.addView(topMenu);
    }
}
