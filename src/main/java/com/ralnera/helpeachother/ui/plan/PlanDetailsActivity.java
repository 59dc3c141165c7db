/*
 * Shows the details screen for one goods plan, chosen by the integer "goods_type" extra. onCreate
 * inflates the layout, binds the annotated view fields, reads the type, loads the matching Goods
 * from DataServer and only then calls initialization(). initViewId then fills the header, either
 * the range or the know section, the rule and question lists, and the join button, and
 * initActionBar puts the goods title in the toolbar. Tapping join passes the same type on to the
 * inform screen, so that screen loads the same goods.
 */
package com.ralnera.helpeachother.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.ui.widget.ProvisionLinearLayout;
import com.ralnera.helpeachother.ui.widget.RuleAndQuestionLinearLayout;
import com.ralnera.helpeachother.util.CustomerServiceUtils;
import com.ralnera.helpeachother.util.GoodsUtils;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

public class PlanDetailsActivity extends MyBaseActivity {

    private static final String TAG = "PlanDetailsActivity";
    private Context mContext;

    /**
     * Goods type read from the intent; -1 means the extra was absent. It picks which coverage
     * section is shown and is passed on when the user joins.
     */
    int mType = -1;

    @BindView(R.id.details_toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.plan_details_layout) LinearLayout mPlanDetailsLayout;

    /**
     * 头布局控件
     */
    @BindView(R.id.plan_details_header) RelativeLayout headerViewLyout;
    @BindView(R.id.plan_header_image) ImageView mPlanHeaderImage;
    @BindView(R.id.header_text_a) TextView mHeaderTextA;
    @BindView(R.id.header_text_b) TextView mHeaderTextB;
    @BindView(R.id.header_text_c) TextView mHeaderTextC;
    @BindView(R.id.header_text_people_a) TextView mHeaderTextPeopleA;
    @BindView(R.id.header_text_people_b) TextView mHeaderTextPeopleB;

    /**
     * 保障范围
     */
    @BindView(R.id.plan_details_range) RelativeLayout mRangeViewLyout;

    @BindView(R.id.plan_details_know) RelativeLayout mKnowViewLyout;
    @BindView(R.id.know_image1_text) TextView mKnowImage1Text;
    @BindView(R.id.know_image2_text) TextView mKnowImage2Text;
    @BindView(R.id.know_text_1) TextView mKnowText1;

    /**
     * 规则一内容控件
     */
    @BindView(R.id.plan_details_ca_rule) RelativeLayout mRuleViewLayout;
    @BindView(R.id.rq_rule_layout) RuleAndQuestionLinearLayout mRqRuleLayout;

    /**
     * 规则二内容控件
     */
    @BindView(R.id.plan_details_ca_question) RelativeLayout mPlanDetailsQuestionLayout;
    @BindView(R.id.rq_question_layout) RuleAndQuestionLinearLayout mRqQuestionLayout;
    @BindView(R.id.question_phone_btn) Button mQuestionPhoneBtn;
    @BindView(R.id.question_plan_btn) Button mQuestionPlanBtn;
    @BindView(R.id.question_provision_layout) ProvisionLinearLayout mQuestionProvisionLayout;

    /**
     * 按钮购买布局控件
     */
    @BindView(R.id.plan_details_join_btn) Button mPlanDetailsJoinBtn;

    /**
     * Set in onCreate from DataServer for mType. Every init helper and initActionBar read it, so
     * they must only run after it has been assigned.
     */
    private Goods mPlanDetailsGoods;

