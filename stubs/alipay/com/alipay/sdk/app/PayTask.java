// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). Alipay is not rebuilt:
// every payment answers "not paid" (resultStatus 4000) without contacting anyone.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always answers that the order was not paid. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
