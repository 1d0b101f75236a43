/*
 * Click handler for a BaseView that calls onRetry only while its contentView is VISIBLE; clicks
 * are ignored otherwise.
 */
package cn.com.obrafen.widget;

import android.view.View;

class BaseViewClickListener implements View.OnClickListener {
	final BaseView baseView;
	
	BaseViewClickListener(BaseView baseView){
		this.baseView = baseView;
	}
	
	@Override
	public void onClick(View view) {
		if (baseView.contentView.getVisibility() == View.VISIBLE) {
			baseView.onRetry();
		}
	}
}
