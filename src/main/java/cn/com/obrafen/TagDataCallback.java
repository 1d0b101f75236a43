/*
 * Handles the tag lookup for the article screen. A non-empty TagInfoList makes the activity load
 * the first tag's info with false as the second argument.
 */
package cn.com.obrafen;

import android.view.View;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

class TagDataCallback implements DataCallback {
    private final CommonArticleActivity activity;

    TagDataCallback(CommonArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry result) {
        // Any result other than a TagInfoList, including null, takes the error path.
        if (result instanceof TagInfoList) {
            TagInfoList list = (TagInfoList) result;
            // A null or empty tag list also ends in the error state: the progress view is hidden
            // and the error image shown, so no tag is loaded.
            if (ValueUtils.listNotEmpty(list.getList())) {
                activity.loadTagInfo(list.getList().get(0), false);
            } else {
                activity.progressWebView.setVisibility(View.GONE);
                activity.errorImage.setVisibility(View.VISIBLE);
            }
        } else {
            activity.progressWebView.setVisibility(View.GONE);
            activity.errorImage.setVisibility(View.VISIBLE);
        }
    }
}
