/*
 * Click listener that ignores every click; it stores the owning menu listener but never reads it.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
  final MoreMenuClickListener owner;

  NoOpClickListener(MoreMenuClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
  }
}
