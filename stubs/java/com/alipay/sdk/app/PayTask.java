// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing. It ALWAYS answers unpaid
// (resultStatus "6001", memo "cancelled"): no money moves here.
// ONLY TEST CODE may set answerPaidForTests to true, to make payV2 answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test code only: true makes payV2 answer resultStatus "9000". Never set it in the app. */
    public static volatile boolean answerPaidForTests;

    public PayTask(Activity activity) {
    }

    /** Keys as the SDK's: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (answerPaidForTests) {
            answer.put("resultStatus", "9000");
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("memo", "cancelled");
        }
        answer.put("result", "");
        return answer;
    }
}
