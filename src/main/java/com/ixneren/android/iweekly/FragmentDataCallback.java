/*
 * OkGo string callback that parses a JSON reply and toggles a marquee layout on the owning
 * FragmentView. When "data" reads as "1", the marquee is shown and requestTagInfo is called; any
 * other value hides it. imageModule picks the layout: 2 selects shiyeMarqueeLayout, and any other
 * value selects headMarqueeLayout.
 */
package com.ixneren.android.iweekly;

import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

class FragmentDataCallback extends StringCallback {
    final FragmentView view;

    FragmentDataCallback(FragmentView view) {
        this.view = view;
    }

    public void onError(Response<String> response) {
        super.onError(response);
    }

    public void onSuccess(Response<String> response) {
        // Any parse or runtime error is caught and printed, and visibility stays as it was.
        try {
            if (!TextUtils.isEmpty((CharSequence) response.body().toString())) {
                JSONObject jsonObject = new JSONObject(response.body().toString());
                // A reply without a "data" key changes nothing.
                if (jsonObject.has("data")) {
                    // optString turns the value into text, so {"data":1} and {"data":"1"} both
                    // show the marquee, while {"data":0} hides it.
                    if ("1".equals(jsonObject.optString("data"))) {
                        if (view.imageModule == 2) {
                            if (view.shiyeMarqueeLayout != null) {
                                view.shiyeMarqueeLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (view.headMarqueeLayout != null) {
                            view.headMarqueeLayout.setVisibility(View.VISIBLE);
                        }
                        // Tag info is requested only on the visible branch, and it is requested
                        // even when the chosen layout is null.
                        view.requestTagInfo();
                    } else if (view.imageModule == 2) {
                        if (view.shiyeMarqueeLayout != null) {
                            // INVISIBLE keeps the layout's space in place instead of collapsing
                            // it.
                            view.shiyeMarqueeLayout.setVisibility(View.INVISIBLE);
                        }
                    } else if (view.headMarqueeLayout != null) {
                        view.headMarqueeLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
