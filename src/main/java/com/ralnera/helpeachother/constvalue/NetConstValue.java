/*
 * Builds every server endpoint by appending a path to one base address.
 */
package com.ralnera.helpeachother.constvalue;

/**
 * 服务器接口地址。服务器由设置 helpeachother.server 指向本机(stubs/server/HelpServer)。
 */
public class NetConstValue {
    /**
     * The property is read once, when the class loads, so it must be set before any constant here
     * is used; without it the built-in default is used.
     */
    private static final String SERVER = System.getProperty("helpeachother.server", "http://localhost:8080/");

    // 个人信息
    public static final String USER_INFO_URI = SERVER + "user/info";
    // 手机验证码
    public static final String CODE_URI = SERVER + "user/code";
    // 登录/注册
    public static final String JOIN_URI = SERVER + "user/join";
    // 订单签名
    public static final String SIGNORDER_URI = SERVER + "order/sign";
    // 支付结果验证
    public static final String VERIFY_URI = SERVER + "order/verify";
    // 计划的订购数
    public static final String PLAN_COUNT_URL = SERVER + "plan/count";
}
