/*
 * Binds the seven views of one pay-success item layout into the fields of a
 * PaySuccessLinearLayout.ViewHolder, and nulls them again on unbind. The constructor must run
 * before the fields are read. Unbind may run only once per instance.
 */
package com.ralnera.helpeachother.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;

public class PaySuccessLinearLayout$ViewHolder_ViewBinding<T extends PaySuccessLinearLayout.ViewHolder> implements Unbinder {
  /**
   * Kept so unbind can reach the fields. It becomes null after unbind, which marks the binding as
   * spent.
   */
  protected T target;

  @UiThread
  public PaySuccessLinearLayout$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these ids fails here rather than at first use. The quoted field
    // name only appears in that error message.
    target.mPaySuccessPlanid = Utils.findRequiredViewAsType(source, R.id.pay_success_plan, "field 'mPaySuccessPlanid'", TextView.class);
    target.mPaySuccessNameTitle1 = Utils.findRequiredViewAsType(source, R.id.pay_success_name_title1, "field 'mPaySuccessNameTitle1'", TextView.class);
    target.mPaySuccessNameTitle2 = Utils.findRequiredViewAsType(source, R.id.pay_success_name_title2, "field 'mPaySuccessNameTitle2'", TextView.class);
    target.mPaySuccessMoneyTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_money_title, "field 'mPaySuccessMoneyTitle'", TextView.class);
    target.mPaySuccessMoney = Utils.findRequiredViewAsType(source, R.id.pay_success_money, "field 'mPaySuccessMoney'", TextView.class);
    target.mPaySuccessName = Utils.findRequiredViewAsType(source, R.id.pay_success_name, "field 'mPaySuccessName'", TextView.class);
    target.mPaySuccessItemImage = Utils.findRequiredViewAsType(source, R.id.pay_success_item_image, "field 'mPaySuccessItemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the last step of the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPaySuccessPlanid = null;
    target.mPaySuccessNameTitle1 = null;
    target.mPaySuccessNameTitle2 = null;
    target.mPaySuccessMoneyTitle = null;
    target.mPaySuccessMoney = null;
    target.mPaySuccessName = null;
    target.mPaySuccessItemImage = null;

    this.target = null;
  }
}
