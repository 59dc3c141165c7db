/*
 * Plain data holder with public fields and setters but no getters. Every value is a String, amount
 * included, so the caller formats numbers before setting them.
 */
package com.ralnera.helpeachother.model.data;

import java.io.Serializable;

/**
 * One insured person of an order, sent to the server in BizContent.accounts.
 */
public class Account implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms readable across builds, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 5203786215734429157L;

    public String planId;
    public String cardId;
    public String cardName;
    public String amount;
    // 受益人
    public String beneft_name;
    public String beneft_type;

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneft_name(String beneft_name) {
        this.beneft_name = beneft_name;
    }

    public void setBeneft_type(String beneft_type) {
        this.beneft_type = beneft_type;
    }
}
