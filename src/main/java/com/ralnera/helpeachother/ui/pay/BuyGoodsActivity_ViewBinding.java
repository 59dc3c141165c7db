/*
 * Connects fifteen view fields of a BuyGoodsActivity to views in its layout, and later releases
 * them. The constructor looks up each view by its resource id under source and writes it, checked
 * against the field's type, straight into the activity's package-visible fields. unbind() sets
 * every one of those fields back to null and drops the target, so each binding can be unbound only
 * once.
 */
package com.ralnera.helpeachother.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.ui.widget.IdCardCheckLinearLayout;

public class BuyGoodsActivity_ViewBinding<T extends BuyGoodsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, and that null is what marks
   * this binding as used up.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup searches the view tree under source for the id. If the
   * view is missing or is not of the given class, the lookup throws an exception that quotes the
   * field description. A layout that lacks any of these ids therefore stops construction partway,
   * and only the fields before the failing one are assigned.
   */
  @UiThread
  public BuyGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.buygoods_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBuyGoodsLayout = Utils.findRequiredViewAsType(source, R.id.buygoods_layout, "field 'mBuyGoodsLayout'", LinearLayout.class);
    target.mBuyGoodsIdcardLayou = Utils.findRequiredViewAsType(source, R.id.buy_goods_idcard_layou, "field 'mBuyGoodsIdcardLayou'", IdCardCheckLinearLayout.class);
    target.mBuyGoodsRadiobtn1 = Utils.findRequiredViewAsType(source, R.id.buy_goods_radiobtn_1, "field 'mBuyGoodsRadiobtn1'", RadioButton.class);
    target.mBuyGoodsRadiobtn2 = Utils.findRequiredViewAsType(source, R.id.buy_goods_radiobtn_2, "field 'mBuyGoodsRadiobtn2'", RadioButton.class);
    target.mBuyGoodsRadiobtn3 = Utils.findRequiredViewAsType(source, R.id.buy_goods_radiobtn_3, "field 'mBuyGoodsRadiobtn3'", RadioButton.class);
    target.mBuyGoodsRadiogroup = Utils.findRequiredViewAsType(source, R.id.buy_goods_radiogroup, "field 'mBuyGoodsRadiogroup'", RadioGroup.class);
    target.mIdcardBeneficiaryText = Utils.findRequiredViewAsType(source, R.id.idcard_beneficiary_text, "field 'mIdcardBeneficiaryText'", EditText.class);
    target.mBuyGoodsBeneficiaryLayou = Utils.findRequiredViewAsType(source, R.id.buy_goods_beneficiary_layou, "field 'mBuyGoodsBeneficiaryLayou'", LinearLayout.class);
    target.mBuyGoodsBuyBtn = Utils.findRequiredViewAsType(source, R.id.buy_goods_buy_btn, "field 'mBuyGoodsBuyBtn'", Button.class);
    target.mBuyGoodsTextJiankang = Utils.findRequiredViewAsType(source, R.id.buy_goods_text_jiankang, "field 'mBuyGoodsTextJiankang'", TextView.class);
    target.mBuyGoodsTextHuiyuan = Utils.findRequiredViewAsType(source, R.id.buy_goods_text_huiyuan, "field 'mBuyGoodsTextHuiyuan'", TextView.class);
    target.mBuyGoodsTextJihua = Utils.findRequiredViewAsType(source, R.id.buy_goods_text_jihua, "field 'mBuyGoodsTextJihua'", TextView.class);
    target.mWxidPhoneText = Utils.findRequiredViewAsType(source, R.id.wxid_phone_text, "field 'mWxidPhoneText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the activity's references to its views, so the view hierarchy is
    // no longer reachable through the activity after unbinding.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mBuyGoodsLayout = null;
    target.mBuyGoodsIdcardLayou = null;
    target.mBuyGoodsRadiobtn1 = null;
    target.mBuyGoodsRadiobtn2 = null;
    target.mBuyGoodsRadiobtn3 = null;
    target.mBuyGoodsRadiogroup = null;
    target.mIdcardBeneficiaryText = null;
    target.mBuyGoodsBeneficiaryLayou = null;
    target.mBuyGoodsBuyBtn = null;
    target.mBuyGoodsTextJiankang = null;
    target.mBuyGoodsTextHuiyuan = null;
    target.mBuyGoodsTextJihua = null;
    target.mWxidPhoneText = null;

    // Cleared last, after every field; this is what makes the null check above reject any later
    // call.
    this.target = null;
  }
}
