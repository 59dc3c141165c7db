/*
 * Personal centre screen: a menu list whose header holds the avatar and name and whose footer
 * holds the customer service number. LoginPresenter decides the login state and calls back
 * showLogin or showLogout. Those calls set the header, swap the menu rows from DataServer and
 * enable the header only while logged out. Login changes announced through LoginStatusObserver
 * reach loginObserver or logoutObserver, which post a message to mHandler; the handler then asks
 * the presenter to update the login or log out. The fragment registers as an observer in
 * onCreateView and unregisters in onDestroyView.
 */
package com.ralnera.helpeachother;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralnera.helpeachother.baseclass.BaseFragment;
import com.ralnera.helpeachother.model.adapter.PersonalFragmentAdapter;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.personal.LoginPresenter;
import com.ralnera.helpeachother.myinterface.LoginObservable;
import com.ralnera.helpeachother.myinterface.OperationLoginView;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.observer.LoginStatusObserver;
import com.ralnera.helpeachother.ui.widget.CircleImageView;
import com.ralnera.helpeachother.util.CustomerServiceUtils;
import com.ralnera.helpeachother.util.DialogHelper;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.ToastHelper;

import java.util.Map;

/**
 * 个人中心页面
 */
public class PersonalFragment extends BaseFragment implements OperationLoginView, View.OnClickListener, LoginObservable {

    static final String  TAG = "PersonalFragment";

    private View mRootView;
    private Context mContext;

    private RecyclerView mRecyclerView;

    private BaseQuickAdapter mQuickAdapter;

    private CircleImageView mPersonalImage;
    private TextView mPersonalName;
    private TextView mCustomerNumber;

    private LoginPresenter mLoginPresenter;

    public PersonalFragment() {

    }

    /**
     * Only an Integer, Uri or Boolean under "key" is copied into the arguments; other types give
     * an empty Bundle, and a null map sets no arguments.
     */
    public static Fragment newInstance(Map<String, Object> map) {
        PersonalFragment fragment = new PersonalFragment();
        if(map != null) {
            Bundle b = new Bundle();
            Object value = map.get("key");
            if (value instanceof Integer) b.putInt("key", (int) value);
            if (value instanceof Uri) b.putParcelable("key", (Uri) value);
            if (value instanceof Boolean) b.putBoolean("key", (boolean) value);
            fragment.setArguments(b);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtils.a(TAG,"onCreateView");

        // mRootView and mContext are set before initialization() so that any init hook it runs can
        // find views and inflate with the host activity.
        mRootView = inflater.inflate(R.layout.fragment_personal_layout,container,false);
        mContext = getActivity();

        initialization();

        LoginStatusObserver.registerObserver(this);

        // The presenter is built after the views exist and before onResume, which calls it; it
        // receives this fragment as the view it reports login state to.
        mLoginPresenter = new LoginPresenter(mContext,this);

        return mRootView;
    }

    @Override
    public void onResume() {
        //检查登录状态
        mLoginPresenter.onResume();

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView, so the fragment stops
        // receiving login changes once its view is gone.
        LoginStatusObserver.unregisterObserver(this);
        super.onDestroyView();
    }

    @Override
    public void initialization() {
        super.initialization();
    }

    @Override
    public void initNetworkFailViewId() {
        super.initNetworkFailViewId();
    }

    @Override
    public void initViewId() {

        LogUtils.a(TAG,"initViewId");

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.personal_rv);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //必须先添加适配器
        initAdapter();

        // Header and footer must be added after initAdapter and before setAdapter. They also
        // assign mPersonalImage, mPersonalName and mCustomerNumber, which initSetListener
        // dereferences, so this has to run before it.
        addHeadView();

        addFooterView();

        mRecyclerView.setAdapter(mQuickAdapter);
    }

    @Override
    public void initSwipeRefreshViewId() {

    }

