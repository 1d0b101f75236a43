/*
 * Callback for RecommendUserView's follow-all request: a ResultStatus with status 0 runs the
 * view's completion step, and any other result is ignored.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;

class FinishDataCallback implements DataCallback {
    final RecommendUserView view;

    FinishDataCallback(RecommendUserView userView) {
        this.view = userView;
    }

    @Override
    public void setData(Entry result) {
        if ((result instanceof ResultStatus) && ((ResultStatus) result).getStatus() == 0) {
            this.view.onCompleteClick();
        }
    }
}
