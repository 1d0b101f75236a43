package com.ixneren.android.iweekly;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * "Done" of the first-run column chooser: hands the columns, with the subscriptions the user
 * toggled, back to MainActivity2 under "subscription" and closes the chooser.
 */
class CommitClickListener implements View.OnClickListener {
    final NewSubscriptionListActivity activity;

    CommitClickListener(NewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("subscription", activity.sortedColumns);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
