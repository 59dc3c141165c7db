/*
 * Shows the about-us screen: a collapsible flow section, four plan rows, a phone button and a
 * question button. onCreate sets the layout, stores the context and calls initialization(). Of the
 * base-class hooks overridden here, initViewId finds each clickable view under the about_us_info
 * container, and initSetListener points them all at onClick, which dispatches by view id. The
 * other hooks are left empty.
 */
package com.ralnera.helpeachother.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.util.CustomerServiceUtils;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

/**
 * 关于我们
 */

public class AboutUsActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Container that every other view is looked up in, so it must be found before any of the child
     * lookups in initViewId.
     */
    View mRootView;
    private ImageView mFlowBtnArrow;
    private RelativeLayout mFlowBtn, mFlowLayout;
    private RelativeLayout mPlanayout_1, mPlanayout_2, mPlanayout_3, mPlanayout_4;
    private TextView mPhoneBtn, mQuestionBtn;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // mContext is what the click handlers pass to the helpers. It is assigned before
        // initialization() so it is already set when the listeners are attached.
        mContext = this;
        initialization();
    }

    @Override
    public void initSwipeRefreshViewId() {

    }

    @Override
    public void initSetNetworkFailListener() {

    }

    @Override
    public void initLoadingViewId() {

    }

    @Override
    public void initEmptyViewId() {

    }

    @Override
    public void initActionBar() {
        Toolbar toolBar = (Toolbar) this.findViewById(R.id.about_us_toolbar);
        if (toolBar!=null){
            // The Toolbar's own title is set here but hidden by setDisplayShowTitleEnabled(false)
            // below, so the visible heading is the custom toolbar_title view, set to about_us.
            toolBar.setTitle(R.string.app_name);
            ((TextView)toolBar.findViewById(R.id.toolbar_title)).setText(R.string.about_us);
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs whether or not the toolbar lookup succeeded, so it can receive null.
        StatusBarUtils.initSystemBar(this, toolBar,false);
    }

    @Override
    public void initViewId() {
        mRootView = findViewById(R.id.about_us_info);
        mFlowBtn = (RelativeLayout) mRootView.findViewById(R.id.about_us_flow_btn);
        mFlowBtnArrow = (ImageView) mRootView.findViewById(R.id.about_us_flow_btn_arrow);
        mFlowLayout = (RelativeLayout) mRootView.findViewById(R.id.about_us_flow_layout);
        mPlanayout_1 = (RelativeLayout) mRootView.findViewById(R.id.about_us_plan_1);
        mPlanayout_2 = (RelativeLayout) mRootView.findViewById(R.id.about_us_plan_2);
        mPlanayout_3 = (RelativeLayout) mRootView.findViewById(R.id.about_us_plan_3);
        mPlanayout_4 = (RelativeLayout) mRootView.findViewById(R.id.about_us_plan_4);
        mPhoneBtn = (TextView) mRootView.findViewById(R.id.about_us_phone_btn);
        mQuestionBtn = (TextView) mRootView.findViewById(R.id.about_us_question_btn);
    }

    @Override
    public void initSetListener() {
        mFlowBtn.setOnClickListener(this);
        mPlanayout_1.setOnClickListener(this);
        mPlanayout_2.setOnClickListener(this);
        mPlanayout_3.setOnClickListener(this);
        mPlanayout_4.setOnClickListener(this);
        mPhoneBtn.setOnClickListener(this);
        mQuestionBtn.setOnClickListener(this);
    }

    @Override
    public void switchContent(int choice) {

    }

    @Override
    public void freeRes() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_us_flow_btn:
                flowLayoutStatus();
                break;
            // The four plan rows map to indices 0 to 3 for the plan-details screen; for example,
            // about_us_plan_3 opens index 2.
            case R.id.about_us_plan_1:
                toPlanDetailAct(0);
                break;
            case R.id.about_us_plan_2:
                toPlanDetailAct(1);
                break;
            case R.id.about_us_plan_3:
                toPlanDetailAct(2);
                break;
            case R.id.about_us_plan_4:
                toPlanDetailAct(3);
                break;
            case R.id.about_us_phone_btn:
                CustomerServiceUtils.callCustomerService(mContext, "400-123-4567");
                break;
            case R.id.about_us_question_btn:
                // The value 8 is passed through to the provision screen unchanged.
                StartActivityHelper.startToProvision(mContext, 8);
                break;
            default:
                break;
        }
    }

    private void flowLayoutStatus() {
        // Visibility is read before the toggle on the next line, so the arrow ends up enabled
        // while the section is hidden. If the section is VISIBLE, the arrow becomes enabled and
        // the section GONE; if it is GONE, the arrow is disabled and the section shown. Swapping
        // these two lines would invert the arrow.
        mFlowBtnArrow.setEnabled(mFlowLayout.getVisibility() == View.VISIBLE);
        mFlowLayout.setVisibility(mFlowLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Only the toolbar up button is handled: it acts as back and returns true. Any other
            // item returns false without calling super.
            case android.R.id.home:
                this.onBackPressed();
                ret = true;
                break;
        }
        return ret;
    }

    private void toPlanDetailAct(int type) {
        StartActivityHelper.startToPlanDetails(mContext, type);
    }
}
