/*
 * Lists the user's plans in a RecyclerView backed by MyPlanAdapter, filled from
 * DataServer.getInstance().getMyPlanList(). The list is reloaded from that local store on every
 * resume and whenever UpdataStatusObserver notifies this activity, which registers in onCreate and
 * unregisters in onDestroy. Pull-to-refresh waits one second, asks RequestHelper.pickUpInformation
 * for fresh data, then reloads the list, or clears it on error. Taps on child views inside a row
 * toggle the ID display, open explanation dialogs, or open the recharge and voucher screens for
 * that row's position.
 */
package com.ralnera.helpeachother.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.adapter.MyPlanAdapter;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.data.Plan;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.myinterface.UpdataObservable;
import com.ralnera.helpeachother.observer.UpdataStatusObserver;
import com.ralnera.helpeachother.util.DialogHelper;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * 我的保障
 */

public class MyPlanActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, UpdataObservable {

    static final String TAG = "MyPlanActivity";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mQuickAdapter;
    private Context mContext;
    /**
     * Null until initEmptyViewId inflates it; it is then handed to the adapter as its empty view.
     */
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);
        // Paired with unregisterObserver in onDestroy.
        UpdataStatusObserver.registerObserver(this);
        mContext = this;
        initialization();
        // The argument only reaches the log. The call's effect is to make sure the empty view
        // exists.
        switchContent(4);
    }

    @Override
    protected void onResume() {
        // Reloads the rows from DataServer's current list each time the screen comes back into
        // view.
        updataObserver();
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
        Toolbar toolBar = (Toolbar) findViewById(R.id.myplan_toolbar);
        if (toolBar != null) {
            toolBar.setTitle(R.string.app_name);
            ((TextView) toolBar.findViewById(R.id.toolbar_title)).setText(R.string.my_plan_title);
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.initSystemBar(this, toolBar, false);
    }

    @Override
    public void initViewId() {
        mRecyclerView = (RecyclerView) findViewById(R.id.myplan_rv);
        // The layout manager and adapter are attached here. initEmptyViewId inflates against
        // mRecyclerView's parent, so it works only after this method has run.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        mRecyclerView.setAdapter(mQuickAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Rows are loaded from getMyPlanList(), so position indexes that list. The same
                // position is what the recharge and voucher screens receive.
                Plan myPlan = (Plan) adapter.getItem(position);
                boolean show = myPlan.isShowId();
                switch (view.getId()) {
                    case R.id.myplan_item_id_number_eye:
                        // Flips the row's showId flag and rebinds only that row so the change
                        // appears.
                        myPlan.setShowId(!show);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.day_why_image:
                        DialogHelper.showWaitingDialog(MyPlanActivity.this);
                        break;
                    case R.id.money_why_image:
                        DialogHelper.showAmountDialog(MyPlanActivity.this);
                        break;
                    case R.id.myplan_item_recharge:
                        toRechargeAct(position);
                        break;
                    case R.id.myplan_item_voucher:
                        toVoucherAct(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void toVoucherAct(int position) {
        // Does nothing unless RequestHelper.getNetWork() returns true; toRechargeAct has the same
        // guard.
        if (RequestHelper.getNetWork())
            StartActivityHelper.startToMyPlanVoucher(mContext, position);
    }

    private void toRechargeAct(int position) {
        if (RequestHelper.getNetWork())
            StartActivityHelper.startToRecharge(mContext, position);
    }

    private void initAdapter() {

        mQuickAdapter = new MyPlanAdapter();
        mQuickAdapter.openLoadAnimation();
        mQuickAdapter.removeAllFooterView();
    }

    @Override
    public void initSwipeRefreshViewId() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.myplan_swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                ret = true;
                break;
        }
        return ret;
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
        // Passing attachToRoot false gives the view the parent's layout params without adding it
        // to the parent; placement is left to the adapter.
        mEmptyView = getLayoutInflater().inflate(R.layout.viewstub_myplan_empty, (ViewGroup) mRecyclerView.getParent(), false);
        setEmptyView(mEmptyView);
    }

    @Override
    public void initSetListener() {

    }

    @Override
    public void switchContent(int choice) {
        LogUtils.a(TAG, "switchContent = " + choice);
        // initEmptyViewId may already have run; this null check keeps the empty view from being
        // inflated twice.
        if (mEmptyView == null) {
            initEmptyViewId();
        }

        switch (choice) {
            default:
                break;
        }
    }

    private void setEmptyView(View v) {
        // isEmptyView returns true when v is not yet the adapter's empty view, so setting the same
        // view again is skipped.
        if (isEmptyView(v)) {
            addEmptyView(v);
        }
    }

    private boolean isEmptyView(View v) {
        return mQuickAdapter.getEmptyView() != v;
    }

    private void addEmptyView(View v) {
        mQuickAdapter.setEmptyView(v);
    }

    @Override
    public void freeRes() {

    }

    @Override
    public void onRefresh() {
        // Handler() binds to the calling thread's looper. onRefresh arrives on the main thread, so
        // run executes there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner stops before the request is sent, so it does not wait for
                // pickUpInformation to answer.
                mSwipeRefreshLayout.setRefreshing(false);
                RequestHelper.pickUpInformation(new RequestCallBack() {
                    @Override
                    public void callback(Object inData) {
                        mQuickAdapter.setNewData(DataServer.getInstance().getMyPlanList());
                        mQuickAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String inError) {
                        // On error the rows are replaced with an empty list instead of keeping the
                        // old ones.
                        mQuickAdapter.setNewData(new ArrayList());
                        mQuickAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void updataObserver() {
        // Called from onResume and by the observer. It reloads rows from the local store without
        // any network request.
        mQuickAdapter.setNewData(DataServer.getInstance().getMyPlanList());
        mQuickAdapter.notifyDataSetChanged();
    }
}
