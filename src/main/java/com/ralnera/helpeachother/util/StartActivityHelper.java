/*
 * Opens the app's screens by building an explicit Intent for each target activity and starting it
 * from the given context. Every method acts only when the context is an AppCompatActivity that is
 * not finishing. Any other context, including a plain application context, is silently ignored.
 * Some targets receive an int under "goods_type" or "myplan_key". The pay-success screen receives
 * a plan list and a flag. startToPaySuccess and startToGuide also finish the calling activity once
 * the new one is started.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.ralnera.helpeachother.GuideActivity;
import com.ralnera.helpeachother.HomeActivity;
import com.ralnera.helpeachother.model.entity.NewPlan;
import com.ralnera.helpeachother.ui.login.RegisterLoginActivity;
import com.ralnera.helpeachother.ui.pay.BuyGoodsActivity;
import com.ralnera.helpeachother.ui.pay.PaySuccessActivity;
import com.ralnera.helpeachother.ui.pay.RechargeActivity;
import com.ralnera.helpeachother.ui.personal.AboutUsActivity;
import com.ralnera.helpeachother.ui.personal.ApplyActivity;
import com.ralnera.helpeachother.ui.personal.MyPlanActivity;
import com.ralnera.helpeachother.ui.personal.MyPlanVoucherActivity;
import com.ralnera.helpeachother.ui.personal.QRCodeActivity;
import com.ralnera.helpeachother.ui.personal.RecommendActivity;
import com.ralnera.helpeachother.ui.plan.PlanDetailsActivity;
import com.ralnera.helpeachother.ui.plan.PlanInformActivity;
import com.ralnera.helpeachother.ui.plan.ProvisionActivity;

import java.util.ArrayList;

public class StartActivityHelper {
    /**
     * goods_type is passed through unchanged as the "goods_type" extra, which the details screen
     * can read.
     */
    public static void startToPlanDetails(Context context, int goods_type) {
        // Only an activity can be checked for isFinishing. Other contexts fall through without
        // starting anything.
        if (context instanceof AppCompatActivity) {
            // Starting a screen from an activity that is already closing is skipped.
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, PlanDetailsActivity.class);
            intent.putExtra("goods_type", goods_type);
            context.startActivity(intent);
        }
    }

    public static void startToHome(Context context) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, HomeActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startToMyPlan(Context context) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, MyPlanActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startToApply(Context context) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, ApplyActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startToAboutUs(Context context) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, AboutUsActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same "goods_type" extra key as startToPlanDetails and startToBuyGoods.
     */
    public static void startToProvision(Context context,int goods_type) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, ProvisionActivity.class);
            intent.putExtra("goods_type",goods_type);
            context.startActivity(intent);
        }
    }

    public static void startToRegisterLogin(Context context) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, RegisterLoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * The int goes under "myplan_key". startToRecharge also uses this key.
     */
    public static void startToMyPlanVoucher(Context context,int value) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, MyPlanVoucherActivity.class);
            intent.putExtra("myplan_key",value);
            context.startActivity(intent);
        }
    }

    public static void startToRecharge(Context context,int value) {
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, RechargeActivity.class);
            intent.putExtra("myplan_key",value);
            context.startActivity(intent);
        }
    }

    /**
     * The parameter is named value here, but it is sent under "goods_type".
     */
    public static void startToPlanInform(Context context,int value){
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, PlanInformActivity.class);
            intent.putExtra("goods_type",value);
            context.startActivity(intent);
        }
    }

    public static void startToBuyGoods(Context context,int goods_type){
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, BuyGoodsActivity.class);
            intent.putExtra("goods_type",goods_type);
            context.startActivity(intent);
        }
    }

    /**
     * Passes the list under "Newplan_key" and the flag under "buy_recharge_key". An ArrayList
     * extra is stored as a Serializable, so every NewPlan in it must be serializable at runtime.
     */
    public static void startToPaySuccess(Context context,ArrayList<NewPlan> newData,boolean buy_recharge){
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, PaySuccessActivity.class);
            intent.putExtra("Newplan_key",newData);
            intent.putExtra("buy_recharge_key",buy_recharge);
            // The calling activity is finished right after the start, so going back from the
            // success screen does not return to it.
            context.startActivity(intent);
            ((AppCompatActivity) context).finish();
        }
    }

    public static void startToGuide(Context context){
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            // As with startToPaySuccess, the caller is finished after the guide starts, so it is
            // removed from the back stack.
            Intent intent = new Intent(context, GuideActivity.class);
            context.startActivity(intent);
            ((AppCompatActivity) context).finish();
        }
    }

    public static void startToQRCode(Context context){
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, QRCodeActivity.class);
            context.startActivity(intent);
        }
    }

    public static void startToRecommend(Context context){
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) return;
            Intent intent = new Intent(context, RecommendActivity.class);
            context.startActivity(intent);
        }
    }

}
