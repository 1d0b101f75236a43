/*
 * Shows a tag's column name and image by placing the name as the title of a fresh ArticleItem, so
 * the inherited bindTitle can be reused, then loading the tag image and refreshing the text views.
 */
package cn.com.obrafen.views.article2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.drararel.util.ValueUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Renders the detail views of a tag.
 */
public class TagViewHandler extends ArticleViewBase {

    public TagViewHandler(Context mContext,
                          HashMap<String, View> views, List<View> needChangeTxtViews,
                          List<View> voiceViews) {
        super(mContext, views, needChangeTxtViews, voiceViews);
    }

    /**
     * Nothing is drawn unless the "image" key holds an ImageView.
     */
    private void loadTagImage(TagInfoList.TagInfo tagInfo) {
        if (!ValueUtils.mapContains(views, "image")) {
            return;
        }
        View imageView = views.get("image");
        if (!(imageView instanceof ImageView)) {
            return;
        }
        ImageView image = (ImageView) imageView;
        ViewImageHelper.setTagImage(context, tagInfo, image);
    }

    public void bindTagInfo(TagInfoList.TagInfo tagInfo) {
        if (tagInfo == null) {
            return;
        }
        // The temporary article carries only the title; its other fields keep their defaults.
        ArticleItem article = new ArticleItem();
        article
                .setTitle(tagInfo.getTagLevel() == 1 ? tagInfo.getColumnProperty().getCname() : tagInfo.getColumnProperty().getCname());
        bindTitle(article, null);
        loadTagImage(tagInfo);
        refreshTextViews();
    }
}
