/*
 * Takes the tag info list result for a column and loads the first tag info in it. If the list is
 * empty or the data has the wrong type, the column is hidden. Only the first entry of the list is
 * ever used.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

class TagInfoDataCallback implements FetchEntryListener {
    /*包裹类*/
    final ColumnListView columnListView;
    /** class constructor 构造方法*/
    TagInfoDataCallback(ColumnListView listView) {
        columnListView = listView;
    }
    /**
     * 返回数据
     * @param data 返回的数据实体类
     */
    @Override
    public void setData(Entry data) {
        if (data instanceof TagInfoList) {
            TagInfoList tagInfoList = (TagInfoList) data;
            if (ValueUtils.listNotEmpty(tagInfoList.getList())) {
                // Any entries after the first are ignored.
                columnListView.loadTagInfo(tagInfoList.getList().get(0));
            } else {
                columnListView.onVisibleChanged(false);
            }
        } else {
            columnListView.onVisibleChanged(false);
        }
    }

}
