/*
 * Splash screen that shows a cover image and counts down before moving on. A Timer ticks once per
 * second and hands each tick to the UI thread. When the count reaches zero, or the cover is
 * tapped, the timer stops. The activity then opens either the guide or the home screen, chosen by
 * the stored first_time_key flag, and finishes itself.
 */
package com.ralnera.helpeachother;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralnera.helpeachother.baseclass.BaseActivity;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.SharedPreUtils;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends BaseActivity {

    static final String TAG = "LoadingActivity";

    /** 程序加载到首页等待时间 */
    private static final int LOAD_SKIP_DEFAULT_SECONDS = 3;

    /** 程序加载动画 */
    View mCoverView;
    /** 默认等待3秒 */
    private int mSkipSeconds = LOAD_SKIP_DEFAULT_SECONDS;

    Context mContext;

    boolean isFirstTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading);

        mContext = this;

        mCoverView = findViewById(R.id.slide);
        mCoverView.setBackgroundResource(R.drawable.loading);

        StatusBarUtils.initSystemBar(this,null,false);

        //判断是否是首次启动
        isFirstTime =  SharedPreUtils.getBoolean("first_time_key",true);

        // A missing first_time_key reads as true, so a fresh install goes to the guide screen.
        LogUtils.a(TAG, "isFirstTime = " + isFirstTime);

        setTimeCount();

    }

    /**
     * 倒计时结束或点击封面后进入下一页
     */
    private void setTimeCount() {
        if(mCoverView != null){
            mCoverView.setBackgroundResource(R.drawable.loading);
        }

        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Each tick is moved onto the UI thread, so mSkipSeconds is only read and changed
                // there. Starting from 3, ticks at 0, 1 and 2 s take the count to 2, 1 and 0, and
                // the tick at 3 s stops the timer and opens the next screen.
                LoadingActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mSkipSeconds <= 0) {
                            timer.cancel();
                            startHomeActivity();
                        } else {
                            mSkipSeconds--;
                        }
                    }
                });
            }
        };
        try {
            // If scheduling throws, both the timer and the task are cancelled and the next screen
            // opens at once.
            timer.schedule(task, 0, 1000);
        } catch (Exception e) {

            LogUtils.a(TAG,"setTimeCount Exception e = :" + e);

            timer.cancel();
            task.cancel();
            startHomeActivity();
        }
        if (mCoverView != null) {
            mCoverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timer.cancel();
                    startHomeActivity();
                }
            });
        }
    }

    /**
     * 根据是否首次启动进入首页或引导页
     */
    private void startHomeActivity() {
        startHomeActivity(isFirstTime);
    }

    /**
     * 根据isFirstTime判断是进入到首页还是引导页
     * @param isFirstTime 第一次进入
     */
    private void startHomeActivity(boolean isFirstTime) {
        // Only the home path gets the custom fade transition; both paths finish this activity, so
        // Back does not return to the splash screen.
        if (!isFirstTime) {

            LogUtils.a(TAG,"start home activity");

            StartActivityHelper.startToHome(this);
            // 淡出淡入动画效果
            overridePendingTransition(android.R.anim.fade_in, R.anim.activity_exit_to_larger_scale);
        } else {

            LogUtils.a(TAG,"start guide activity");

            StartActivityHelper.startToGuide(this);
        }
        finish();
    }

    private void setHomeThemeData() {
        DataServer.getInstance();
    }
}
