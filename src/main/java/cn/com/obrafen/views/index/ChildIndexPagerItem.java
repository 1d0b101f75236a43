/*
 * Variant of IndexPagerItem for child columns that takes its children and its header decision from
 * tag data rather than subscriptions. Its title is the raw tag name, and its children come from
 * the child map in AppValue.uriTagInfoList. Its loadColumn skips the base class's web-column
 * handling and does not set the OpenColumn_ cache flag.
 */
package cn.com.obrafen.views.index;

import android.content.Context;
import android.text.TextUtils;

import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.views.adapter.IndexViewPagerAdapter;
import cn.com.obrafen.views.listener.ToggleListener;
import cn.com.drararel.util.ValueUtils;

import java.util.List;
import java.util.Map;

public class ChildIndexPagerItem extends IndexPagerItem {
    public ChildIndexPagerItem(Context context, TagInfo tag, IndexViewPagerAdapter adapter) {
        super(context, tag, adapter);
    }

    @Override
    protected boolean needsSolo() {
        // A tag whose parent is non-empty and does not start with "app" always gets the header;
        // for an empty parent or an "app..." parent, haveChildren must be 1.
        if (!TextUtils.isEmpty(tagInfo.getParent())
                && !tagInfo.getParent().startsWith("app")) {
            return true;
        } else {
            return tagInfo.getHaveChildren() == 1 ? true : false;
        }
    }

    @Override
    protected String getTitle() {
        return tagInfo.getTagName();
    }

    @Override
    protected void loadChildren() {
        // A fresh list is built on every call, so repeated calls never pile up children; with no
        // map entry it stays empty and nothing is loaded.
        tagList = new TagInfoList();
        Map<String, List<TagInfo>> map = AppValue.uriTagInfoList.getChildMap();
        if (ValueUtils.mapContains(map, tagInfo.getTagName())) {
            for (TagInfo children : map.get(tagInfo.getTagName())) {
                tagList.getList().add(children);
            }
        }
        if (ValueUtils.listNotEmpty(tagList.getList()))
            loadTag(tagList.getList().get(0));
    }

    @Override
    public void loadColumn(String keyword, final boolean showLoading,
            final boolean showError, final ToggleListener adapter,
            TagArticleList articles) {
        if (tagInfo == null) {
            return;
        }
        if (loaded) { // 已经加载过
            return;
        }
        // Here children are chosen by haveChildren == 1 rather than showChildren(), and only the
        // first child is loaded.
        if (tagInfo.getHaveChildren() == 1) {
            loadChildren();
        } else {
            loadTagWithCallback(tagInfo, keyword, showLoading,
                    showError, adapter, articles);
        }
    }
}
