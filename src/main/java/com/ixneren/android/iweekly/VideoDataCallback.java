package com.ixneren.android.iweekly;

import android.text.TextUtils;
import android.view.View;

import b.h.a.c.e_2;
import b.h.a.j.g;

import org.json.JSONObject;

class VideoDataCallback extends e_2 {
    final VideoFragmentView view;

    VideoDataCallback(VideoFragmentView view) {
        this.view = view;
    }

    public void a(g<String> response) {
        super.a(response);
    }

    /**
     * A "data" value of "1" shows marqueeContainer and refreshes the data, other values hide it,
     * and an empty body or missing field changes nothing.
     */
    public void b(g<String> response) {
        try {
            if (!TextUtils.isEmpty((CharSequence) response.a().toString())) {
                JSONObject jsonObject = new JSONObject(response.a().toString());
                if (jsonObject.has("data")) {
                    if ("1".equals(jsonObject.optString("data"))) {
                        view.marqueeContainer.setVisibility(View.VISIBLE);
                        view.refreshData();
                    } else {
                        view.marqueeContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Any error, including a null marqueeContainer, is only printed.
            e.printStackTrace();
        }
    }
}
