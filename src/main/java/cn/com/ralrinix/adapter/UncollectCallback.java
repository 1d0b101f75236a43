/*
 * Receives the result of an unlike request from the comment list. It hides the progress shown by
 * CommentAdapter.uncollectComment, marks the comment unliked on success, and toasts the outcome.
 */
package cn.com.ralrinix.adapter;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.R;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * 取消点赞返回
 */
class UncollectCallback implements DataCallback {
  final CommentAdapter adapter;
  final CardItem comment;
  
  UncollectCallback(CommentAdapter adapter, CardItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void setData(Entry data) {
    ToastUtils.showProgress(adapter.context, false);
    // An answer that is not a ResultStatus gets no toast and leaves the state as it is, but still
    // causes a redraw.
    if (data instanceof ResultStatus) {
      ResultStatus status = (ResultStatus) data;
      if (status.getStatus() == 0) { // 取消点赞成功
        comment.setFavState(0);
        ToastUtils.showToast(adapter.context, R.string.uncollect_success);
      } else {
        ToastUtils.showToast(adapter.context, R.string.uncollect_failed);
      }
    }
    // Redrawn for any answer: a failure puts back the icon that the tap swapped in advance.
    adapter.notifyDataSetChanged();
  }
}
