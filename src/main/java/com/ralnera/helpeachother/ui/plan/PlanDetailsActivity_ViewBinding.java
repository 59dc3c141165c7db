/*
 * Connects each annotated view field of PlanDetailsActivity to its view in the inflated layout,
 * and clears those fields again on unbind. The constructor looks up every id in the source view
 * and casts it to the field's type. unbind() sets every field back to null and marks the binding
 * as cleared, so it can run only once.
 */
package com.ralnera.helpeachother.ui.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.ui.widget.ProvisionLinearLayout;
import com.ralnera.helpeachother.ui.widget.RuleAndQuestionLinearLayout;

public class PlanDetailsActivity_ViewBinding<T extends PlanDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are written; it is set to null by unbind, which marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType fails, naming the field in its message, if an id is absent from source
   * or has another view type. The layout must therefore contain all 23 ids.
   */
  @UiThread
  public PlanDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.details_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPlanDetailsLayout = Utils.findRequiredViewAsType(source, R.id.plan_details_layout, "field 'mPlanDetailsLayout'", LinearLayout.class);
    target.headerViewLyout = Utils.findRequiredViewAsType(source, R.id.plan_details_header, "field 'headerViewLyout'", RelativeLayout.class);
    target.mPlanHeaderImage = Utils.findRequiredViewAsType(source, R.id.plan_header_image, "field 'mPlanHeaderImage'", ImageView.class);
    target.mHeaderTextA = Utils.findRequiredViewAsType(source, R.id.header_text_a, "field 'mHeaderTextA'", TextView.class);
    target.mHeaderTextB = Utils.findRequiredViewAsType(source, R.id.header_text_b, "field 'mHeaderTextB'", TextView.class);
    target.mHeaderTextC = Utils.findRequiredViewAsType(source, R.id.header_text_c, "field 'mHeaderTextC'", TextView.class);
    target.mHeaderTextPeopleA = Utils.findRequiredViewAsType(source, R.id.header_text_people_a, "field 'mHeaderTextPeopleA'", TextView.class);
    target.mHeaderTextPeopleB = Utils.findRequiredViewAsType(source, R.id.header_text_people_b, "field 'mHeaderTextPeopleB'", TextView.class);
    target.mRangeViewLyout = Utils.findRequiredViewAsType(source, R.id.plan_details_range, "field 'mRangeViewLyout'", RelativeLayout.class);
    target.mKnowViewLyout = Utils.findRequiredViewAsType(source, R.id.plan_details_know, "field 'mKnowViewLyout'", RelativeLayout.class);
    target.mKnowImage1Text = Utils.findRequiredViewAsType(source, R.id.know_image1_text, "field 'mKnowImage1Text'", TextView.class);
    target.mKnowImage2Text = Utils.findRequiredViewAsType(source, R.id.know_image2_text, "field 'mKnowImage2Text'", TextView.class);
    target.mRuleViewLayout = Utils.findRequiredViewAsType(source, R.id.plan_details_ca_rule, "field 'mRuleViewLayout'", RelativeLayout.class);
    target.mRqRuleLayout = Utils.findRequiredViewAsType(source, R.id.rq_rule_layout, "field 'mRqRuleLayout'", RuleAndQuestionLinearLayout.class);
    target.mPlanDetailsQuestionLayout = Utils.findRequiredViewAsType(source, R.id.plan_details_ca_question, "field 'mPlanDetailsQuestionLayout'", RelativeLayout.class);
    target.mRqQuestionLayout = Utils.findRequiredViewAsType(source, R.id.rq_question_layout, "field 'mRqQuestionLayout'", RuleAndQuestionLinearLayout.class);
    target.mQuestionPhoneBtn = Utils.findRequiredViewAsType(source, R.id.question_phone_btn, "field 'mQuestionPhoneBtn'", Button.class);
    target.mQuestionPlanBtn = Utils.findRequiredViewAsType(source, R.id.question_plan_btn, "field 'mQuestionPlanBtn'", Button.class);
    target.mQuestionProvisionLayout = Utils.findRequiredViewAsType(source, R.id.question_provision_layout, "field 'mQuestionProvisionLayout'", ProvisionLinearLayout.class);
    target.mPlanDetailsJoinBtn = Utils.findRequiredViewAsType(source, R.id.plan_details_join_btn, "field 'mPlanDetailsJoinBtn'", Button.class);
    // Each lookup is independent, so the order of these assignments has no effect on the result.
    target.mKnowText1 = Utils.findRequiredViewAsType(source, R.id.know_text_1, "field 'mKnowText1'", TextView.class);
  }

  /**
   * Drops every view reference so the activity no longer holds the view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, after target has been cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mPlanDetailsLayout = null;
    target.headerViewLyout = null;
    target.mPlanHeaderImage = null;
    target.mHeaderTextA = null;
    target.mHeaderTextB = null;
    target.mHeaderTextC = null;
    target.mHeaderTextPeopleA = null;
    target.mHeaderTextPeopleB = null;
    target.mRangeViewLyout = null;
    target.mKnowViewLyout = null;
    target.mKnowImage1Text = null;
    target.mKnowImage2Text = null;
    target.mRuleViewLayout = null;
    target.mRqRuleLayout = null;
    target.mPlanDetailsQuestionLayout = null;
    target.mRqQuestionLayout = null;
    target.mQuestionPhoneBtn = null;
    target.mQuestionPlanBtn = null;
    target.mQuestionProvisionLayout = null;
    target.mPlanDetailsJoinBtn = null;
    target.mKnowText1 = null;

    // Clearing target last makes any further unbind call fail at the check above.
    this.target = null;
  }
}
