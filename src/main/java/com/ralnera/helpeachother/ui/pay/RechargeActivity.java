/*
 * Shows a recharge screen for one of the user's plans, chosen by a list index passed in the
 * intent, and turns the selected amount into a payment. The amount comes from three radio buttons
 * or a free-entry field; each choice is handed to RechargePresenter, and the amount the activity
 * keeps arrives back through changeRealmoney. Pressing the join button builds an order body, sends
 * it off to be signed, and the signed string arrives on mHandler, which formats it and starts a
 * worker thread that calls AlipayAPI.pay. That result is posted back to mHandler, which either
 * opens the success screen or shows a toast. The activity registers as an update observer so the
 * plan is reloaded when shared data changes.
 */
package com.ralnera.helpeachother.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.alipay.AlipayAPI;
import com.ralnera.helpeachother.alipay.OrderInfoUtil2_0;
import com.ralnera.helpeachother.alipay.PayResult;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.data.BizContentRecharge;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.data.Plan;
import com.ralnera.helpeachother.model.entity.NewPlan;
import com.ralnera.helpeachother.model.pay.RechargePresenter;
import com.ralnera.helpeachother.myinterface.OperationRechargeView;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.myinterface.UpdataObservable;
import com.ralnera.helpeachother.observer.UpdataStatusObserver;
import com.ralnera.helpeachother.ui.widget.LoadingDialog;
import com.ralnera.helpeachother.util.KeywordUtil;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;
import com.ralnera.helpeachother.util.ToastHelper;
import com.ralnera.helpeachother.util.utilcode.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends MyBaseActivity implements OperationRechargeView,UpdataObservable {
    private static final String TAG = "MyPlanVoucherActivity";
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the payment result map, SDK_PAY_FLAG_2 the
     * signed order string, and SDK_PAY_FINISH opens the success screen.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_PAY_FINISH = 3;
    private static final int SDK_PAY_FLAG_2 = 2;
    private static final int MIN_CLICK_INTERVAL=1000;//点击间隔1秒
    private long lastClickTime;//点击事件间隔


    @BindView(R.id.recharge_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recharge_details_insureman)
    TextView mInsureman;
    @BindView(R.id.recharge_details_plan)
    TextView mPlan;
    @BindView(R.id.recharge_details_balance)
    TextView mBalance;
    @BindView(R.id.recharge_details_radiobtn_1)
    RadioButton mRadiobtn1;
    @BindView(R.id.recharge_details_radiobtn_2)
    RadioButton mRadiobtn2;
    @BindView(R.id.recharge_details_radiobtn_3)
    RadioButton mRadiobtn3;
    @BindView(R.id.recharge_radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.recharge_details_othermoney)
    EditText mOthermoney;
    @BindView(R.id.recharge_details_realmoney)
    TextView mRealmoney;
    @BindView(R.id.recharge_details_join_btn)
    Button mJoinBtn;

    Context mContext;
    private LoadingDialog mLoadingDialog;
    RechargePresenter mRechargePresenter;
    /**
     * Snapshot of the plan at mPosition in DataServer's list; updata re-reads it, so it is not a
     * live reference to later list changes.
     */
    private Plan mMyPlan = null;
    /**
     * Stays -1 when the intent has no "myplan_key" extra, which makes onCreate close the screen.
     */
    private int mPosition = -1;
    /**
     * Written only by changeRealmoney; buildOrder, makeBizContent and getSuccessPlan all read this
     * value.
     */
    private int mRechargeMoney;//实际充值金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        mContext = this;
        if (getIntent() != null) {
            mPosition = getIntent().getIntExtra("myplan_key", -1);
        }
        // Without an index the activity finishes before registering as an observer or reading the
        // plan list.
        if (mPosition == -1) {
            LogUtils.a(TAG, "error ! MyPlan = null");
            RechargeActivity.this.finish();
            return;
        }
        UpdataStatusObserver.registerObserver(this);
        // The index must be within getMyPlanList, otherwise get throws.
        mMyPlan = DataServer.getInstance().getMyPlanList().get(mPosition);
        // Resize mode lets the layout shrink above the keyboard, and the hidden state keeps the
        // keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initialization();
    }
    /**
     * Reloads the plan at the same index and reruns initViewId, which also resets the selection to
     * the first button.
     */
    private void updata(){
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
    public void initViewId() {
       // Created once, so later calls through updata reuse the same presenter.
       if (mRechargePresenter == null) {
            mRechargePresenter = new RechargePresenter(this);
       }
        mInsureman.setText(mMyPlan.getCardName());
        mPlan.setText(mMyPlan.getPlan().getPlanName());
        String amount = mMyPlan.getAmount();
        // The composed text, for example "余额120元" for an amount of "120", goes through
        // KeywordUtil.matcherSearchNumber before display.
        mBalance.setText(KeywordUtil.matcherSearchNumber("余额" + amount + "元"));
        // Starts each load on the first preset: its label becomes the amount and the coupon text
        // is reset to "0元".
        mRadiogroup.check(mRadiobtn1.getId());
        mRechargePresenter.setRechargeMoney(mRadiobtn1.getText().toString());
        mRechargePresenter.setCashCoupon("0元");
    }

    @Override
    public void initActionBar() {
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.app_name);
            mToolbarTitle.setText("充值");
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.initSystemBar(this, mToolbar, false);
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
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String money;
                // Maps the checked id to that button's label; clearCheck reports id -1, which
                // falls to default and sends "0" to the presenter.
                switch (checkedId) {
                    case R.id.recharge_details_radiobtn_1:
                        money = mRadiobtn1.getText().toString();
                        break;
                    case R.id.recharge_details_radiobtn_2:
                        money = mRadiobtn2.getText().toString();
                        break;
                    case R.id.recharge_details_radiobtn_3:
                        money = mRadiobtn3.getText().toString();
                        break;
                    default:
                        money = "0";
                        break;
                }
                //RadioGroup不可点击时，恢复输入框默认状态
                if (!mRadiogroup.isClickable()){
                    changeETextBg(false);
                }
                mRechargePresenter.setRechargeMoney(money);
            }
        });
        mOthermoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // On an editor action the keyboard closes, clearCheck sends "0" through the group
        // listener, and then the trimmed typed text replaces it as the amount; returning false
        // leaves default action handling in place.
        mOthermoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideSoftInput(mContext,mOthermoney);
                mRadiogroup.clearCheck();
                String editText = ((EditText) v).getText().toString().trim();
                mRechargePresenter.setRechargeMoney(editText);
                changeETextBg(true);
                return false;
            }
        });
        //返回键时隐藏软键盘
        mOthermoney.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed (returns true); every other key goes on to normal
                // handling.
                boolean isBackClick = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(mContext,mOthermoney);
                    isBackClick = true;
                }
                return isBackClick;
            }
        });
        mOthermoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with text makes that text the amount; losing it empty restores the
                // first preset, while gaining focus just clears the field and restores its plain
                // look.
                if (!hasFocus){
                    String editText = ((EditText) v).getText().toString().trim();
                    if (!TextUtils.isEmpty(editText)){
                        mRadiogroup.clearCheck();
                        mRechargePresenter.setRechargeMoney(editText);
                        changeETextBg(true);
                    }else{
                        mOthermoney.setText(null);
                        changeETextBg(false);
                        mRadiogroup.check(mRadiobtn1.getId());
                        mRechargePresenter.setRechargeMoney(mRadiobtn1.getText().toString());
                    }

                }else{
                    mOthermoney.setText(null);
                    changeETextBg(false);
                }

            }
        });
        mJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // Debounce: a click at 5000 ms stores 5000, one at 5600 ms (600 ms later) is
                // ignored, and one at 6000 ms passes.
                if (currentTimeMillis - lastClickTime >= MIN_CLICK_INTERVAL) {
                    lastClickTime = currentTimeMillis;
                    // With no network the click is dropped silently, but lastClickTime has already
                    // moved.
                    if ( RequestHelper.getNetWork()){
                        buildOrder();
                    }
                }

            }
        });

    }

    /**
     * true gives the field its selected look with white text; false restores the default look.
     */
    private void changeETextBg(boolean isChange){
        if (isChange){
            mOthermoney.setBackground(getResources().getDrawable(R.drawable.selected_recharge_edit_radius));
            mOthermoney.setTextColor(getResources().getColor(R.color.color_white));
        }else{
            mOthermoney.setBackground(getResources().getDrawable(R.drawable.selected_buy_goods_relation_radius));
            mOthermoney.setTextColor(getResources().getColor(R.color.color_191919));
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, a focused EditText loses the keyboard when the touch falls outside it;
        // other actions go to the window first and then to onTouchEvent.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isShouldHideInput(v, ev)){
                KeyboardUtils.hideSoftInput(this,mOthermoney);
            }
            return super.dispatchTouchEvent(ev);
        }
        if(getWindow().superDispatchTouchEvent(ev)){
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * Compares the touch point with the view's window bounds: for a field at left 40, top 300,
     * size 600×100, a touch at (100,350) returns false and one at (100,450) returns true; edges
     * are exclusive, so x = 40 counts as outside.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top+v.getHeight();
            int right = left+v.getWidth();
            if (event.getX() > left && event.getX() < right&&event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }else{
                return true;
            }
        }
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        return false;
    }

    @Override
    public void switchContent(int choice) {

    }

    @Override
    public void freeRes() {
        // Releases the dialog and drops the reference; buildOrder creates a new one if needed.
        if (mLoadingDialog != null) mLoadingDialog.freeRes();
        mLoadingDialog = null;
    }

    @Override
    public void changeRealmoney(int realMoney) {
        this.mRechargeMoney=realMoney;
        // Fills the recharge_real_mony format string with the amount before display.
        String titleTextUpdate = mContext.getString(R.string.recharge_real_mony, realMoney);
        mRealmoney.setText(KeywordUtil.matcherSearchNumber(titleTextUpdate));
    }

    @Override
    public void changeSalemoney(int saleMoney) {
    }

    @Override
    public void updataObserver() {
        updata();
    }
    /**
     * Builds a one-element list describing this recharge for the success screen.
     */
    private ArrayList<NewPlan> getSuccessPlan() {
        ArrayList<NewPlan> mNewPlanList = new ArrayList<>();
        NewPlan newPlan = new NewPlan();
        newPlan.setAmount(String.valueOf(mRechargeMoney));
        newPlan.setPlanName(mMyPlan.getPlan().getPlanName());
        newPlan.setInsureMan(mMyPlan.getCardName());
        newPlan.setIdNomber(mMyPlan.getCardId());
        mNewPlanList.add(newPlan);
        return mNewPlanList;
    }

    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the activity;
     * the worker thread and network callback post here instead of touching views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by AlipayAPI.pay in AliPayThread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.a("1111","SDK_PAY_FLAG = "+msg.obj.toString());
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is routed through a second message, which opens the success
                        // screen.
                        mHandler.sendEmptyMessage(SDK_PAY_FINISH);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastHelper.error(mContext,"支付结果确认中");

                        } else {
                            // 其他值就判断为支付失败
                            ToastHelper.error(mContext,"支付失败");

                        }
                    }
                    break;
                }
                case SDK_PAY_FLAG_2: {
                    getInnerMap((String) msg.obj);
                    break;
                }
                case SDK_PAY_FINISH: {
                    // 进入成功页面
                    StartActivityHelper.startToPaySuccess(mContext, getSuccessPlan(),false);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs AlipayAPI.pay on a separate thread and posts its result map to mHandler as
     * SDK_PAY_FLAG.
     */
    private class AliPayThread extends Thread {
        String order  = null;
        public AliPayThread(String str){
            order = str;
        }
        @Override
        public void run() {
            LogUtils.a("1111","order = "+order.toString());
            Map<String, String> result = AlipayAPI.pay(RechargeActivity.this,order);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Parses the signed JSON into a map, turns it into an order string, closes the dialog shown by
     * buildOrder and starts the payment thread.
     */
    private void getInnerMap(String orderInfo) {
        HashMap<String, Object> stringObjectHashMap = JSON.parseObject(orderInfo, new TypeReference<HashMap<String, Object>>() {
        });
        // 订单信息
        String orderParam = OrderInfoUtil2_0.buildOrderParam(stringObjectHashMap);
        LogUtils.a(TAG, "getInnerMap orderParam = " + orderParam.toString());
        mLoadingDialog.close();
        new AliPayThread(orderParam).start();
    }
    private void buildOrder(){
        // Amounts under 9 are refused: 8 shows the toast, 9 goes ahead; a cleared group that
        // reported "0" is refused the same way.
        if (mRechargeMoney<9){
            ToastHelper.error(mContext,"充值金额不能小于9元");
       }else{
            BizContentRecharge bizContentRecharge = makeBizContent();

            Map<String, String> stringStringMap = OrderInfoUtil2_0.buildOrderParamMap(bizContentRecharge);

            // Signing is asynchronous; the dialog shown next is closed later by getInnerMap or by
            // the error callback.
            signOrder(stringStringMap);
            if (mLoadingDialog==null){
                mLoadingDialog=new LoadingDialog(mContext);
            }
            mLoadingDialog.show();
        }
    }
    // 组装充值订单参数
    private BizContentRecharge makeBizContent(){
        // The user id comes from the static DataServer.sInformation.
        final String userid = DataServer.sInformation.userId;
        final String subject = "加法互助-"+mMyPlan.getPlan().getPlanName();
        final String account_id = mMyPlan.getId();
        final String planId = mMyPlan.getPlan().getPlanId();
        BizContentRecharge bizContentRecharge = new BizContentRecharge();
        // total_amount and amount both get the whole-number amount as text, e.g. 50 becomes "50".
        bizContentRecharge.total_amount =  String.valueOf(mRechargeMoney);
        bizContentRecharge.subject=subject;
        bizContentRecharge.user_id=userid;
        bizContentRecharge.charge_type="NORMAL_CHARGE";
        bizContentRecharge.account_id=account_id;
        bizContentRecharge.planId=planId;
        bizContentRecharge.amount=String.valueOf(mRechargeMoney);
        LogUtils.a(TAG,"BizContentRecharge mRechargeMoney = "+mRechargeMoney);
        return bizContentRecharge;
    }
    private void signOrder(Map<String,String> stringStringMap){
        // The signed string is handed to mHandler as SDK_PAY_FLAG_2 rather than processed in the
        // callback.
        RequestHelper.signOrder(stringStringMap, new RequestCallBack<String>() {
            @Override
            public void callback(String data) {
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG_2;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
            @Override
            public void error(String error) {
                // On failure only the dialog is closed; no message is shown.
                mLoadingDialog.close();
            }
        });
    }
}
