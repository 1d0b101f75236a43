/*
 * Click handler that opens PayListActivity from the detail item's context.
 */
package cn.com.obrafen.widget;

import android.content.Intent;
import android.view.View;

import com.ixneren.android.iweekly.ui.activity.PayListActivity;

class PayClickListener implements View.OnClickListener {
	final ArticleDetailItem detailItem;
	
	PayClickListener(ArticleDetailItem detailItem){
		this.detailItem = detailItem;
	}
	
	@Override
	public void onClick(View view) {
		// No FLAG_ACTIVITY_NEW_TASK is set, a flag the platform requires when starting an activity
		// from a non-Activity context.
		Intent intent = new Intent(detailItem.context,
                        PayListActivity.class);
                detailItem.context.startActivity(intent);

	}

}
