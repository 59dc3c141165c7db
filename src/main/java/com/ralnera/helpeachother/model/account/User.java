/*
 * Mutable holder for an account's profile and login flag; every field is public and starts empty,
 * false or zero.
 */
package com.ralnera.helpeachother.model.account;

public class User {
    // 个人信息
    public String userId = "";
    public String username = "";
    public String password = "";
    public String wechat_id = "";
    public String tel = "";
    public String headerUri = "";
    public boolean isLogin = false;
    public String alId = "";
    public int mode = 0;
}
