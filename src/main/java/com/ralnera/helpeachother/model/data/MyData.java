/*
 * Serializable account record of one user: ids, name, password, phone, registration time and the
 * list of plans the user holds. DataServer keeps one as its raw data, copies the user fields into
 * the logged-in User and copies accounts into the plan list it shows. The string fields start as
 * empty strings rather than null.
 */
package com.ralnera.helpeachother.model.data;

import java.io.Serializable;
import java.util.ArrayList;

public class MyData implements Serializable{
    private static final long serialVersionUID = -8154847759581485773L;

    @Override
    public String toString() {
        return "MyData{" +
                "userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", wechatId='" + wechatId + '\'' +
                ", tel='" + tel + '\'' +
                ", regTime='" + regTime + '\'' +
                ", accounts=" + accounts +
                '}';
    }

    /**
     * Field initializers, including accounts = null below, run before this body, so a new instance
     * starts with an empty, non-null accounts list; only setAccounts can make it null.
     */
    public MyData() {
        accounts = new ArrayList<>();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setAccounts(ArrayList<Plan> accounts) {
        this.accounts = accounts;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getTel() {
        return tel;
    }

    public String getRegTime() {
        return regTime;
    }

    /**
     * Returns the live list, not a copy, so changes through it reach this record.
     */
    public ArrayList<Plan> getAccounts() {
        return accounts;
    }

    public String userId = "";
    public String username = "";
    public String password = "";
    public String wechatId = "";
    public String alId = "";

    // 电话
    public String tel = "";

    public String regTime = "";
    public ArrayList<Plan> accounts = null;

}
