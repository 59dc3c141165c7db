/*
 * Builds Alipay order parameters in two stages. The public buildOrderParamMap overloads serialize
 * a purchase or recharge object with fastjson and add the fixed app-pay method, charset, version
 * and current timestamp. buildOrderParam then turns a map of signed parameters into a sorted,
 * URL-encoded string.
 */
package com.ralnera.helpeachother.alipay;

import com.alibaba.fastjson.JSON;
import com.ralnera.helpeachother.model.data.BizContent;
import com.ralnera.helpeachother.model.data.BizContentRecharge;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝订单参数：buildOrderParamMap 组装待服务器签名的参数（biz_content 为业务内容的 JSON），
 * buildOrderParam 把服务器返回的已签名参数拼成交给 PayTask 的订单串。
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(BizContent bizContent) {
        return buildOrderParamMap(JSON.toJSONString(bizContent));
    }

    public static Map<String, String> buildOrderParamMap(BizContentRecharge bizContent) {
        return buildOrderParamMap(JSON.toJSONString(bizContent));
    }

    private static Map<String, String> buildOrderParamMap(String bizContentJson) {
        Map<String, String> map = new HashMap<>();
        map.put("biz_content", bizContentJson);
        map.put("method", "alipay.trade.app.pay");
        map.put("charset", "utf-8");
        map.put("version", "1.0");
        // The timestamp comes from the device clock when the map is built, in 24-hour form, so 2
        // p.m. formats with hour 14.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return map;
    }

    /**
     * key=value pairs in key order joined by '&', each value URL-encoded (UTF-8); null values are left out.
     */
    public static String buildOrderParam(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys in String order, so the output does not depend on
        // the input map's order; for example, method and charset come out as
        // charset=...&method=....
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(map).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // The separator goes before every written pair except the first, so a skipped null
            // value leaves no stray '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this only turns the checked
                // exception into an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
