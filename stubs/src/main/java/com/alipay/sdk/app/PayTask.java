// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), not the SDK. The served SDK
// (com.alipay.sdk:alipaysdk-android) sends device and log reports to Alipay's own gateways from
// payV2, and no run here may reach an outside host; nor is there a payment service behind it. So
// no order is ever paid: every order answers resultStatus 4000, "order not paid".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks as the SDK's does, so callers run it off the main thread; answers the SDK's keys. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单未支付");
        result.put("result", "");
        return result;
    }
}
