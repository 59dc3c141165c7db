/*
 * Connects seven view fields of a PaySuccessActivity to views in its layout and releases them. The
 * constructor assigns each field from a lookup by resource id under source, checked against the
 * field's type. unbind() nulls all of them and clears target, so each binding can be unbound only
 * once.
 */
package com.ralnera.helpeachother.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.ui.widget.PaySuccessLinearLayout;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. A missing or wrongly typed view makes the lookup throw with the quoted
   * field name, which stops construction with only the earlier fields set.
   */
  @UiThread
  public PaySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.pay_success_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_title, "field 'mPaySuccessTitle'", TextView.class);
    target.mPaySuccessLayou = Utils.findRequiredViewAsType(source, R.id.pay_success_layou, "field 'mPaySuccessLayou'", PaySuccessLinearLayout.class);
    target.mPaySuccessBtn = Utils.findRequiredViewAsType(source, R.id.pay_success_btn, "field 'mPaySuccessBtn'", Button.class);
    target.mPaySuccessBtnLayout = Utils.findRequiredViewAsType(source, R.id.pay_success_btn_layout, "field 'mPaySuccessBtnLayout'", RelativeLayout.class);
    target.mActivityPaySuccess = Utils.findRequiredViewAsType(source, R.id.activity_pay_success, "field 'mActivityPaySuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity no longer holds its views after unbinding.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mPaySuccessTitle = null;
    target.mPaySuccessLayou = null;
    target.mPaySuccessBtn = null;
    target.mPaySuccessBtnLayout = null;
    target.mActivityPaySuccess = null;

    // Cleared after all the fields, so the null check above rejects any later call.
    this.target = null;
  }
}
