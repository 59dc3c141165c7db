/*
 * Shows the voucher for one of the user's plans, chosen by the int extra myplan_key, which is an
 * index into DataServer's plan list. onCreate binds views with ButterKnife and exits early if the
 * extra is missing. It then loads the plan and, from the plan id, the matching Goods, and calls
 * initialization(). addData fills the views from those two objects; updata re-reads the plan at
 * the same index and reruns it, both on pull-to-refresh and when UpdataStatusObserver notifies
 * this activity. Buttons toggle the ID display and open plan details, the waiting dialog,
 * recharge, or the apply screen.
 */
package com.ralnera.helpeachother.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.data.Plan;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.myinterface.UpdataObservable;
import com.ralnera.helpeachother.observer.UpdataStatusObserver;
import com.ralnera.helpeachother.ui.widget.ProvisionLinearLayout;
import com.ralnera.helpeachother.util.DialogHelper;
import com.ralnera.helpeachother.util.IDUtil;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RelationUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

/**
 * 我的凭证
 */

public class MyPlanVoucherActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdataObservable {

    static final String TAG = "MyPlanVoucherActivity";
    @BindView(R.id.voucher_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.voucher_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.voucher_layout)
    ScrollView mRootView;
    @BindView(R.id.voucher_plan_name)
    TextView mPlanName;
    @BindView(R.id.voucher_plan_money_sum)
    TextView mPlanMoneySum;
    @BindView(R.id.voucher_plan_balance)
    TextView mPlanBalance;
    @BindView(R.id.myplan_item_recharge)
    Button mMyplanItemRecharge;
    @BindView(R.id.myplan_item_voucher)
    Button mMyplanItemVoucher;
    @BindView(R.id.voucher_plan_insure_name)
    TextView mPlanInsureName;
    @BindView(R.id.voucher_plan_id_number)
    TextView mPlanIdNumber;
    @BindView(R.id.voucher_plan_id_number_eye)
    ImageView mPlanShowIdBtn;
    @BindView(R.id.voucher_plan_join_day)
    TextView mPlanJoinDay;
    @BindView(R.id.day_why_image)
    ImageView mDayWaitImage;
    @BindView(R.id.voucher_plan_info_layout)
    RelativeLayout mPlanInfoLayout;
    @BindView(R.id.voucher_plan_beneficiary_layout)
    RelativeLayout mPlanBeneficiaryLayout;
    @BindView(R.id.voucher_plan_beneficiary)
    TextView mPlanBeneficiary;
    @BindView(R.id.voucher_plan_relation)
    TextView mPlanRelation;
    @BindView(R.id.voucher_provision_layout)
    ProvisionLinearLayout mVoucherProvisionLayout;
    private Context mContext;
    /**
     * The plan shown on screen; updata replaces it with whatever object is at mPosition in the
     * list.
     */
    private Plan mMyPlan = null;
    private Goods mGoods;
    /**
     * The plan id minus 1000, used both to fetch mGoods and as the plan-details type.
     */
    private int mType;
    /**
     * Masked form of the card id from IDUtil.encryptedId. It is computed in addData and reused by
     * the show/hide toggle.
     */
    private String hide_id;
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myplan_voucher);
        // Must run after setContentView and before anything touches the bound fields, including
        // initialization().
        ButterKnife.bind(this);
        mContext = this;
        if (getIntent() != null) {
            mPosition = getIntent().getIntExtra("myplan_key", -1);
        }
        // A missing extra yields the default -1. The screen then finishes before registering or
        // loading any data, and the return keeps onCreate from indexing the list with -1.
        if (mPosition == -1) {
            LogUtils.a(TAG, "error ! MyPlan = null");
            this.finish();
            return;
        }
        UpdataStatusObserver.registerObserver(this);
        // An index past the end of the list throws IndexOutOfBoundsException here.
        mMyPlan = DataServer.getInstance().getMyPlanList().get(mPosition);
        // The plan id is a numeric string. For example, "1003" gives mType 3, so getGoods(3)
        // supplies the voucher texts and plan details open with type 3. A non-numeric id throws
        // NumberFormatException.
        mType = Integer.valueOf(mMyPlan.getPlan().getPlanId()) - 1000;
        mGoods = DataServer.getInstance().getGoods(mType);
        initialization();
    }

    private void updata() {
        // Keeps mPosition and mGoods, so a refresh picks up only changes to the plan at that
        // index. initViewId reruns addData to repaint.
        mMyPlan = DataServer.getInstance().getMyPlanList().get(mPosition);
        initViewId();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        UpdataStatusObserver.unregisterObserver(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initialization() {
        super.initialization();
    }

    @Override
    public void initActionBar() {
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.app_name);
            mToolbarTitle.setText(R.string.my_voucher);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.initSystemBar(this, mToolbar, false);
    }

    @Override
    public void initViewId() {
        addData();
    }

    private void addData() {
        // mGoods supplies the provisions, plan title and voucher amount; mMyPlan supplies the
        // balance, card holder, id and join time.
        mVoucherProvisionLayout.addData(mGoods.getOtherProvisionList());
        mPlanName.setText(mGoods.getHome_title());
        mPlanMoneySum.setText(mGoods.getVoucher_money());
        mPlanBalance.setText(String.valueOf(mMyPlan.getAmount()));
        mPlanInsureName.setText(mMyPlan.getCardName());
        hide_id = IDUtil.encryptedId(mMyPlan.getCardId());
        // The id shows in full or masked according to the plan's showId flag, and the eye icon is
        // set to match.
        mPlanIdNumber.setText(mMyPlan.isShowId() ? mMyPlan.getCardId() : hide_id);
        mPlanShowIdBtn.setImageResource(mMyPlan.isShowId() ? R.drawable.password_show : R.drawable.password_hide);
        mPlanJoinDay.setText(mMyPlan.getCreateTime());
        // The beneficiary row is hidden when no beneficiary name is set. Otherwise it shows the
        // name and the relation text for the beneficiary type.
        if (mMyPlan.getBeneftName() == null || TextUtils.isEmpty(mMyPlan.getBeneftName())) {
            mPlanBeneficiaryLayout.setVisibility(View.GONE);
        } else {
            mPlanBeneficiaryLayout.setVisibility(View.VISIBLE);
            mPlanBeneficiary.setText(mMyPlan.getBeneftName());
            mPlanRelation.setText(RelationUtils.getRelationName(mMyPlan.getBeneftType()));
        }
    }

    @Override
    public void initSwipeRefreshViewId() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initNetworkFailViewId() {
        super.initNetworkFailViewId();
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

        mPlanShowIdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show holds the state before the flip, so each branch below picks the opposite.
                // For example, if the full id was showing, the icon becomes password_hide and the
                // text becomes hide_id.
                boolean show = mMyPlan.isShowId();
                mMyPlan.setShowId(!show);
                mPlanShowIdBtn.setImageResource(show ? R.drawable.password_hide : R.drawable.password_show);
                mPlanIdNumber.setText(show ? hide_id : mMyPlan.getCardId());
            }
        });

        mPlanInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens plan details with mType only when RequestHelper.getNetWork() is true.
                // Recharge below has the same guard, while the voucher button opens the apply
                // screen without it.
                if (RequestHelper.getNetWork())
                    StartActivityHelper.startToPlanDetails(mContext, mType);
            }
        });
        mDayWaitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showWaitingDialog(MyPlanVoucherActivity.this);
            }
        });
        mMyplanItemRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RequestHelper.getNetWork())
                    StartActivityHelper.startToRecharge(mContext, mPosition);
            }
        });
        mMyplanItemVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityHelper.startToApply(mContext);
            }
        });
    }

    @Override
    public void switchContent(int choice) {

    }

    @Override
    public void freeRes() {

    }

    @Override
    public void onRefresh() {
        // Unlike the list screen's refresh, this one sends no request: after 1000 ms it stops the
        // spinner and re-reads local data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
                updata();
            }
        }, 1000);
    }

    @Override
    public void updataObserver() {
        // Invoked through the observer this activity registered with in onCreate.
        updata();
    }
}
