package cn.com.obrafen.views.column.book;

import cn.com.drararel.util.ToastUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

/** The booked columns were sent: edit mode's checks are cleared; a failure is told. */
class SubmitCallback implements DataCallback {
    private final BookActivity activity;

    SubmitCallback(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.showLoading(false);
        activity.clearCheckStates();
        activity.bookedAdapter.notifyDataSetChanged();
        if (entry == null) {
            ToastUtils.showToast(activity, "订阅提交失败");
        }
    }
}
