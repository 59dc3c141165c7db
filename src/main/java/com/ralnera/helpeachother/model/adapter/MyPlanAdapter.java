/*
 * Binds each Plan to a row with the plan name, insured name, id number, join time and amount. It
 * also registers the child views whose taps the host screen handles.
 */
package com.ralnera.helpeachother.model.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.data.Plan;
import com.ralnera.helpeachother.ui.widget.MoneyStatusLinearLayout;
import com.ralnera.helpeachother.util.IDUtil;

/**
 * 我的保障列表，子控件的点击由MyPlanActivity按id处理
 */
public class MyPlanAdapter extends BaseQuickAdapter<Plan, BaseViewHolder> {

    public MyPlanAdapter() {
        super(R.layout.myplan_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plan item) {
        // The id number is shown in full only while isShowId() is true and is otherwise masked by
        // IDUtil.encryptedId. The eye icon switches to match, so flipping the flag and rebinding
        // the row reveals the number. The five addOnClickListener ids send their taps to the
        // adapter's child-click listener, not to the row click.
        helper.setText(R.id.myplan_item_plan_name, item.getPlan().getPlanName())
                .setText(R.id.myplan_item_insure_name, item.getCardName())
                .setText(R.id.myplan_item_id_number, item.isShowId() ? item.getCardId() : IDUtil.encryptedId(item.getCardId()))
                .setImageResource(R.id.myplan_item_id_number_eye, item.isShowId() ? R.drawable.password_show : R.drawable.password_hide)
                .setText(R.id.myplan_item_join_day, item.getCreateTime())
                .addOnClickListener(R.id.myplan_item_id_number_eye)
                .addOnClickListener(R.id.day_why_image)
                .addOnClickListener(R.id.money_why_image)
                .addOnClickListener(R.id.myplan_item_recharge)
                .addOnClickListener(R.id.myplan_item_voucher);
        ((MoneyStatusLinearLayout) helper.getView(R.id.myplan_item_money_status)).setText(item.getAmount());
    }
}
