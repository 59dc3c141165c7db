/*
 * Turns the recharge amount and coupon strings into integers after stripping the "元" unit, then
 * pushes the amount to pay and the coupon amount to the view. Changing the amount refreshes only
 * the payable total, while changing the coupon refreshes both the coupon display and the total.
 */
package com.ralnera.helpeachother.model.pay;

import com.ralnera.helpeachother.myinterface.OperationRechargeView;

public class RechargePresenter {
    private int mMoneyFormInput = 0;
    private int mCashCoupon = 0;
    OperationRechargeView mOperationRechargeView;

    public RechargePresenter(OperationRechargeView rechargeView){
        mOperationRechargeView = rechargeView;
    }

    public void setRechargeMoney(String money){
        String string = getString(money,"元");
        // If the text is not a plain integer, the exception is swallowed, so the stored amount and
        // the view keep their previous values.
        try {
            mMoneyFormInput = Integer.valueOf(string);
            updataRealMoney();
        }catch (Exception e){

        }
    }

    public void setCashCoupon(String money){
        String string = getString(money,"元");
        try {
            mCashCoupon = Integer.valueOf(string);
            updataSaleMoney();
            updataRealMoney();
        }catch (Exception e){

        }
    }
    private void updataRealMoney(){
        if (mOperationRechargeView != null){
            // Nothing clamps the result: input 50 with coupon 10 gives 40, but a coupon larger
            // than the input gives a negative value.
            int realMoney = mMoneyFormInput - mCashCoupon;
            mOperationRechargeView.changeRealmoney(realMoney);
        }
    }

    private void updataSaleMoney(){
        if (mOperationRechargeView != null){
            mOperationRechargeView.changeSalemoney(mCashCoupon);
        }
    }

    /**
     * Only the first occurrence is removed, so "100元" becomes "100" and text without the unit is
     * returned unchanged.
     */
    private String getString(String money,String contain){
        String result;
        if(money.contains(contain)){
            int postion = money.indexOf(contain);
            int length = contain.length();
            int Length = money.length();
            result = money.substring(0, postion) + money.substring(postion + length, Length);
        }else {
            result = money;
        }
        return result;
    }
}
