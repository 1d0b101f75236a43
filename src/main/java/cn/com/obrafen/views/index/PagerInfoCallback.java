/*
 * When a tag arrives, reloads the pager's tags, puts the new tag first in pager.tagList, rebuilds
 * the pager from that list and updates ViewImageHelper; a null tag changes nothing.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.obrafen.util.TagInfoLoader;
import cn.com.obrafen.views.video.ViewImageHelper;

class PagerInfoCallback implements TagInfoLoader.TagInfoCallback {
    final IndexViewPager pager;

    PagerInfoCallback(IndexViewPager indexViewPager ) {
        pager = indexViewPager;
    }

    @Override
    public void onTagInfoLoaded(TagInfo tagInfo) {
        if (tagInfo != null) {
            pager.loadTags();
            pager.tagList.add(0, tagInfo);
            pager.setDataForPager(pager.tagList);
            ViewImageHelper.update(pager.context, tagInfo);
        }
    }
}
