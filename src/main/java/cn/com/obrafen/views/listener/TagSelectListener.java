/*
 * Reports a chosen tag together with its position in the list.
 */
package cn.com.obrafen.views.listener;

import cn.com.obrafen.model.TagInfoList;

/**
 * 标签点击后回调
 */
public interface TagSelectListener {
    public void onTagSelected(int position, TagInfoList.TagInfo t);
}
