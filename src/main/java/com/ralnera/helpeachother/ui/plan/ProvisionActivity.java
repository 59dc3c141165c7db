/*
 * Shows one of nine bundled HTML pages in a WebView, picked by the integer intent extra
 * "goods_type", which indexes both the title array and the asset URL array. onCreate reads the
 * index, stops right after setting the layout when the extra is absent, and otherwise calls
 * initialization() and loads the page. The toolbar title comes from the same index. onDestroy
 * strips named JavaScript interfaces from the WebView before the activity is torn down.
 */
package com.ralnera.helpeachother.ui.plan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.StatusBarUtils;

public class ProvisionActivity extends MyBaseActivity {

    private static final String TAG = "BuyRingToneActivity";
    private Toolbar mToolBar;
    /**
     * Indexed in step with local: both hold nine entries, so valid indices are 0 to 8, and indices
     * 1 to 4 share one title while loading different pages.
     */
    String[] title = {"会员公约","计划条款", "计划条款", "计划条款", "计划条款", "健康及职业要求", "人身保险伤残评定标准", "健康要求", "常见问题"};

    String[] local = {
            //会员公约
            "file:///android_asset/huiyuangongyue/huiyuangongyue.html",
            //1 综合意外
            "file:///android_asset/zongheyiwai/zongheyiwai.html",
            //2 中青计划
            "file:///android_asset/jihuatiaokuan/zhongqing.html",
            //3 中老年计划
            "file:///android_asset/jihuatiaokuan/zhonglao.html",
            //4 少儿计划
            "file:///android_asset/jihuatiaokuan/shaoer.html",
            //5 健康及职业要求
            "file:///android_asset/jiankangzhiye/jiankangzhiye.html",
            //6 人身保险伤残评定标准
            "file:///android_asset/renshenbaoxian/renshenbaoxian.html",
            //7 健康要求
            "file:///android_asset/jiankangzhiye/jiankang.html",
            //8 常见问题
            "file:///android_asset/changjianwenti/changjianwenti.html",
    };
    /**
     * Stays -1 when the extra is missing; any other value outside 0..8 makes the array lookups in
     * this class throw ArrayIndexOutOfBoundsException.
     */
    private int mType = -1;
    private WebView wv;
    private String mBuyRingToneUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provision);

        getIntent();
        mType = getIntent().getIntExtra("goods_type", -1);
        // The early return leaves wv null and loads nothing, which is why onDestroy checks wv
        // before using it.
        if (mType == -1) {
            LogUtils.a(TAG, "mType is error !");
            return;
        }

        initialization();
        initLocalWebView();
        LogUtils.a(TAG, "url: " + mBuyRingToneUri);
    }

    private long timeout = 10*1000;
    private final int MSG_TIMEOUT = 1;
    /**
     * Created while the activity is constructed, so messages run on that thread's looper. On
     * MSG_TIMEOUT it closes the activity if the page has not reached 100 percent progress, unless
     * the activity is already finishing.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            if(!isFinished()){
                if(MSG_TIMEOUT == msg.what){
                    LogUtils.a(TAG,"dispatchMessage() The Thread = " + Thread.currentThread().toString());
                    if(wv.getProgress() < 100){
                        LogUtils.a(TAG,"onPageStarted timeout...........");
                        finish();
                    }else{
                        LogUtils.a(TAG,"onPageStarted Success...........");
                    }
                }
            }
        }
    };

    @JavascriptInterface
    private void initLocalWebView() {
        wv = (WebView) findViewById(R.id.webview);
        WebSettings wv_setttig = wv.getSettings();
        wv_setttig.setJavaScriptEnabled(true);
        wv_setttig.setDomStorageEnabled(true);
        wv_setttig.setSupportMultipleWindows(true);
        wv_setttig.setLoadWithOverviewMode(true);
        wv_setttig.setUseWideViewPort(true);
        wv.setWebChromeClient(new WebChromeClient());
        // The index is not range-checked here; it relies on onCreate having returned early for -1.
        wv.loadUrl(local[mType]);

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
        // Removes the three named JavaScript interfaces from the WebView, if registered, before
        // the base class tears the activity down.
        if(null != wv){
            wv.removeJavascriptInterface("searchBoxJavaBridge_");
            wv.removeJavascriptInterface("accessibility");
            wv.removeJavascriptInterface("accessibilityTraversal");
        }
        super.onDestroy();
    }

    @Override
    public void initViewId() {

    }

    @Override
    public void initActionBar() {
        mToolBar = (Toolbar) findViewById(R.id.provision_toolbar);
        if(null != mToolBar){
            mToolBar.setTitle(R.string.app_name);
            TextView textView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            // Uses the same index as the page URL, so a value of -1 here would throw.
            textView.setText(title[mType]);
            setSupportActionBar(mToolBar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs whether or not the toolbar was found, passing null in that case.
        StatusBarUtils.initSystemBar(this, mToolBar, false);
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
     * Logs before returning, so each timeout check leaves a trace of the finishing state.
     */
    private boolean isFinished() {
        LogUtils.a(TAG,"isFinished = " + this.isFinishing());
        return this.isFinishing();
    }
}
