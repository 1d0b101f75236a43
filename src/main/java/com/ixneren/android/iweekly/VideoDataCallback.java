/*
 * OkGo string callback that shows or hides the VideoFragmentView's marquee from a JSON reply. When
 * "data" reads as "1", marqueeContainer becomes visible and refreshData is called; any other value
 * hides it.
 */
package com.ixneren.android.iweekly;

import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

class VideoDataCallback extends StringCallback {
    final VideoFragmentView view;

    VideoDataCallback(VideoFragmentView view) {
        this.view = view;
    }

    public void onError(Response<String> response) {
        super.onError(response);
    }

    public void onSuccess(Response<String> response) {
        try {
            if (!TextUtils.isEmpty((CharSequence) response.body().toString())) {
                // Parse and view errors are caught and printed. A reply without "data" changes
                // nothing.
                JSONObject jsonObject = new JSONObject(response.body().toString());
                if (jsonObject.has("data")) {
                    if ("1".equals(jsonObject.optString("data"))) {
                        view.marqueeContainer.setVisibility(View.VISIBLE);
                        view.refreshData();
                    } else {
                        // Unlike the visible branch, hiding the marquee triggers no refresh.
                        view.marqueeContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
