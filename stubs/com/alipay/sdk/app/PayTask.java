// Stand-in for the Alipay SDK's PayTask (billing service, not served): every payment answers unpaid; only a test's own shadow may answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers, for any order, resultStatus 6001 (the user cancelled), an empty result and the memo "用户取消".
     * Called off the main thread, like the service it stands in for.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
