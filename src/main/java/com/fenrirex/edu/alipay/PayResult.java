package com.fenrirex.edu.alipay;

import java.util.Map;

/**
 * Reads the result Map that Alipay's PayTask.payV2 returns: resultStatus ("9000" paid, "6001"
 * cancelled, ...) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A missing key leaves that field null; rawResult itself must not be null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
