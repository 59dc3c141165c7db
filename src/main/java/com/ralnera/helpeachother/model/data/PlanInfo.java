/*
 * Serializable description of a plan product: id, name, tab subtitle, brief and detail text, with
 * getters and setters. Each Plan holds one of these. Only the name getter adds logic, putting a
 * fixed name in place of the stored one for a single plan id.
 */
package com.ralnera.helpeachother.model.data;

import java.io.Serializable;

public class PlanInfo implements Serializable {

    private static final long serialVersionUID = -3993179421612190240L;
    public String planId;
    public String planName;
    public String planTabSubtitle;
    public String planBrief;
    public String planDetail;

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanTabSubtitle(String planTabSubtitle) {
        this.planTabSubtitle = planTabSubtitle;
    }

    public void setPlanBrief(String planBrief) {
        this.planBrief = planBrief;
    }

    public void setPlanDetail(String planDetail) {
        this.planDetail = planDetail;
    }

    public String getPlanId() {
        return planId;
    }

    /**
     * Only id 1003 overrides planName, with a fixed name; every other id, null included, returns
     * planName as stored.
     */
    public String getPlanName() {

        String productName;
        // String.valueOf turns a null id into the text "null", so the switch does not throw on a
        // null id.
        switch (String.valueOf(getPlanId())) {
            case "1003"://少年健康互助计划
                productName = "\u5c11\u5e74\u5065\u5eb7\u4e92\u52a9\u8ba1\u5212";
                break;
            default:
                productName = planName;
                break;
        }

        return  productName;
    }

    public String getPlanTabSubtitle() {
        return planTabSubtitle;
    }

    public String getPlanBrief() {
        return planBrief;
    }

    public String getPlanDetail() {
        return planDetail;
    }


    /**
     * Prints the raw planName field, not the value from getPlanName, so for id 1003 the two can
     * differ.
     */
    @Override
    public String toString() {
        return "PlanInfo{" +
                "planId='" + planId + '\'' +
                ", planName='" + planName + '\'' +
                ", planTabSubtitle='" + planTabSubtitle + '\'' +
                ", planBrief='" + planBrief + '\'' +
                ", planDetail='" + planDetail + '\'' +
                '}';
    }



}