    /**
     * Fills the bound views from mPlanDetailsGoods in a fixed order: header, then one coverage
     * section, then rules, questions and the join button.
     */
    @Override
    public void initViewId() {

        //初始计划标题栏
        initHeaderView();

        //初始保障范围（定期寿）
        if (mType == GoodsUtils.GOODS_ONE) {
            // Only GOODS_ONE shows the range section; every other type shows the know section
            // instead.
            initRangeView();
        } else {
            initKnowView();
        }

        //初始规则一视图
        initRuleView();
        //初始规则二视图
        initQuestionView();

        //初始购买按钮
        initJoinBtn();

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
    public void initSetListener() {

    }

    @Override
    public void switchContent(int choice) {

    }

    @Override
    public void freeRes() {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_details_layout);

        // Must follow setContentView, because binding looks up every @BindView id in the inflated
        // content view.
        ButterKnife.bind(this);
        mContext = this;

        // A missing extra gives -1. That path only logs, so the goods are not loaded and
        // initialization() is never called.
        mType = getIntent().getIntExtra("goods_type", -1);
        if (mType == -1) {
            LogUtils.a(TAG, "mType is error !");
        } else {
            mPlanDetailsGoods = DataServer.getInstance().getGoods(mType);
            initialization();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
    @Override
    protected void onPause(){
        super.onPause();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initialization() {
        super.initialization();
    }

    @Override public void initNetworkFailViewId() {
        super.initNetworkFailViewId();
    }

    /**
     * 初始计划标题栏
     */
    private void initHeaderView() {
        // getPlanHeaderTextsList() must hold at least three Integer entries, each passed to
        // setText(int) as a string resource id; a shorter list throws IndexOutOfBoundsException at
        // get(2).
        mPlanHeaderImage.setImageResource(mPlanDetailsGoods.getPlan_header());
        mHeaderTextA.setText((Integer) mPlanDetailsGoods.getPlanHeaderTextsList().get(0));
        mHeaderTextB.setText((Integer) mPlanDetailsGoods.getPlanHeaderTextsList().get(1));
        mHeaderTextC.setText((Integer) mPlanDetailsGoods.getPlanHeaderTextsList().get(2));
        mHeaderTextPeopleA.setText(mPlanDetailsGoods.total);
        mHeaderTextPeopleB.setText(mPlanDetailsGoods.total3);
    }

    /**
     * 初始保障范围(定期寿)
     */
    private void initRangeView() {
        // initViewId only calls this for GOODS_ONE, so from there it always resolves to VISIBLE.
        mRangeViewLyout.setVisibility( mType == GoodsUtils.GOODS_ONE? View.VISIBLE : View.GONE);
    }
    /**
     * 初始保障范围(非定期寿)
     */
    private void initKnowView() {
        // initViewId only calls this when the type is not GOODS_ONE, so from there it always
        // resolves to VISIBLE.
        mKnowViewLyout.setVisibility( mType == GoodsUtils.GOODS_ONE? View.GONE : View. VISIBLE);

        // Both captions show the same premium value from the goods.
        mKnowImage1Text.setText(mPlanDetailsGoods.getPremium());
        mKnowImage2Text.setText(mPlanDetailsGoods.getPremium());
        // GOODS_FOUR replaces the first know heading with the plan_know_title_1_b string; other
        // types keep the layout's text.
        if (mType == GoodsUtils.GOODS_FOUR) {
            mKnowText1.setText(mContext.getResources().getString(R.string.plan_know_title_1_b));
        }
    }

    /**
     * 初始规则1视图
     */
    private void initRuleView() {
        // The rule list goes to the custom layout, which builds its own child rows from the data.
        mRqRuleLayout.addData(mPlanDetailsGoods.getPlanRuleList());
    }

    /**
     * 初始规则2视图
     */
    private void initQuestionView() {
        //常见问题
        mRqQuestionLayout.addData(mPlanDetailsGoods.getPlanQuestionList());

        //其他条款
        mQuestionProvisionLayout.addData(mPlanDetailsGoods.getOtherProvisionList());

        mQuestionPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Passes a fixed customer-service number to the helper together with this
                // activity's context.
                CustomerServiceUtils.callCustomerService(mContext,"400-000-0000");
            }
        });

        mQuestionPlanBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Behaves the same as the system back key and returns to the previous screen.
                    onBackPressed();
                }
            });
    }

    /**
     * 初始购买按钮布局控件
     */
    private void initJoinBtn() {
        mPlanDetailsJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // When getNetWork() is false the tap does nothing here; otherwise the inform
                // screen opens with mType, so it can load the same goods.
                if (RequestHelper.getNetWork()) {
                    StartActivityHelper.startToPlanInform(mContext, mType);
                }
            }
        });
    }

    @Override public void initActionBar() {
        // Guards against a layout without the toolbar. The visible title comes from the goods'
        // home title, not from app_name.
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.app_name);
            mToolbarTitle.setText(mPlanDetailsGoods.getHome_title());
            setSupportActionBar(mToolbar);
            // Hides the default action bar title so that only the custom mToolbarTitle text shows.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        // Runs even when mToolbar is null and receives whatever value the field holds.
        StatusBarUtils.initSystemBar(this, mToolbar, false);

    }
}
