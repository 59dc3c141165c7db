/*
 * Holds the values entered for a new plan as serializable strings with plain getters and setters
 * and no checks. A fresh instance starts with an amount of "9", an empty beneficiary name and the
 * beneficiary relation "本人" (self); the insured party, ID number and plan name stay null until
 * set.
 */
package com.ralnera.helpeachother.model.entity;

import java.io.Serializable;

public class NewPlan implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1729973021800448040L;
    String insureMan;// 被保单位
    String idNomber;
    String amount = "9";//份额
    String beneft_name = "";//法定受益人
    String beneft_type = "";//法定受益人关系
    String planName;

    public NewPlan() {

        beneft_name = "";
        beneft_type = "本人";
    }


    public String getInsureMan() {
        return insureMan;
    }

    public void setInsureMan(String insureMan) {
        this.insureMan = insureMan;
    }

    public String getIdNomber() {
        return idNomber;
    }

    public void setIdNomber(String idNomber) {
        this.idNomber = idNomber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBeneft_name() {
        return beneft_name;
    }

    public void setBeneft_name(String beneft_name) {
        this.beneft_name = beneft_name;
    }

    public String getBeneft_type() {
        return beneft_type;
    }

    public void setBeneft_type(String beneft_type) {
        this.beneft_type = beneft_type;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
