/*
 * Fills a login header view from the cached user data held in DataServer and refreshes that data
 * while the user is logged in. The constructor and onResume both call downData. When a user id is
 * cached, downData asks the server for the profile. Otherwise, if a WeChat id is cached, it
 * re-authorizes WeChat first, stores the returned account and then fetches the profile. A
 * successful fetch ends in updataLogin, which shows the phone number and avatar. logOut clears the
 * session and local caches, and freeRes detaches the view and releases the default avatar.
 */
package com.ralnera.helpeachother.model.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSON;
import com.ralnera.helpeachother.AppData;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.account.User;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.data.WxUserInfo;
import com.ralnera.helpeachother.myinterface.OperationLoginView;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.myinterface.ShareAuthorize;
import com.ralnera.helpeachother.ui.login.OtherJoin;
import com.ralnera.helpeachother.util.JFHZUtils;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.SharedPreUtils;

public class LoginPresenter {
    static final String TAG = "LoginPresenter";

    /**
     * Fallback avatar used both when no header URL is cached and on logout.
     */
    Bitmap defaultImage;
    String defaultName;
    OperationLoginView mLoginView;
    Context mContext;

    public LoginPresenter(Context context,OperationLoginView loginView){
        defaultImage = BitmapFactory.decodeResource( AppData.getInstance().getResources(), R.drawable.personal_header_default);
        defaultName = AppData.getInstance().getResources().getString(R.string.personal_login_out);
        LogUtils.a(TAG,"new LoginPresenter");
        mLoginView = loginView;
        mContext = context;
        // Loading starts as soon as the presenter is built, but only when DataServer.isLogin is
        // set.
        lookupPersonal();
    }

    private void lookupPersonal(){
        if (DataServer.isLogin){
            LogUtils.a(TAG,"lookupPersonal true");
            downData();
        }
    }

    public void onResume(){
        if (DataServer.isLogin){
            downData();
        }
    }

    private void downData(){
        // The user id takes priority over the WeChat id; when both are empty, nothing is requested
        // and the view is left as it is.
        if (DataServer.sInformation.userId != null && !TextUtils.isEmpty(DataServer.sInformation.userId)){
            // 用户ID不为空则表示已经登录过，请求更新数据
            RequestHelper.pickUpInformation(new RequestCallBack() {
                @Override
                public void callback(Object data) {
                    updataLogin();
                }

                @Override
                public void error(String error) {

                }
            });
        }else {
            if (DataServer.sInformation.wechat_id != null && !TextUtils.isEmpty(DataServer.sInformation.wechat_id)){
                // 如果wechat_id 非空则表示用户曾经绑定微信号
                OtherJoin otherJoin = new OtherJoin(mContext,new ShareAuthorize() {
                    @Override
                    public void authorizeFinish(Platform platform) {
                        setWxUserInfo(platform);
                    }
                },null);
                otherJoin.weixinLogoin();
            }
        }
    }

    /**
     * Copies the authorized platform's stored icon, id and name into a WxUserInfo, which is saved
     * in DataServer before the profile is requested again.
     */
    private void setWxUserInfo(Platform platform){
        WxUserInfo wxUserInfo = new WxUserInfo();
        wxUserInfo.setUserIcon(platform.getDb().getUserIcon());
        wxUserInfo.setUserId(platform.getDb().getUserId());
        wxUserInfo.setUserName(platform.getDb().getUserName());
        wxUserInfo.setPlatName(platform.getName());

        LogUtils.a(TAG,"授权成功 wxUserInfo = " + wxUserInfo.toString());
        DataServer.getInstance().setWXData(wxUserInfo);

        RequestHelper.pickUpInformation(new RequestCallBack() {
            @Override
            public void callback(Object data) {
                updataLogin();
            }

            @Override
            public void error(String error) {

            }
        });
    }

    public void updataLogin(){
        LogUtils.a(TAG,"updataLogin");

        // The phone number is what is shown as the display name.
        String name = DataServer.sInformation.tel;
        String photoUrl = DataServer.sInformation.headerUri;

        if (mLoginView != null){
            // A non-empty header URL is preferred; a null or empty one falls back to the bundled
            // default bitmap.
            if (photoUrl != null && !TextUtils.isEmpty(photoUrl)){
                mLoginView.showLogin(name,photoUrl);
            }else {
                mLoginView.showLogin(name,defaultImage);
            }
        }else {
            LogUtils.a(TAG,"mLoginView is null");
        }
    }

    public void logOut(){
        DataServer.getInstance().LogOut();
        // 退出登录的时候清楚数据
        OtherJoin.cancleAuth(mContext);
        // The saved login is overwritten with an empty User serialized as JSON, not removed.
        SharedPreUtils.putString("personal_login_key", JSON.toJSONString(new User()));
        JFHZUtils.delLoadImage();
        if (mLoginView != null){
            mLoginView.showLogout(defaultName,defaultImage);
        }else {
            LogUtils.a(TAG,"mLoginView is null");
        }
    }

    /**
     * After this call the view is null, so later updataLogin and logOut calls only log.
     * defaultImage is recycled and then set to null, so this must run only once per presenter.
     */
    public void freeRes(){
        mLoginView = null;

        defaultImage.recycle();
        defaultImage = null;
        defaultName = null;
        LogUtils.a(TAG,"freeRes");
    }
}
