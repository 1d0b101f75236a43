/*
 * Renders one tag-stream column entry from a TagInfo rather than an ArticleItem, reusing the
 * inherited title and second-view binding. bindTag first switches between the content and
 * subscribe layouts by adapter id and stops there for the subscribe layout. Otherwise it binds the
 * column name, the tag image and two dividers that depend on the entry's index within a list of
 * the given size. The separately held tab views are restyled by updateTagSelection from select and
 * unselect tags on each view.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.R;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 标签流item绑定器
 * 
 * 绑定的item是一个标签流的item，是一个tagInfo
 * 
 */
public class TagInfoBinder extends ArticleViewBase {
    /**
     * Views restyled when selection changes; null or empty makes updateTagSelection do nothing.
     */
    private List<View> tabViews;

    public TagInfoBinder(Context context, HashMap<String, View> views, List<View> tabView,
            List<View> secondviews) {
        // Tag items use no first views, so null goes to the base.
        super(context, views, null, secondviews);
        this.tabViews = tabView;
    }

    /**
     * 绑定titleview 的可见性
     * <p>
     * 1. content_frame 存放标签流文章列表
     * <p>
     * 2. add_subscribe 订阅布局
     * <p>
     * adapter_id == 3 时显示订阅布局
     * 
     * @param tagInfo
     */
    private void updateVisibility(TagInfoList.TagInfo tagInfo) {
        // content_frame
        if (ValueUtils.mapContains(views, "content_frame")) {
            // Adapter id 3 hides the article list and shows the subscribe layout, and any other id
            // does the reverse, so when both views exist exactly one is visible.
            views.get("content_frame").setVisibility(
                    tagInfo.getAdapter_id() == 3 ? View.GONE : View.VISIBLE);
        }

        // add_subscribe
        if (ValueUtils.mapContains(views, "add_subscribe")) {
            views.get("add_subscribe").setVisibility(
                    tagInfo.getAdapter_id() == 3 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * title = 标签名称
     * 
     * @param tagInfo
     */
    private void bindColumnTitle(TagInfoList.TagInfo tagInfo) {
        // A throwaway ArticleItem carries the column name so the inherited bindTitle can be
        // reused; no adapter callback exists here, hence null.
        ArticleItem item = new ArticleItem();
        item.setTitle(tagInfo.getColumnProperty().getCname());
        super.bindTitle(item, null);
    }

    /**
     * 绑定tag信息
     * 
     * @param info
     */
    public void bindTag(TagInfoList.TagInfo info, int index, int size) {
        if (info == null) {
            return;
        }

        // 更新view visibility
        updateVisibility(info);

        // 订阅布局时不再由这里进行渲染
        if (info.getAdapter_id() == 3) {
            return;
        }

        // 1. 绑定标题
        bindColumnTitle(info);

        // 2. 绑定标签图片
        loadTagImage(info);
        // Divider state follows the index: in a list of 5, index 0 hides the head divider and
        // index 4 shows the end divider; a one-entry list does both for its only item.
        hideHeadDivider(index);
        showHeadEndDivider(index, size);
        bindSecondViews();
    }



    /**
     * 绑定标签图片 “image”
     * 
     * @param info
     */
    private void loadTagImage(
            TagInfoList.TagInfo info) {
        if (!ValueUtils.mapContains(views, "image")) {
            return;
        }

        View image = views.get("image");

        if (!(image instanceof ImageView)) {
            return;
        }

        ImageView imageView = (ImageView) image;
        ViewImageHelper.setTagImage(context, info, imageView);
    }



    /**
     * 隐藏首部head divider "cat_head_divider"
     * <p/>
     * position=0 , 隐藏divider
     * 
     * @param position
     */
    private void hideHeadDivider(int position) {
        if (!ValueUtils.mapContains(views, "cat_head_divider")) {
            return;
        }

        View catHeadDivider = views.get("cat_head_divider");

        // Hidden at position 0; visible at every other position.
        catHeadDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示最后一个divider "cat_head_end_divider"
     * <p>
     * position = count -1 时 , 显示divider
     * 
     * @param position
     * @param count
     */
    private void showHeadEndDivider(int position, int count) {

        if (!ValueUtils.mapContains(views, "cat_head_end_divider")) {
            return;
        }

        View catHeadEndDivider = views.get("cat_head_end_divider");

        // Shown at the last position; hidden at every other position. A count of 0 matches no valid position.
        catHeadEndDivider.setVisibility(position == (count - 1) ? View.VISIBLE : View.GONE);

    }


    /**
     * 更新 tag 背景主题颜色状态 ImageView TextView
     * 
     * @param isSelectedTag
     */
    public void updateTagSelection(boolean isSelectedTag) {
        if (!ValueUtils.listNotEmpty(tabViews)) {
            return;
        }
        // Each view is styled from its own tags; a view lacking a tag keeps its current background
        // or color.
        for (View view : tabViews) {
            if (isSelectedTag) {
                if (view.getTag(R.id.select_bg) instanceof String) {
                    ViewImageHelper.setBackground(view,
                            view.getTag(R.id.select_bg).toString());
                }
                // Colors are applied only to TextViews and only when the tag starts with "#", so a
                // value like "red" is skipped instead of reaching Color.parseColor.
                if ((view instanceof TextView)
                        && view.getTag(R.id.select_color) instanceof String
                        && view.getTag(R.id.select_color).toString()
                                .startsWith("#")) {
                    ((TextView) view)
                            .setTextColor(Color.parseColor(view
                                    .getTag(R.id.select_color).toString()));
                }

            } else {
                if (view.getTag(R.id.unselect_bg) instanceof String) {
                    ViewImageHelper.setBackground(view,
                            view.getTag(R.id.unselect_bg).toString());
                }
                if ((view instanceof TextView)
                        && view.getTag(R.id.unselect_color) instanceof String
                        && view.getTag(R.id.unselect_color).toString()
                                .startsWith("#")) {
                    ((TextView) view)
                            .setTextColor(Color.parseColor(view
                                    .getTag(R.id.unselect_color).toString()));
                }
            }

        }
    }

}
