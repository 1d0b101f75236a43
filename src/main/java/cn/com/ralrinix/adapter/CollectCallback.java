/*
 * Receives the result of a like request made from the comment list. It hides the progress shown by
 * CommentAdapter.collectComment, marks the comment liked on success, and toasts the outcome.
 */
package cn.com.ralrinix.adapter;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.R;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardListData.CardItem;

/**
 * 点赞返回
 */
class CollectCallback implements DataCallback {
  final CommentAdapter adapter;
  final CardItem comment;

  CollectCallback(CommentAdapter adapter, CardItem comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  @Override
  public void setData(Entry data) {
    ToastUtils.showProgress(adapter.context, false);
    if (data instanceof ResultStatus) {
      ResultStatus status = (ResultStatus) data;
      // Status 0 is success; any other status leaves the fav state unchanged and shows the failure
      // toast.
      if (status.getStatus() == 0) {
        comment.setFavState(1);
        ToastUtils.showToast(adapter.context, R.string.collect_success);
      } else {
        ToastUtils.showToast(adapter.context, R.string.collect_failed);
      }
    }
    // Redrawn for any answer: a failure puts back the icon that the tap swapped in advance.
    adapter.notifyDataSetChanged();
  }
}
