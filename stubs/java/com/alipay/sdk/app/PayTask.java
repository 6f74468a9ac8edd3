// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing). No payment is made here: payV2
// answers unpaid - resultStatus "6001" (the user cancelled) with a memo - unless a test's own call to
// answerPaidForTest(true) makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sAnswerPaid;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /** For tests only: makes later payV2 calls answer paid (true) or unpaid (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    /**
     * Pays the given order string; blocks like the real call, so it must run off the main thread.
     * Returns the keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo, isShowPayLoading and the activity are ignored here and the call returns at
        // once, unlike Alipay's, which pays the given order.
        Map<String, String> result = new HashMap<>();
        if (sAnswerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
