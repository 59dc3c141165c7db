/*
 * Connects RechargeActivity's annotated fields to its layout: the constructor looks up each of the
 * twelve views by id under the source view and stores it in the matching field, and unbind sets
 * all of them back to null. ButterKnife.bind in the activity's onCreate is what fills the fields
 * through this class.
 */
package com.ralnera.helpeachother.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;

/**
 * Its type parameter accepts RechargeActivity or a subclass, so the same lookups serve both.
 */
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested type;
    // the quoted field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.recharge_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mInsureman = Utils.findRequiredViewAsType(source, R.id.recharge_details_insureman, "field 'mInsureman'", TextView.class);
    target.mPlan = Utils.findRequiredViewAsType(source, R.id.recharge_details_plan, "field 'mPlan'", TextView.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.recharge_details_balance, "field 'mBalance'", TextView.class);
    target.mRadiobtn1 = Utils.findRequiredViewAsType(source, R.id.recharge_details_radiobtn_1, "field 'mRadiobtn1'", RadioButton.class);
    target.mRadiobtn2 = Utils.findRequiredViewAsType(source, R.id.recharge_details_radiobtn_2, "field 'mRadiobtn2'", RadioButton.class);
    target.mRadiobtn3 = Utils.findRequiredViewAsType(source, R.id.recharge_details_radiobtn_3, "field 'mRadiobtn3'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.recharge_radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mOthermoney = Utils.findRequiredViewAsType(source, R.id.recharge_details_othermoney, "field 'mOthermoney'", EditText.class);
    target.mRealmoney = Utils.findRequiredViewAsType(source, R.id.recharge_details_realmoney, "field 'mRealmoney'", TextView.class);
    target.mJoinBtn = Utils.findRequiredViewAsType(source, R.id.recharge_details_join_btn, "field 'mJoinBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mInsureman = null;
    target.mPlan = null;
    target.mBalance = null;
    target.mRadiobtn1 = null;
    target.mRadiobtn2 = null;
    target.mRadiobtn3 = null;
    target.mRadiogroup = null;
    target.mOthermoney = null;
    target.mRealmoney = null;
    target.mJoinBtn = null;

    // Dropping the target means this binding no longer holds on to the activity.
    this.target = null;
  }
}
