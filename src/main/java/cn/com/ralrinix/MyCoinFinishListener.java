/*
 * Click listener that closes the given MyCoinActivity, whichever view was clicked.
 */
package cn.com.ralrinix;

import android.view.View;

class MyCoinFinishListener implements View.OnClickListener {
  final MyCoinActivity myCoinActivity;

  MyCoinFinishListener(MyCoinActivity myCoinActivity) {
    this.myCoinActivity = myCoinActivity;
  }

  @Override
  public void onClick(View v) {
    this.myCoinActivity.finish();
  }
}
