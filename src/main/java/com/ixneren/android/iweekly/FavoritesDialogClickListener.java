/*
 * Closes the dialog and starts the favorites screen from the owning activity, with no extras.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.obrafen.views.FavoritesActivity;

class FavoritesDialogClickListener implements View.OnClickListener {
  final MoreMenuClickListener owner;
  final Dialog dialog;

  FavoritesDialogClickListener(MoreMenuClickListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // The dialog is already cancelled here, so it stays closed even if startActivity throws.
    dialog.cancel();
    owner.activity.startActivity(new Intent(owner.activity, FavoritesActivity.class));
  }
}
