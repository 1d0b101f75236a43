/*
 * Click listener bound to a MyCoinUseNoticeActivity; any click on its view finishes that activity.
 */
package cn.com.ralrinix;

import android.view.View;

class MyCoinUseNoticeFinishListener implements View.OnClickListener {
  final MyCoinUseNoticeActivity myCoinUseNoticeActivity;

  MyCoinUseNoticeFinishListener(MyCoinUseNoticeActivity myCoinUseNoticeActivity) {
    this.myCoinUseNoticeActivity = myCoinUseNoticeActivity;
  }

  @Override
  public void onClick(View v) {
    this.myCoinUseNoticeActivity.finish();
  }
}
