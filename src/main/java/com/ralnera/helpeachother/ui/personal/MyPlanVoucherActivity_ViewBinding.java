/*
 * Connects the views of the plan voucher screen to fields of a MyPlanVoucherActivity, and later
 * disconnects them. The constructor looks up each view by resource id inside the given source view
 * and stores it, cast to the expected widget type, in the matching activity field. unbind sets
 * those same fields back to null and drops the held target. The constructor must run before
 * unbind, and unbind can succeed only once per binding object.
 */
package com.ralnera.helpeachother.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.ui.widget.ProvisionLinearLayout;

public class MyPlanVoucherActivity_ViewBinding<T extends MyPlanVoucherActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MyPlanVoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view found is not of the
    // given class, ButterKnife's Utils throws with a message naming the quoted field.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.voucher_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.voucher_layout, "field 'mRootView'", ScrollView.class);
    target.mPlanName = Utils.findRequiredViewAsType(source, R.id.voucher_plan_name, "field 'mPlanName'", TextView.class);
    target.mPlanInfoLayout = Utils.findRequiredViewAsType(source, R.id.voucher_plan_info_layout, "field 'mPlanInfoLayout'", RelativeLayout.class);
    target.mPlanMoneySum = Utils.findRequiredViewAsType(source, R.id.voucher_plan_money_sum, "field 'mPlanMoneySum'", TextView.class);
    target.mPlanBalance = Utils.findRequiredViewAsType(source, R.id.voucher_plan_balance, "field 'mPlanBalance'", TextView.class);
    target.mPlanInsureName = Utils.findRequiredViewAsType(source, R.id.voucher_plan_insure_name, "field 'mPlanInsureName'", TextView.class);
    // The field name and the resource id do not match here; the id alone decides which view is
    // bound.
    target.mDayWaitImage = Utils.findRequiredViewAsType(source, R.id.day_why_image, "field 'mDayWaitImage'", ImageView.class);
    target.mPlanIdNumber = Utils.findRequiredViewAsType(source, R.id.voucher_plan_id_number, "field 'mPlanIdNumber'", TextView.class);
    target.mPlanShowIdBtn = Utils.findRequiredViewAsType(source, R.id.voucher_plan_id_number_eye, "field 'mPlanShowIdBtn'", ImageView.class);
    target.mPlanJoinDay = Utils.findRequiredViewAsType(source, R.id.voucher_plan_join_day, "field 'mPlanJoinDay'", TextView.class);
    target.mPlanBeneficiary = Utils.findRequiredViewAsType(source, R.id.voucher_plan_beneficiary, "field 'mPlanBeneficiary'", TextView.class);
    target.mPlanRelation = Utils.findRequiredViewAsType(source, R.id.voucher_plan_relation, "field 'mPlanRelation'", TextView.class);
    target.mPlanBeneficiaryLayout = Utils.findRequiredViewAsType(source, R.id.voucher_plan_beneficiary_layout, "field 'mPlanBeneficiaryLayout'", RelativeLayout.class);
    // The lookup checks the view against the app's own ProvisionLinearLayout class, so the layout
    // must use that widget at this id.
    target.mVoucherProvisionLayout = Utils.findRequiredViewAsType(source, R.id.voucher_provision_layout, "field 'mVoucherProvisionLayout'", ProvisionLinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.voucher_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMyplanItemRecharge = Utils.findRequiredViewAsType(source, R.id.myplan_item_recharge, "field 'mMyplanItemRecharge'", Button.class);
    target.mMyplanItemVoucher = Utils.findRequiredViewAsType(source, R.id.myplan_item_voucher, "field 'mMyplanItemVoucher'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every clearing line act on one reference.
    T target = this.target;
    // A second call fails here, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to views of the bound layout; the list
    // mirrors the constructor field for field.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRootView = null;
    target.mPlanName = null;
    target.mPlanInfoLayout = null;
    target.mPlanMoneySum = null;
    target.mPlanBalance = null;
    target.mPlanInsureName = null;
    target.mDayWaitImage = null;
    target.mPlanIdNumber = null;
    target.mPlanShowIdBtn = null;
    target.mPlanJoinDay = null;
    target.mPlanBeneficiary = null;
    target.mPlanRelation = null;
    target.mPlanBeneficiaryLayout = null;
    target.mVoucherProvisionLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mMyplanItemRecharge = null;
    target.mMyplanItemVoucher = null;

    this.target = null;
  }
}
