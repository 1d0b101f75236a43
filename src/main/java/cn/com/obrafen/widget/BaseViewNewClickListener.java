/*
 * Click handler for a BaseViewNew that calls onRetry only while its errorView is VISIBLE, so
 * clicks in any other state do nothing.
 */
package cn.com.obrafen.widget;

import android.view.View;

class BaseViewNewClickListener implements View.OnClickListener {
	final BaseViewNew baseView;

	BaseViewNewClickListener(BaseViewNew baseView) {
		this.baseView = baseView;
	}

	@Override
	public void onClick(View view) {
		if (baseView.errorView.getVisibility() == View.VISIBLE) {
			baseView.onRetry();
		}
	}
}
