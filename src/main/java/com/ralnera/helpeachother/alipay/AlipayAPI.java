package com.ralnera.helpeachother.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付入口。PayTask 会阻塞直到支付结束，须在子线程中调用（见 BuyGoodsActivity、RechargeActivity 的
 * AliPayThread），结果 Map 交给 PayResult 解析。
 */
public class AlipayAPI {

    public static Map<String, String> pay(Activity activity, String orderInfo) {
        PayTask payTask = new PayTask(activity);
        return payTask.payV2(orderInfo, true);
    }
}
