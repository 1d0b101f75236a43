/*
 * Handles the OkGo string response that decides whether ShiYeFragmentView2 shows its marquee. A
 * JSON "data" of "1" loads adverts and shows the marquee; any other value hides it while keeping
 * its space.
 */
package com.ixneren.android.iweekly;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

class ShiYeFragmentJsonCallback extends com.lzy.okgo.callback.StringCallback {
	final ShiYeFragmentView2 fragment;

	ShiYeFragmentJsonCallback(ShiYeFragmentView2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(com.lzy.okgo.model.Response<String> response) {
		super.onError(response);
	}

	@Override
	public void onSuccess(com.lzy.okgo.model.Response<String> response) {
		try {
			// An empty body, a missing "data" key and a parse error all leave visibility
			// unchanged; exceptions are only printed.
			if (!TextUtils.isEmpty(response.body().toString())) {
				JSONObject json = new JSONObject(response.body().toString());
				if (json.has("data")) {
					String needShow = json.optString("data");
					if ("1".equals(needShow)) {
						fragment.loadAdvFromServer();
						fragment.marqueeLayout.setVisibility(View.VISIBLE);
					} else {
						fragment.marqueeLayout.setVisibility(View.INVISIBLE);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
