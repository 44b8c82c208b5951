// Stand-in for Alipay's PayTask (alipaysdk-android, whose other classes stay in the build; android-res.sh leaves this
// one out of them): the SDK hands the order to Alipay's billing service, which can't be had here. A plain stand-in:
// no payment is made, every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Pays an order for the activity: here the order always stays unpaid (result status 4000). */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** the pay result for the order string, as resultStatus, result and memo */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "no payment service here: the order is not paid");
        return result;
    }
}
