/*
 * Copies the two known keys out of the synchronous Alipay result map and ignores any other keys. A
 * missing key leaves its field null.
 */
package com.ralnera.helpeachother.alipay;

import java.util.Map;

/**
 * 支付宝同步返回的结果：resultStatus（9000 成功，8000 确认中，其余失败）与 result（需服务器验证的信息）。
 * A null map leaves both null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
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
