/*
 * Shows a list of plans as one inflated row per NewPlan. Each row gets the plan name, the insured
 * person and the amount, plus one of two images chosen by a buy flag. Callers go through addData,
 * which clears the old rows, stores the flag and then builds the new rows. The ViewHolder uses
 * Butter Knife to find each row's views.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.entity.NewPlan;

import java.util.ArrayList;

public class PaySuccessLinearLayout extends LinearLayout {
    /**
     * Saved by whichever constructor ran, so that addData can inflate rows later.
     */
    Context mContext;
    /**
     * Set by addData before init reads it. It decides which image every row in that call shows.
     */
    boolean mIsBuy = true;

    /**
     * Holds the views of one row. The constructor binds them at once, so each field is set, or the
     * bind throws, before init touches it.
     */
    static class ViewHolder {
        @BindView(R.id.pay_success_plan)
        TextView mPaySuccessPlanid;
        @BindView(R.id.pay_success_name_title1)
        TextView mPaySuccessNameTitle1;
        @BindView(R.id.pay_success_name_title2)
        TextView mPaySuccessNameTitle2;
        @BindView(R.id.pay_success_money_title)
        TextView mPaySuccessMoneyTitle;
        @BindView(R.id.pay_success_money)
        TextView mPaySuccessMoney;
        @BindView(R.id.pay_success_name)
        TextView mPaySuccessName;
        @BindView(R.id.pay_success_item_image)
        ImageView mPaySuccessItemImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PaySuccessLinearLayout(Context context) {
        super(context);
        mContext = context;
    }

    public PaySuccessLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PaySuccessLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PaySuccessLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Clearing comes first, so a second call replaces the rows instead of appending to them. A
     * null list leaves the layout empty.
     */
    public void addData(ArrayList<NewPlan> newPlans, boolean isBuy) {
        removeAllViews();
        mIsBuy = isBuy;
        init(mContext, newPlans);
    }

    private void init(Context context, ArrayList<NewPlan> newPlans) {
        if (null == newPlans) {
            return;
        }

        for (NewPlan newPlan : newPlans) {
            // Passing this as parent with attachToRoot false lets the row take this layout's
            // layout params. The addView call below does the actual attaching.
            View view = LayoutInflater.from(context).inflate(R.layout.pay_success_item_layout, this, false);

            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.mPaySuccessPlanid.setText(newPlan.getPlanName());
            viewHolder.mPaySuccessName.setText(newPlan.getInsureMan());
            viewHolder.mPaySuccessMoney.setText(newPlan.getAmount());

            // True shows pay_success and false shows pay_success_2, for every row built in this
            // call.
            if (mIsBuy) {
                viewHolder.mPaySuccessItemImage.setImageResource(R.drawable.pay_success);
            } else {
                viewHolder.mPaySuccessItemImage.setImageResource(R.drawable.pay_success_2);
            }

            addView(view);
        }
    }
}
