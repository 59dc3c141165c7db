/*
 * Abstract, Serializable holder of one product's display data as int resource ids and lists,
 * grouped into home, voucher and plan parts. ChildGoods and ComprehensiveGoods call addData from
 * their constructors. The fixed order of addData runs the home hook before the plan hook, so plan
 * code can read home fields.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Goods implements Serializable{

    private static final long serialVersionUID = -2421933164413713419L;

    //数据类型
    protected int type;

    //首页显示的数据
    protected int home_image;
    protected int home_title;
    protected int home_money;
    protected int home_details;
    protected int home_range;

    //抵用券显示的数据
    protected int voucher_money;

    //计划书显示的数据
    protected int plan_header;
    protected int premium;
    protected ArrayList<Integer> planHeaderTextsList;
    protected ArrayList<RqItem> planRuleList;
    protected ArrayList<RqItem> planQuestionList;
    protected ArrayList<OtherProvisionItem> otherProvisionList;
    protected PlanInformItem planInformItem;
    //计划书统计数据
    public String total = "0";
    public String total3 = "0";

    public int getType() {
        return type;
    }

    public int getHome_image() {
        return home_image;
    }

    public int getHome_title() {
        return home_title;
    }

    public int getHome_money() {
        return home_money;
    }

    public int getHome_details() {
        return home_details;
    }

    public int getHome_range() {
        return home_range;
    }

    public int getVoucher_money() {
        return voucher_money;
    }

    public int getPlan_header() {
        return plan_header;
    }

    public int getPremium() {
        return premium;
    }

    public ArrayList<Integer> getPlanHeaderTextsList() {
        return planHeaderTextsList;
    }

    /**
     * These getters return the stored list objects themselves, so changes made through them alter
     * this Goods.
     */
    public ArrayList<RqItem> getPlanRuleList() {
        return planRuleList;
    }

    public ArrayList<RqItem> getPlanQuestionList() {
        return planQuestionList;
    }

    public ArrayList<OtherProvisionItem> getOtherProvisionList() {
        return otherProvisionList;
    }

    public PlanInformItem getPlanInformItem() {
        return planInformItem;
    }

    /**
     * Template order is home, plan, then voucher. Keep addHomeData before addPlanData, because the
     * subclasses' addPlanInformList copies home_title.
     */
    void addData(){
        addHomeData();
        addPlanData();
        addVoucherData();
    }

    abstract void addVoucherData();
    abstract void addHomeData();

    abstract void addPlanData();
    /**
     * Called only from the subclasses' own addPlanData, after each target list is created; Goods
     * itself never calls these.
     */
    abstract void addPlanRuleList();
    abstract void addPlanQuestionList();
    abstract void addOtherProvisionList();
    abstract void addPlanInformList();
}
