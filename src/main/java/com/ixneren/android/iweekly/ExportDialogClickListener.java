/*
 * Closes the dialog, then calls the activity's loadData, clears its cache, files and databases,
 * and deletes the iweekly folder under external storage.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

class ExportDialogClickListener implements View.OnClickListener {
  final MoreMenuClickListener owner;
  final Dialog dialog;

  ExportDialogClickListener(MoreMenuClickListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.cancel();

    // Any exception is printed and swallowed, so a failure part-way skips the later steps without
    // telling the user.
    try {
      owner.activity.loadData();
      owner.activity.clearCache();
      owner.activity.clearFiles();
      owner.activity.clearDatabases();

      //清除磁盘缓存
      String sdPath = Environment.getExternalStorageDirectory().getPath() + "/iweekly";
      MainActivity2.deletePath(sdPath);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
