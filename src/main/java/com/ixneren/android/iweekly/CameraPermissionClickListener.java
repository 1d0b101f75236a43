/*
 * Handles a dialog button that leads to CaptureActivity. The dialog is cancelled in both cases.
 * CaptureActivity is then started if camera permission is already granted; otherwise the
 * permission is requested with request code 101.
 */
package com.ixneren.android.iweekly;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import cn.com.obrafen.zxing.activity.CaptureActivity;

class CameraPermissionClickListener implements View.OnClickListener {
    final MoreMenuClickListener owner;
    final Dialog dialog;
    CameraPermissionClickListener(MoreMenuClickListener moreMenuClickListener, Dialog dialog){
        owner=moreMenuClickListener;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        int permissionCheck = owner.activity.checkSelfPermission(Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            dialog.cancel();
            Intent it = new Intent(owner.activity,
                    CaptureActivity.class);
            owner.activity.startActivity(it);
        } else {
            dialog.cancel();
            // Nothing is launched after the request, so reaching CaptureActivity needs another
            // click or separate handling of request code 101.
            owner.activity.requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA}, 101);
        }
    }
}
