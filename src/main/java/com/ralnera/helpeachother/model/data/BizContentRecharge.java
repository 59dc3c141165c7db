/*
 * Serializable recharge order payload for one account: subject, user, account and plan ids,
 * amount, charge type, total amount and WeChat id, with product_code preset to
 * QUICK_MSECURITY_PAY.
 */
package com.ralnera.helpeachother.model.data;

import java.io.Serializable;

public class BizContentRecharge implements Serializable {
    private static final long serialVersionUID = 6442150205127695856L;

    public String subject;
    public String user_id;

    public String account_id;

    public String amount;

    public String planId;

    public String charge_type;
    // 固定值
    public String product_code = "QUICK_MSECURITY_PAY" ;
    public String total_amount;

    // 绑定用户微信号
    public String wechatId;
}
