/*
 * Passes the Chinese tag names returned by a tag color request to the column's adapter, along with
 * the column's tag name. Only a successful result is used, and a failure leaves the adapter's
 * extras unchanged.
 */
package cn.com.obrafen.views.index;

import java.util.Map;

import cn.com.obrafen.request.TagColorRequest;
import cn.com.drararel.callback.StatusListener;

class ShareResultCallback implements StatusListener {
    /*参数*/
    final TagColorRequest tagColorRequest;
    /*包裹类*/
    final ColumnListView columnListView;
    /** class constructor 构造方法*/
    ShareResultCallback(ColumnListView listView, TagColorRequest request) {
        columnListView = listView;
        tagColorRequest = request;
    }
    /**
     * 请求结果回调，成功时把栏目信息交给adapter
     * @param success 是否成功
     * @param fromCache 未使用
     */
    @Override
    public void onResult(boolean success, boolean fromCache) {
        if (success) {
            Map<String, String> map = tagColorRequest.getTagCnames();
            // The column's adapter must already exist when the result arrives, because it is used
            // without a null check.
            columnListView.adapter.setExtras(map, columnListView.tagName);
        }
    }
}
