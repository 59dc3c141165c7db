/*
 * View contract that updates the displayed real and sale money amounts.
 */
package com.ralnera.helpeachother.myinterface;

public interface OperationRechargeView {
    void changeRealmoney(int realMoney);
    void changeSalemoney(int saleMoney);
}
