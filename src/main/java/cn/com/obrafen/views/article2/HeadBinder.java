/*
 * Binds the cover (head) area of an article list. At construction it adds up the left and right
 * padding of the "frame" view once. It fills the "head_dot" LinearLayout with one dot per article,
 * with the first dot active, and returns the cover pager if one is configured. It binds a single
 * cover article through the base class's bind methods. The two animate methods slide the
 * "head_anim" view across the screen width minus that padding; animateHeadProgress keeps the
 * previous offset in a field, so each call animates on from where the last one stopped.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.views.AppResources;
import cn.com.obrafen.views.index.head.IndexHeadCircularViewPager;
import cn.com.obrafen.views.video.AnimHelper;
import cn.com.drararel.SlateApplication;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 文章头部view起订页面数据绑定器
 * 
 */
public class HeadBinder extends ArticleViewBase {

    // 封面滑动动画控件的总padding
    private int paddingTotal;

    /**
     * End offset of the previous animateHeadProgress call, used as the start of the next
     * translation; it starts at 0 before any progress call.
     */
    private int lastOffset;

    /**
     * Latest target offset in pixels, computed from the pager position.
     */
    private int offset;

    public HeadBinder(Context context, HashMap<String, View> map, List<View> clickViews, List<View> leftRightViews) {
        super(context, map, clickViews, leftRightViews);
        initPadding();
    }

    /**
     * Leaves paddingTotal at 0 when the layout has no "frame" view, so the animations then span
     * the full screen width.
     */
    private void initPadding() {
        if (!views.containsKey("frame"))
            return;
        View frameView = views.get("frame");
        paddingTotal = frameView.getPaddingLeft();
        paddingTotal += frameView.getPaddingRight();
    }

    /**
     * 绑定封面小圆点
     * 
     */
    public void addDots(List<ArticleItem> articles, List<ImageView> dotImageViews) {
        if (!ValueUtils.mapContains(views, "head_dot"))
            return;
        View view = views.get("head_dot");
        if (!(view instanceof LinearLayout))
            return;
        LinearLayout group = (LinearLayout) view;
        group.removeAllViews();
        // A dot_size tag on the container overrides the dimension resource, but only when the tag
        // is an Integer.
        int dotSize;
        if (group.getTag(AppResources.IdRes.dot_size) instanceof Integer)
            dotSize = (Integer) group.getTag(AppResources.IdRes.dot_size);
        else
            dotSize = context.getResources().getDimensionPixelOffset(AppResources.DimenRes.atlas_dot_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        // All dots share this one LayoutParams instance, with a 5-pixel left margin before each
        // dot.
        params.leftMargin = 5;
        // Dots are appended to dotImageViews in article order, so entry i matches article i; the
        // container is cleared above, but the list passed in is not.
        for (int i = 0; i < articles.size(); i++) {
            ImageView imageView = new ImageView(context);
            if (i == 0)
                imageView.setImageResource(AppResources.DrawableRes.dot_active);
            else
                imageView.setImageResource(AppResources.DrawableRes.dot);
            group.addView(imageView, params);
            dotImageViews.add(imageView);
        }
    }

    /**
     * 返回封面滑动控件
     * 
     */
    public IndexHeadCircularViewPager getHeadViewPager() {
        if (!ValueUtils.mapContains(views, "head_view_pager"))
            return null;
        View view = views.get("head_view_pager");
        if (view instanceof IndexHeadCircularViewPager)
            return (IndexHeadCircularViewPager) view;
        return null;
    }

    /**
     * 绑定封面数据
     * 
     */
    public void bindHeadItem(ArticleItem item) {
        // Binds every cover field of the one article, then the shared views, and finally the click
        // handler that opens it with OpenType.Default.
        bindImage(item, null);
        bindSubTitle(item, 0, null);
        bindTitle(item);
        bindDate(item, 0, null);
        bindTitleBar(item, 0, null);
        bindVideoImage(item);
        bindFav(item);
        bindTag(item, 0, null);
        bindOutline(item, 0, null);
        bindDesc(item, 0, null);
        bindCommonViews();
        bindClick(item, CommonArticleActivity.OpenType.Default);
    }

    /**
     * 封面连续滑动设置padding
     * 
     */
    public void animateHead(List<ArticleItem> list) {
        if (!ValueUtils.mapContains(views, "head_anim"))
            return;
        View head_anim = views.get("head_anim");
        // 重置初始位置
        if (list.size() == 1) {
            AnimHelper.translate(head_anim, 0, SlateApplication.screenWidth - paddingTotal);
        }
    }

    /**
     * 封面连续滑动设置padding
     * 
     * 
     */
    public void animateHeadProgress(List<ArticleItem> list, int position) {
        if (!ValueUtils.mapContains(views, "head_anim"))
            return;
        View head_anim = views.get("head_anim");
        if (!ValueUtils.listNotEmpty(list))
            return;
        // All operands are ints, so the division truncates before Math.round. Example: width 1080
        // and padding 40 give a track of 1040; with 4 articles and position 1, 1040*2/4 = 520;
        // with 3 articles and position 0, 1040/3 = 346.
        offset = Math.round((SlateApplication.screenWidth - paddingTotal) * (position + 1) / list.size());
        AnimHelper.translate(head_anim, lastOffset, offset);
        // Remembered so that the next position change animates on from this point instead of from
        // 0.
        lastOffset = offset;
    }
}
