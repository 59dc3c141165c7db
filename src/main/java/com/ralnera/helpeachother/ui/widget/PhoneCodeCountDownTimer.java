/*
 * Runs a countdown on a verification-code button. The button is disabled at construction, shows
 * the remaining whole seconds on each tick, and gets back its label and enabled state at the end.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.ralnera.helpeachother.R;

public class PhoneCodeCountDownTimer extends CountDownTimer {
    private Context mContext;
    private Button mObtainCodeBtn;

    public PhoneCodeCountDownTimer(Context context, Button obtainCodeBtn, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mObtainCodeBtn = obtainCodeBtn;
        mObtainCodeBtn.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows 59 followed by the suffix.
        mObtainCodeBtn.setText((millisUntilFinished / 1000) + "秒后重发");
    }

    @Override
    public void onFinish() {
        mObtainCodeBtn.setText(mContext.getResources().getString(R.string.register_login_verification_code_get));
        mObtainCodeBtn.setEnabled(true);
    }
}