    @Override
    public void initActionBar() {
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

        //对controller事件监听启动
        mPersonalImage.setOnClickListener(this);
        mPersonalName.setOnClickListener(this);
        mCustomerNumber.setOnClickListener(this);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map to fixed menu actions: 0 my plan, 1 apply, 2 about us, 3 terms of
                // service, 4 version check, 5 logout dialog; any other position does nothing.
                switch (position){
                    case 0:

                        // My plan needs a login, checked first with a toast when it is missing,
                        // and then a passing network check; if the network check fails, nothing
                        // happens.
                        if(!DataServer.isLogin){
                            ToastHelper.error(mContext,"您尚未登录");
                            return;
                        }

                        if(RequestHelper.getNetWork()){
                            //打开我的计划
                            StartActivityHelper.startToMyPlan(mContext);
                        }

                        break;

                    case 1:

                        //打开申请页面
                        StartActivityHelper.startToApply(mContext);

                        break;
                    case 2:

                        //关于我们
                        StartActivityHelper.startToAboutUs(mContext);

                        break;
                    case 3:

                        //使用服务条款
                        StartActivityHelper.startToProvision(mContext,8);

                        break;
                    case 4:

                        //版本升级
                        getNewVersion();

                        break;

                    case 5:


                        //登出账号
                        DialogHelper.showLogOutDialog(mContext);

                        break;
                    default:

                        break;
                }
            }
        });

    }

    @Override
    public void switchContent(int choice) {

    }

    @Override
    public void freeRes() {
        mLoginPresenter.freeRes();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The image and the title share one case by falling through, so tapping either opens
            // register/login when the network check passes.
            case R.id.personal_login_image:

            case R.id.personal_login_title:
                //注册登录，自动进行登录判断
                if(RequestHelper.getNetWork()){
                    //跳转登录界面
                    StartActivityHelper.startToRegisterLogin(mContext);
                }
                break;

            case R.id.customer_number:
                //呼叫客服电话
                CustomerServiceUtils.callCustomerService(mContext,"400-000-0000");
                break;
        }
    }


    private void initAdapter() {

        LogUtils.a(TAG,"initAdapter");

        mQuickAdapter = new PersonalFragmentAdapter();

        //加载动画
        mQuickAdapter.openLoadAnimation();

        mQuickAdapter.removeAllFooterView();
    }

    private void addHeadView() {
        LogUtils.a(TAG,"addHeadView");
        View headView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.login_layou, (ViewGroup) mRecyclerView.getParent(),false);

        mPersonalImage = (CircleImageView) headView.findViewById(R.id.personal_login_image);
        mPersonalName = (TextView) headView.findViewById(R.id.personal_login_title);

        mQuickAdapter.addHeaderView(headView);
    }

    private void addFooterView() {
        LogUtils.a(TAG,"addFooterView");
        View footerView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.customer_service_layout, (ViewGroup) mRecyclerView.getParent(),false);
        mCustomerNumber = (TextView) footerView.findViewById(R.id.customer_number);

        mQuickAdapter.addFooterView(footerView);
    }

    @Override
    public void showLogin(String phone, Bitmap photoBitmap) {
        // Both login variants load the logged-in menu from getPersonalData(true) and disable the
        // header, so tapping it no longer opens login. showLogout restores the default picture,
        // loads the logged-out menu and enables the header again.
        mPersonalImage.setResponseImageBitmap(photoBitmap);
        mPersonalName.setText(phone);

        mQuickAdapter.setNewData(DataServer.getInstance().getPersonalData(true));
        mQuickAdapter.notifyDataSetChanged();

        setLoginEnabled(false);
    }

    @Override
    public void showLogout(String phone, Bitmap defPhoto) {
        mPersonalImage.setDefBitmap(defPhoto);
        mPersonalName.setText(phone);

        mQuickAdapter.setNewData(DataServer.getInstance().getPersonalData(false));
        mQuickAdapter.notifyDataSetChanged();

        setLoginEnabled(true);
    }

    @Override
    public void showLogin(String phone, String url) {
        // Glide loads the avatar from the URL asynchronously, center-cropped with a cross-fade,
        // straight into the circle view.
        Glide.with(mContext).load(url).centerCrop().crossFade().into(mPersonalImage);
        mPersonalName.setText(phone);

        mQuickAdapter.setNewData(DataServer.getInstance().getPersonalData(true));
        mQuickAdapter.notifyDataSetChanged();

        setLoginEnabled(false);
    }

    /** 登出观察者，进行登出操作 **/
    @Override
    public void logoutObserver() {
        // Observer callbacks only post a message, 2 for logout and 1 for login; the presenter work
        // happens later in mHandler.
        mHandler.sendEmptyMessage(2);
    }

    /** 登录观察者，进行登录操作 **/
    @Override
    public void loginObserver() {
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Only the avatar and name are toggled; the footer number stays clickable in both states.
     */
    private void setLoginEnabled(boolean enabled) {
        mPersonalImage.setEnabled(enabled);
        mPersonalName.setEnabled(enabled);
    }

    /** 检测更新功能 **/
    private void getNewVersion(){
        if(RequestHelper.getNetWork()){
            // The host activity must be an AppCompatActivity for this cast. Success also shows the
            // already-latest message through ToastHelper.error, and failure shows the error text
            // it receives.
            RequestHelper.getNewVersion((AppCompatActivity) mContext, new RequestCallBack() {
                @Override
                public void callback(Object object) {
                    ToastHelper.error(mContext,"已经是最新版本");
                }

                @Override
                public void error(String Error) {
                    ToastHelper.error(mContext,Error);
                }
            });
        }
    }

    /** 处理登录和登出消息 **/
    private Handler mHandler = new Handler(){
        // Handler() with no looper binds to the thread that creates the fragment, so posted
        // messages run there. The isAdded check drops any message that arrives after the fragment
        // is detached, so the presenter is not called then.
        @Override
        public void handleMessage(Message msg) {
            if (isAdded()){
                switch (msg.what){

                    case 1:
                        mLoginPresenter.updataLogin();

                        break;

                    case 2:

                        mLoginPresenter.logOut();

                        break;


                    default:

                        break;
                }
            }
        }
    };
}
