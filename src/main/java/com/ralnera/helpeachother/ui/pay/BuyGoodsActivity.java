/*
 * Order screen where a user fills in insured people, a beneficiary and a phone number, then pays
 * for a plan. A click on the buy button builds a BizContent from the form, sends it to the server
 * for signing, and parses the signed parameters on the main thread. A background thread then makes
 * the blocking payment call. Its result comes back through mHandler, and a reported success is
 * checked with the server before the success screen opens. MyBuyGoodsPresenter is told whether
 * each field is valid, and the buy button's enabled state and price label change through
 * isCanClick.
 */
package com.ralnera.helpeachother.ui.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ralnera.helpeachother.model.data.Account;
import com.ralnera.helpeachother.model.data.BizContent;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.model.entity.NewPlan;
import com.ralnera.helpeachother.model.pay.MyBuyGoodsPresenter;
import com.ralnera.helpeachother.myinterface.JoinBtnStatus;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.myinterface.UpdataObservable;
import com.ralnera.helpeachother.observer.UpdataStatusObserver;
import com.ralnera.helpeachother.ui.widget.IdCardCheckLinearLayout;
import com.ralnera.helpeachother.ui.widget.LoadingDialog;
import com.ralnera.helpeachother.util.DialogHelper;
import com.ralnera.helpeachother.util.GoodsUtils;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RelationUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;
import com.ralnera.helpeachother.util.ToastHelper;
import com.ralnera.helpeachother.util.utilcode.utils.KeyboardUtils;
import com.ralnera.helpeachother.util.utilcode.utils.RegexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuyGoodsActivity extends MyBaseActivity
        implements JoinBtnStatus,UpdataObservable{

    /**
     * Tracks which input views are valid; it is created in initViewId, so listeners that use it
     * need initViewId to have run first.
     */
    private MyBuyGoodsPresenter mMyBuyGoodsPresenter;
    @BindView(R.id.buy_goods_idcard_layou)
    IdCardCheckLinearLayout mBuyGoodsIdcardLayou;
    @BindView(R.id.buy_goods_beneficiary_layou)
    LinearLayout mBuyGoodsBeneficiaryLayou;
    @BindView(R.id.buy_goods_radiogroup)
    RadioGroup mBuyGoodsRadiogroup;
    @BindView(R.id.buy_goods_buy_btn)
    Button mBuyGoodsBuyBtn;
    @BindView(R.id.buy_goods_text_jiankang)
    TextView mBuyGoodsTextJiankang;
    @BindView(R.id.buy_goods_text_huiyuan)
    TextView mBuyGoodsTextHuiyuan;
    @BindView(R.id.buy_goods_text_jihua)
    TextView mBuyGoodsTextJihua;
    @BindView(R.id.idcard_beneficiary_text)
    EditText mIdcardBeneficiaryText;
    @BindView(R.id.wxid_phone_text)
    EditText mWxidPhoneText;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.buygoods_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.buy_goods_radiobtn_1)
    RadioButton mBuyGoodsRadiobtn1;
    @BindView(R.id.buy_goods_radiobtn_2)
    RadioButton mBuyGoodsRadiobtn2;
    @BindView(R.id.buy_goods_radiobtn_3)
    RadioButton mBuyGoodsRadiobtn3;
    @BindView(R.id.buygoods_layout)
    LinearLayout mBuyGoodsLayout;

    /**
     * Relation label of the beneficiary, taken from the checked radio button; it stays null until
     * a button is checked.
     */
    private String mBeneftType;
    /**
     * Phone number sent with the order: the stored login phone, or the typed one if none is
     * stored.
     */
    private String mTelNo;
    private Context mContext;
    private static final String TAG = "BuyGoodsActivity";
    /**
     * Plan type from the launching intent; -1 means no type was passed, and in that case the
     * screen is never initialised.
     */
    private int mType = -1;
    /**
     * Time of the last accepted buy click, used to ignore repeat taps within MIN_CLICK_INTERVAL.
     */
    private long lastClickTime;
    private LoadingDialog mLoadingDialog;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG_2 = 2;
    private static final int SDK_PAY_FINISH = 3;
    /**
     * Debounce window for the buy button, in milliseconds.
     */
    private static final int MIN_CLICK_INTERVAL = 1000;

    /**
     * Created on the main thread, so every message is handled on the main looper: results from the
     * payment thread and the signing callback both pass through here before they touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:
                    Map<String, String> rawResult = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(rawResult);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功，需由服务器验证同步返回的信息
                    if (TextUtils.equals(resultStatus, "9000") && rawResult != null) {
                        // Passes a copy of the SDK result map to verify, so the server check does
                        // not depend on the map the SDK returned.
                        verify(new HashMap<>(rawResult));
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastHelper.error(mContext,"支付结果确认中");
                        } else {
                            ToastHelper.error(mContext,"支付失败");
                        }
                        // Any outcome other than success re-enables the buy button, so the user
                        // can try again.
                        isCanClick(true,false);
                    }
                    break;
                case SDK_PAY_FLAG_2:
                    // 支付时的参数，从服务器接口获取
                    String encodingAesKey = (String)msg.obj;
                    // The signed order string from the server is parsed here on the main thread,
                    // and only then is the payment thread started.
                    getInnerMap(encodingAesKey);
                    break;
                case SDK_PAY_FINISH:
                    // The current list of insured people is passed on so the success screen can
                    // show what was paid for.
                    ArrayList<NewPlan> newPlans = mBuyGoodsIdcardLayou.getNewPlanList();
                    StartActivityHelper.startToPaySuccess(mContext, newPlans, true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_goods);
        ButterKnife.bind(this);
        mContext = this;
        // -1 is the default when the extra is absent, which the check below treats as an error.
        mType = getIntent().getIntExtra("goods_type",-1);
        if (mType == -1){
            LogUtils.a(TAG,"mType is error !");
        }else {
            // Registered here and unregistered in onDestroy, so updataObserver can reset the form
            // while the screen exists.
            UpdataStatusObserver.registerObserver(this);
            initialization();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        KeyboardUtils.hideSoftInput(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        UpdataStatusObserver.unregisterObserver(this);
        super.onDestroy();
    }

    @Override
    public void initViewId() {
        mMyBuyGoodsPresenter = new MyBuyGoodsPresenter(this);

        // The button starts at a price of 9, the cost of one plan, until isCanClick recomputes it.
        String titleTextUpdate = mContext.getString(R.string.buy_goods_buy_btn,9);

        mBuyGoodsBuyBtn.setText(titleTextUpdate);
        mBuyGoodsIdcardLayou.setPresenter(mMyBuyGoodsPresenter,mType);
        // Only the first goods type asks for a beneficiary, so only then are the name field and
        // the relation group shown and tracked by the presenter.
        mBuyGoodsBeneficiaryLayou.setVisibility(mType == GoodsUtils.GOODS_ONE? View.VISIBLE : View.GONE);
        if (mType == GoodsUtils.GOODS_ONE){
            mMyBuyGoodsPresenter.addView(mIdcardBeneficiaryText,mBuyGoodsRadiogroup);
        }
        mTelNo = DataServer.sInformation.tel;
        // A phone number already on the account is shown and locked against editing. Otherwise the
        // field is registered with the presenter, so its validity takes part in enabling the buy
        // button.
        if (!TextUtils.isEmpty(mTelNo)){
            mWxidPhoneText.setText(mTelNo);
            mWxidPhoneText.clearFocus();
            mWxidPhoneText.setFocusable(false);
            mWxidPhoneText.setFocusableInTouchMode(false);
        }else {
            mMyBuyGoodsPresenter.addView(mWxidPhoneText);
        }
    }

    @Override
    public void initActionBar() {
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.app_name);
            mToolbarTitle.setText("加入保障");
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.initSystemBar(this,mToolbar,false);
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
        mIdcardBeneficiaryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The beneficiary counts as valid only if the trimmed text is not empty and the
                // untrimmed text passes RegexUtils.isChz.
                boolean notice = TextUtils.isEmpty(mIdcardBeneficiaryText.getText().toString().trim())
                        || !RegexUtils.isChz(mIdcardBeneficiaryText.getText().toString());
                mMyBuyGoodsPresenter.noticeObserver(mIdcardBeneficiaryText,!notice);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBuyGoodsRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change is first reported as valid. The default branch then overrides this
                // with false, because clearCheck in updataObserver calls this listener with an id
                // of -1.
                mMyBuyGoodsPresenter.noticeObserver(mBuyGoodsRadiogroup,true);
                switch (checkedId){
                    case R.id.buy_goods_radiobtn_1:
                        mBeneftType = mBuyGoodsRadiobtn1.getText().toString();
                        break;

                    case R.id.buy_goods_radiobtn_2:
                        mBeneftType = mBuyGoodsRadiobtn2.getText().toString();
                        break;

                    case R.id.buy_goods_radiobtn_3:
                        mBeneftType = mBuyGoodsRadiobtn3.getText().toString();
                        break;
                    default:
                        mBeneftType = "本人";
                        mMyBuyGoodsPresenter.noticeObserver(mBuyGoodsRadiogroup,false);
                        break;
                }
            }
        });

        mBuyGoodsBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curClickTime = System.currentTimeMillis();
                // Example: taps at 5000 and 5600 ms are 600 ms apart, so the second is ignored and
                // lastClickTime stays 5000.
                if ((curClickTime - lastClickTime) >= MIN_CLICK_INTERVAL) {
                    lastClickTime = curClickTime;
                    // With no network the click does nothing and shows nothing.
                    if (RequestHelper.getNetWork()) {
                        // A logged-in user with either a phone number or a wechat_id may order;
                        // anyone else is shown the login dialog.
                        if (DataServer.isLogin && DataServer.sInformation.tel != null && !TextUtils.isEmpty(DataServer.sInformation.tel)) {
                            buildOrder();
                        }else if (DataServer.isLogin && DataServer.sInformation.wechat_id != null && !TextUtils.isEmpty(DataServer.sInformation.wechat_id)){
                            buildOrder();
                        }else {
                            DialogHelper.showLoginDialog(mContext);
                        }
                    }
                }
            }
        });

        mBuyGoodsTextJiankang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the provision page with code 7; the purpose of the code is defined by
                // StartActivityHelper.
                StartActivityHelper.startToProvision(mContext,7);
            }
        });


        mBuyGoodsTextHuiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               StartActivityHelper.startToProvision(mContext,0);
            }
        });

        mBuyGoodsTextJihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the goods type to provision codes 1 to 4; an unknown type falls back to 1.
                int type = 1;
                switch (mType){
                    case GoodsUtils.GOODS_ONE:
                        type = 1;
                        break;
                    case GoodsUtils.GOODS_TWO:
                        type = 2;
                        break;
                    case GoodsUtils.GOODS_THREE:
                        type = 3;
                        break;
                    case GoodsUtils.GOODS_FOUR:
                        type = 4;
                        break;
                    default:
                        break;
                }
                StartActivityHelper.startToProvision(mContext,type);
            }
        });

        mWxidPhoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone field counts as valid only at exactly 11 characters. Its content is
                // not checked further here.
                boolean notice = mWxidPhoneText.getText().length() == 11;
                mMyBuyGoodsPresenter.noticeObserver(mWxidPhoneText,notice);
            }
        });

    }


    @Override
    public void switchContent(int choice) {

    }

    @Override
    public void freeRes() {
        // Releases the loading dialog and drops the reference, so buildOrder creates a new one on
        // the next order.
        if (mLoadingDialog != null) mLoadingDialog.freeRes();
        mLoadingDialog = null;
    }

    @Override
    public void isCanClick(boolean sure,boolean join) {
        mBuyGoodsBuyBtn.setEnabled(sure);
        // One extra plan is added to the price only when sure and join are both false. Example:
        // with 2 people listed and sure=false, join=false, the label shows (2+1)*9 = 27. Calls
        // with join=true, as from buildOrder, add nothing, and the first goods type always shows
        // 9.
        int addCount = (!sure && !join) ? 1 : 0;
        int count = (mBuyGoodsIdcardLayou.getNewPlanList().size() + addCount) * 9;

        String titleTextUpdate = mContext.getString(R.string.buy_goods_buy_btn,mType == GoodsUtils.GOODS_ONE ? 9 : count);

        mBuyGoodsBuyBtn.setText(titleTextUpdate);

    }

    @Override
    public void updataObserver() {
        // Resets the form: insured people, the beneficiary relation (which triggers the -1 case of
        // the radio listener) and the beneficiary name.
        mBuyGoodsIdcardLayou.delView();
        mBuyGoodsRadiogroup.clearCheck();
        mIdcardBeneficiaryText.setText(null);
    }

    /**
     * Runs the blocking payment SDK call off the main thread and hands its result map to mHandler
     * as SDK_PAY_FLAG.
     */
    private class AliPayThread extends Thread {
        String order = null;

        public AliPayThread(String orderInfo) {
            order = orderInfo;
        }

        @Override
        public void run() {
            Map<String, String> result = AlipayAPI.pay(BuyGoodsActivity.this, order);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The SDK's success status is not final: the server must confirm the payment. Only its
     * callback posts SDK_PAY_FINISH, and either outcome re-enables the buy button.
     */
    private void verify(HashMap<String, String> params) {
        ToastHelper.error(mContext,"支付结果确认中");
        RequestHelper.verify(params, new RequestCallBack() {
            @Override
            public void callback(Object data) {
                isCanClick(true,false);
                ToastHelper.error(mContext,"支付成功");
                mHandler.sendEmptyMessage(SDK_PAY_FINISH);
            }

            @Override
            public void error(String error) {
                isCanClick(true,false);
                ToastHelper.error(mContext,"支付失败");
            }
        });
    }

    /**
     * Parses the server's JSON into a map, turns it into the order string for the SDK, closes the
     * loading dialog shown by buildOrder, and starts the payment thread.
     */
    private void getInnerMap(String obj){
        // 支付时的参数，从服务器接口获取
        HashMap<String,Object> innerMap = JSON.parseObject(obj,new TypeReference<HashMap<String,Object>>(){});

        final String orderParam = OrderInfoUtil2_0.buildOrderParam(innerMap);

        LogUtils.a(TAG,"getInnerMap orderParam = "+orderParam.toString());
        mLoadingDialog.close();
        AliPayThread alipay = new AliPayThread(orderParam);
        alipay.start();
    }

    private void buildOrder() {
        // Disables the buy button at once, so the order cannot be sent twice while signing and
        // payment are in progress.
        isCanClick(false,true);
        BizContent bizContent = makeBizContent();
        Map<String,String> map = OrderInfoUtil2_0.buildOrderParamMap(bizContent);
        // The signing request is sent first, and the loading dialog is shown next. The dialog is
        // closed later in getInnerMap or in the signing error callback.
        signOrder(map);
        if (mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.show();
    }

    private BizContent makeBizContent() {
        String userid = DataServer.sInformation.userId;
        // Reads the stored phone number again at order time and falls back to the typed, trimmed
        // field when it is empty.
        mTelNo = DataServer.sInformation.tel;
        if (TextUtils.isEmpty(mTelNo)){
            mTelNo = mWxidPhoneText.getText().toString().trim();
        }
        ArrayList<NewPlan> newPlans = mBuyGoodsIdcardLayou.getNewPlanList();
        String beneft_name = mIdcardBeneficiaryText.getText().toString().trim();

        String beneft_type = mBeneftType;

        // Every plan costs 9. Example: the first goods type always totals 9, while any other type
        // with 3 listed people totals 27, matching the three accounts built below.
        int money = mType == GoodsUtils.GOODS_ONE ? 9 :(newPlans.size() * 9);

        Goods goods = mBuyGoodsIdcardLayou.getGoods();

        String subject = "加法互助-"+mContext.getResources().getString(goods.getHome_title());

        ArrayList<Account> accountList = new ArrayList<>();

        for (NewPlan item : newPlans){
            Account account = new Account();
            // Plan id is "100" followed by the goods type; for example, type 2 gives "1002".
            account.setPlanId("100"+goods.getType());
            account.setCardId(item.getIdNomber());
            account.setCardName(item.getInsureMan());
            account.setAmount("9");
            account.setBeneft_name(beneft_name);
            // Every account gets the same beneficiary name and relation; the label is converted
            // into a relation code by RelationUtils.
            account.setBeneft_type(RelationUtils.getRelationType(beneft_type));
            accountList.add(account);
        }
        BizContent bizContent = new BizContent();
        bizContent.total_amount = String.valueOf(money);
        bizContent.subject = subject;
        bizContent.user_id = userid;
        bizContent.tel = mTelNo;
        bizContent.wechat_id = DataServer.sInformation.wechat_id;
        bizContent.charge_type = "INIT_CHARGE";
        bizContent.accounts = accountList;
        LogUtils.a(TAG,"BizContent money = "+money );
        return bizContent;
    }

    private void signOrder(Map<String, String> params) {
        // On success the signed data is posted to mHandler as a message instead of being used
        // here, so parsing and the thread start happen on the main looper.
        RequestHelper.signOrder(params, new RequestCallBack<String>() {
            @Override
            public void callback(String data) {
                // 支付时的参数，从服务器接口获取
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG_2;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String error) {
                // A signing failure shows the server's error text, re-enables the buy button and
                // closes the loading dialog, which leaves the form ready for another try.
                ToastHelper.error(mContext,error);
                isCanClick(true,false);
                mLoadingDialog.close();
            }
        });
    }
}
