/*
 * Closes the menu dialog and opens SearchActivity, passing the activity's originColumns under the
 * "origin" extra.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class DialogSearchClickListener implements View.OnClickListener {
    final MoreMenuClickListener owner;
    final Dialog dialog;
    DialogSearchClickListener(MoreMenuClickListener m, Dialog d){
        owner=m;
        dialog=d;
    }
    @Override
    public void onClick(View view) {
        dialog.cancel();
        Intent lunchIntent = new Intent(owner.activity, SearchActivity.class);
        // The value is read at click time, so it reflects the activity's columns when the button
        // is pressed, not when the dialog was built.
        lunchIntent.putExtra("origin", owner.activity.originColumns);
        owner.activity.startActivity(lunchIntent);
    }
}
