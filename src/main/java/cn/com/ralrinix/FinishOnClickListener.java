/*
 * Click listener that closes the given MessageActivity, whichever view was clicked.
 */
package cn.com.ralrinix;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
  final MessageActivity messageActivity;

  FinishOnClickListener(MessageActivity messageActivity) {
    this.messageActivity = messageActivity;
  }

  @Override
  public void onClick(View v) {
    this.messageActivity.finish();
  }
}
