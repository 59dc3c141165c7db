/*
 * Serializable payment order payload holding subject, user id, an account list, WeChat id, phone,
 * charge type and total amount, with product_code preset to QUICK_MSECURITY_PAY.
 */
package com.ralnera.helpeachother.model.data;

import java.io.Serializable;
import java.util.ArrayList;

public class BizContent implements Serializable{
    private static final long serialVersionUID = -4233515122925146952L;

    public String subject;
    public String user_id;
    public ArrayList<Account> accounts;
    // 绑定用户微信号
    public String wechat_id;
    public String tel;

    public String charge_type;

    // 固定值
    public String product_code = "QUICK_MSECURITY_PAY" ;
    public String total_amount;
}
