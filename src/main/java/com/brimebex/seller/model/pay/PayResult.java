package com.brimebex.seller.model.pay;

import java.util.Map;

public class PayResult {
    private String result;
    private String resultStatus;

    /**
     * Reads the "resultStatus" and "result" entries of the map the pay SDK returns; a null map
     * leaves both null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
