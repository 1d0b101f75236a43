/*
 * Closes the dialog and opens the charity screen from the owning activity. The intent carries a
 * "from" extra of "MainActivity2", which names the launching screen.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.obrafen.CharityActivity;

class CharityDialogClickListener implements View.OnClickListener {
  final MoreMenuClickListener owner;
  final Dialog dialog;

  CharityDialogClickListener(MoreMenuClickListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.cancel();
    Intent charityIntent = new Intent(owner.activity, CharityActivity.class);
    charityIntent.putExtra("from", "MainActivity2");
    owner.activity.startActivity(charityIntent);
  }
}
