/*
 * Runs the phone sign-up screen. It sends the SMS code request with a 60-second button countdown
 * and submits phone and code, plus the WeChat id when one was set, and passes the outcome to the
 * view. It enables the join button only when both the phone and code inputs report ready.
 * setWxUser takes a WeChat account instead: it stores the account and icon address, starts a
 * profile refresh and reports the join as successful at once.
 */
package com.ralnera.helpeachother.model.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Button;

import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.data.WxUserInfo;
import com.ralnera.helpeachother.myinterface.OperationRegisterLoginView;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.ui.widget.PhoneCodeCountDownTimer;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.SharedPreUtils;
import com.ralnera.helpeachother.util.ToastHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RegisterLoginPresenter {

    private static final String TAG = "RegisterLoginPresenter";
    /**
     * A 60,000 ms total with 1,000 ms ticks gives 60 countdown steps.
     */
    private static final int RE_TIME = 60 * 1000;
    private static final int COUNT_DOWN_INTERVAL = 1000;
    private Context mContext;
    private PhoneCodeCountDownTimer mCodeCountDownTimer;
    private OperationRegisterLoginView mOperationRLView;
    /**
     * Readiness flags keyed by PHONE_READY and CODE_READY, both starting false.
     */
    private HashMap<String,Boolean> mReadyMap = new HashMap<String,Boolean>();
    private WxUserInfo mWxUserInfo = null;

    public static final String PHONE_READY = "phone";
    public static final String CODE_READY = "code";

    public RegisterLoginPresenter(Context context,OperationRegisterLoginView operation){
        mContext = context;
        mOperationRLView = operation;
        initReadyMap();
    }

    public void getCode(String phone, Button btn){
        // Without a view, neither the timer nor the request is started.
        if (mOperationRLView != null){

            mCodeCountDownTimer = new PhoneCodeCountDownTimer(mContext,
                    btn, RE_TIME
                    , COUNT_DOWN_INTERVAL);
            // The countdown starts before the request; on error only a toast is shown and the
            // countdown keeps running.
            mCodeCountDownTimer.start();
            RequestHelper.getCode(phone, new RequestCallBack() {
                @Override
                public void callback(Object data) {

                }

                @Override
                public void error(String error) {
                    ToastHelper.error(mContext,error);
                }
            });
        }
    }

    public void Join(String phone,String code){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tel", phone);
        map.put("code", code);
        // The WeChat id is sent only after setWxUser has stored an account.
        if (mWxUserInfo != null){
            map.put("wechat_id", mWxUserInfo.getUserId());
        }
        RequestHelper.JoinFormPhone(map, new RequestCallBack() {
            @Override
            public void callback(Object data) {
                if (mOperationRLView != null){
                    mOperationRLView.joinStatus(true);
                }
            }

            @Override
            public void error(String error) {
                ToastHelper.error(mContext,error);
                if (mOperationRLView != null){
                    mOperationRLView.joinStatus(false);
                }
            }
        });
    }

    private void initReadyMap(){
        mReadyMap.clear();
        mReadyMap.put(PHONE_READY, false);
        mReadyMap.put(CODE_READY, false);
    }

    /**
     * Any key is accepted, and an unknown key becomes one more flag that must be true. For
     * example, phone true and code false gives joinSetEnabled(false), while both true gives true.
     */
    public void changeReadyMap(String key, boolean status){
        mReadyMap.put(key, status);
        Iterator mapIterator = mReadyMap.entrySet().iterator();

        boolean isAllsuccess = true;
        int i = 0;
        while (mapIterator.hasNext()) {
            Map.Entry<String, Boolean> entry = (Map.Entry<String, Boolean>) mapIterator.next();
            if (!entry.getValue()) {
                isAllsuccess = false;
            }
            i++;
        }
        if (mOperationRLView != null) {
            mOperationRLView.joinSetEnabled(isAllsuccess);
        }
    }

    /**
     * The hashMap argument is not read.
     */
    public void setWxUser(WxUserInfo wxUserInfo,HashMap<String, Object> hashMap){
        mWxUserInfo  = wxUserInfo;
        DataServer.getInstance().setWXData(mWxUserInfo);
        // 保存微信头像地址
        savePersonalHeadBitmap(mWxUserInfo.getUserIcon());
        // 请求服务器更新本地数据
        RequestHelper.pickUpInformation(null);
    }

    private void savePersonalHeadBitmap(String iconUri){
        LogUtils.a(TAG, "savePersonalHeadBitmap iconUri= " + iconUri.toString());
        // The icon address is only stored; the view is then told the join succeeded, without any
        // phone request.
        SharedPreUtils.putString("personal_loadImage_key",iconUri);
        if (mOperationRLView != null){
            mOperationRLView.joinStatus(true);
        }
    }

    /**
     * Valid only after setWxUser; before that mWxUserInfo is null.
     */
    public Bitmap getUserIcon(){
        return mWxUserInfo.getLocalUserIcon();
    }
    public String getUserName(){
        return mWxUserInfo.getUserName();
    }
}
