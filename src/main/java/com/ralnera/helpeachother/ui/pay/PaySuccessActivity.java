/*
 * Shows the result screen after a purchase or a recharge and lists the plans it was given.
 * onCreate binds the layout's views and reads the plan list and a buy-or-recharge flag from the
 * launching Intent. It then calls the inherited initialization() and sends a request whose success
 * notifies UpdataStatusObserver. The init overrides use the list and the flag: initViewId formats
 * the title and fills the custom layout, initActionBar picks the toolbar label, and
 * initSetListener makes the only button go to the plan screen.
 */
package com.ralnera.helpeachother.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.entity.NewPlan;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.observer.UpdataStatusObserver;
import com.ralnera.helpeachother.ui.widget.PaySuccessLinearLayout;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

import java.util.ArrayList;

public class PaySuccessActivity extends MyBaseActivity {
    /**
     * Log tag used when the plan list extra is missing.
     */
    final static String TAG = "PaySuccessActivity";

    @BindView(R.id.activity_pay_success)
    RelativeLayout mActivityPaySuccess;
    @BindView(R.id.pay_success_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.pay_success_title)
    TextView mPaySuccessTitle;
    @BindView(R.id.pay_success_layou)
    PaySuccessLinearLayout mPaySuccessLayou;
    @BindView(R.id.pay_success_btn)
    Button mPaySuccessBtn;
    @BindView(R.id.pay_success_btn_layout)
    RelativeLayout mPaySuccessBtnLayout;
    /**
     * Set to this activity in onCreate; used for string formatting and as the start context in the
     * button listener.
     */
    Context mContext;

    /**
     * Replaced by the Intent extra, which can be null; onCreate puts back a non-null list
     * afterwards.
     */
    private ArrayList<NewPlan> mNewPlanList = new ArrayList<>();
    /**
     * true selects buy mode and false selects recharge. It stays true when the Intent has no such
     * extra.
     */
    private boolean mIsBuy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        // Binding must follow setContentView, because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
        mContext = this;

        if (getIntent() != null) {
            // Unchecked cast: the extra is assumed to be an ArrayList of NewPlan. A missing extra
            // gives null.
            mNewPlanList = (ArrayList<NewPlan>) getIntent().getSerializableExtra("Newplan_key");
            mIsBuy = getIntent().getBooleanExtra("buy_recharge_key", true);
        }

        // initViewId calls size() on this list, so a missing list is logged and replaced with an
        // empty one rather than failing there.
        if(mNewPlanList == null) {
            LogUtils.a(TAG, "error ! MyPlan = null");
            mNewPlanList = new ArrayList<>();
        }

        initialization();

        // On success, observers are told to refresh their status. The error callback is empty, so
        // a failed request changes nothing on this screen.
        RequestHelper.pickUpInformation(new RequestCallBack() {
            @Override
            public void callback(Object o) {
                UpdataStatusObserver.noticeUpdataObserver();
            }

            @Override
            public void error(String msg) {

            }
        });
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
        super.onDestroy();
    }


    /**
     * The title comes from one of two string resources chosen by mIsBuy and is formatted with the
     * plan count. For example, 2 plans in buy mode formats pay_success_buy_title with 2. The same
     * list and flag are passed to PaySuccessLinearLayout.addData.
     */
    @Override
    public void initViewId() {
        //init data
        String titleTextUpdate = mContext.getString(mIsBuy?R.string.pay_success_buy_title:R.string.pay_success_recharge_title, mNewPlanList.size());
        mPaySuccessTitle.setText(titleTextUpdate);
        mPaySuccessLayou.addData(mNewPlanList, mIsBuy);
    }

    @Override
    public void initActionBar() {
        // Toolbar setup is skipped when mToolbar is null, but the status bar call below runs in
        // either case with whatever mToolbar holds.
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.app_name);
            mToolbarTitle.setText(mIsBuy?"加入":"充值");

            setSupportActionBar(mToolbar);
            // The built-in title is hidden so that only mToolbarTitle's label shows, and the up
            // arrow is turned on.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.initSystemBar(this,mToolbar,false);
    }

    @Override
    public void initSwipeRefreshViewId() {
    }

    @Override
    public void initSetListener() {
        mPaySuccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //我的计划
                StartActivityHelper.startToMyPlan(mContext);
                // finish() removes this screen from the back stack, so going back from the plan
                // screen does not return here.
                finish();
            }
        });
    }

    /**
     * This hook and the ones below do nothing on this screen.
     */
    @Override
    public void initSetNetworkFailListener() {

    }

    @Override
    public void switchContent(int id) {

    }

    @Override
    public void freeRes() {

    }

    @Override
    public void initLoadingViewId() {

    }

    @Override
    public void initEmptyViewId() {

    }



}
