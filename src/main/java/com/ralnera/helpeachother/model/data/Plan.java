/*
 * Serializable record of one plan a user holds: record, card and plan ids, card name, amount, the
 * user, beneficiary name and type, creation time, and a nested PlanInfo describing the plan
 * product. MyData carries a list of these, and DataServer copies that list into the one it shows.
 * Every field is public and also has a getter and setter, so either form reads or writes the same
 * value.
 */
package com.ralnera.helpeachother.model.data;

import java.io.Serializable;

public class Plan implements Serializable {
    private static final long serialVersionUID = 2513130931713174863L;

    public String id;
    public String cardId;
    public String cardName;
    public String amount;
    public String userId;
    public String planId;
    public String user;
    public String beneftName;
    public String beneftType;
    public String createTime;
    /**
     * Created by the constructor, so it is non-null unless setPlan passes null.
     */
    public PlanInfo plan;
    // 是否显示保单号
    public boolean showId = false;

    /**
     * showId is already false from its initializer, so setting it again here changes nothing; a
     * new Plan starts with the policy id hidden.
     */
    public Plan() {
        plan= new PlanInfo();
        showId = false;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPlan(PlanInfo plan) {
        this.plan = plan;
    }

    public String getId() {
        return id;
    }

    public String getCardId() {
        return cardId;
    }

    public String getAmount() {
        return amount;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getUser() {
        return user;
    }

    public PlanInfo getPlan() {
        return plan;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getBeneftName() {
        return beneftName;
    }

    public void setBeneftName(String beneftName) {
        this.beneftName = beneftName;
    }

    public String getBeneftType() {
        return beneftType;
    }

    public void setBeneftType(String beneftType) {
        this.beneftType = beneftType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public boolean isShowId() {
        return showId;
    }

    public void setShowId(boolean showId) {
        this.showId = showId;
    }

    /**
     * Nests the plan through PlanInfo.toString and prints a null field as the text "null".
     */
    @Override
    public String toString() {
        return "Plan{" +
                "id='" + id + '\'' +
                ", cardId='" + cardId + '\'' +
                ", cardName='" + cardName + '\'' +
                ", amount='" + amount + '\'' +
                ", userId='" + userId + '\'' +
                ", planId='" + planId + '\'' +
                ", user='" + user + '\'' +
                ", beneftName='" + beneftName + '\'' +
                ", beneftType='" + beneftType + '\'' +
                ", createTime='" + createTime + '\'' +
                ", plan=" + plan +
                ", showId=" + showId +
                '}';
    }
}
