// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask): every payment answers unpaid
// (resultStatus 6001, user cancelled) unless a test sets paidResult for its own call.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** When a test sets this, the next payV2 answers paid (9000) with it as the result, once. */
    public static String paidResult;

    public PayTask(Activity activity) {}

    /**
     * orderInfo is ignored and the answer comes back at once, with no payment page.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        if (paidResult != null) {
            answer.put("resultStatus", "9000");
            answer.put("result", paidResult);
            paidResult = null;
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
        }
        answer.put("memo", "");
        return answer;
    }
}
