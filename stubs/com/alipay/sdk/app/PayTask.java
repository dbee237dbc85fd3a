/*
 * Stand-in for the payment library's PayTask (not available here): no payment service can be
 * reached, so every payment comes back not made, as if the user cancelled it: resultStatus
 * "6001" (only "9000" means paid), an empty result and a memo saying why. Only a test may set
 * another answer, through answerForTests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> testAnswer;

    /** activity would host the payment screens; there are none here. */
    public PayTask(Activity activity) {
    }

    /**
     * FOR TESTS ONLY: makes payV2 answer with a copy of answer (keys "resultStatus", "result",
     * "memo") until called again; null goes back to the unpaid answer. Nothing in the app or in the
     * stand-ins calls this.
     */
    public static void answerForTests(Map<String, String> answer) {
        testAnswer = answer == null ? null : new HashMap<>(answer);
    }

    /**
     * Pays for orderInfo and answers how it went. Called off the main thread. Here the payment is
     * never made: the answer says it was cancelled, unless a test set another.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = testAnswer;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("result", "");
        unpaid.put("memo", "Payment not made: no payment service is available.");
        return unpaid;
    }
}
