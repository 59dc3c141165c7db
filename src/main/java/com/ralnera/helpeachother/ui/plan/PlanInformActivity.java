/*
 * Shows the notice page for one goods plan before purchase. onCreate reads the "goods_type" extra,
 * loads that goods' PlanInformItem from DataServer and then calls initialization(). initViewId
 * finds the views by id and fills the title, sketch, explanation and detail list. The back button
 * opens a dialog. The go button checks the network and the login state, then either opens the buy
 * screen or asks the user to log in.
 */
package com.ralnera.helpeachother.ui.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.PlanInformItem;
import com.ralnera.helpeachother.ui.widget.PlanInformDetailsLinearLayout;
import com.ralnera.helpeachother.util.DialogHelper;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

public class PlanInformActivity extends MyBaseActivity {

    private static final String TAG = "PlanInformActivity";
    /**
     * Goods type from the intent, with -1 when absent. It is passed unchanged to the buy screen.
     */
    private int mType = -1;
    private Context mContext;

    /**
     * Assigned only when the type is valid. initViewId dereferences it, so it must be set before
     * initialization() runs.
     */
    private PlanInformItem mPlanInformItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_inform);

        //获取数据：计划类型位置Id
        mType = getIntent().getIntExtra("goods_type", -1);
        mContext = this;


        // With no extra, this only logs, and initialization() is not reached.
        if (mType == -1) {
            LogUtils.a(TAG, "mType is error !");
        } else {
            mPlanInformItem = DataServer.getInstance().getGoods(mType).getPlanInformItem();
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
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The text views and detail layout are searched inside plan_inform_layout; the two buttons are
     * found from the activity root.
     */
    @Override
    public void initViewId() {
        Button backBtn = (Button) findViewById(R.id.plan_inform_back_btn);
        Button goBtn = (Button) findViewById(R.id.plan_inform_go_btn);
        LinearLayout planInformLyout = (LinearLayout) findViewById(R.id.plan_inform_layout);
        TextView informTitle = (TextView) planInformLyout.findViewById(R.id.plan_inform_title);
        TextView informSketch = (TextView) planInformLyout.findViewById(R.id.plan_inform_sketch);
        TextView informExplain = (TextView) planInformLyout.findViewById(R.id.plan_inform_explain);
        PlanInformDetailsLinearLayout informDetails = (PlanInformDetailsLinearLayout) planInformLyout.
                findViewById(R.id.plan_inform_detail_layout);

        informTitle.setText(mPlanInformItem.getTitle());
        informSketch.setText(mPlanInformItem.getSketch());
        informExplain.setText(mPlanInformItem.getExplain());

        // The custom layout builds its detail rows from the inform list.
        informDetails.addData(mPlanInformItem.getInformList());

        //Back 按钮点击事件侦听
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Back opens a dialog through DialogHelper and does not close the screen itself.
                DialogHelper.showInformBackDialog(mContext);
            }
        });

        //前往购买按钮点击事件侦听（未登录时弹出登录对话框）
        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Offline taps do nothing. Online, a logged-in user with a non-empty tel, or with
                // an empty tel but a non-empty wechat_id, goes to the buy screen; anyone else gets
                // the login dialog.
                if (RequestHelper.getNetWork()) {
                    // Example: isLogin true, tel "" and wechat_id non-empty fails this test and
                    // passes the next one, so the buy screen still opens.
                    if (DataServer.isLogin  && (DataServer.sInformation.tel != null && !TextUtils.isEmpty(DataServer.sInformation.tel))) {
                        StartActivityHelper.startToBuyGoods(mContext, mType);
                    } else if (DataServer.isLogin  && (DataServer.sInformation.wechat_id != null && !TextUtils.isEmpty(DataServer.sInformation.wechat_id))){
                        StartActivityHelper.startToBuyGoods(mContext, mType);
                    } else {
                        DialogHelper.showLoginDialog(mContext);
                    }
                }
            }
        });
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

    /**
     * The toolbar is looked up by id rather than bound, and the null check covers a layout that
     * lacks it.
     */
    @Override public void initActionBar() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.inform_toolbar);
        if (toolBar != null) {
            toolBar.setTitle(R.string.app_name);

            TextView titleText = (TextView) toolBar.findViewById(R.id.toolbar_title);
            // The custom title view inside the toolbar shows the fixed plan_inform_title string,
            // not text from the goods.
            titleText.setText(R.string.plan_inform_title);

            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        // Runs even when no toolbar was found and receives null in that case.
        StatusBarUtils.initSystemBar(this, toolBar, false);

    }
}
