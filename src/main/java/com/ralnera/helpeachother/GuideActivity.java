package com.ralnera.helpeachother;

import android.os.Bundle;
import android.view.View;

import com.ralnera.helpeachother.baseclass.BaseActivity;
import com.ralnera.helpeachother.util.JFHZUtils;
import com.ralnera.helpeachother.util.SharedPreUtils;
import com.ralnera.helpeachother.util.StartActivityHelper;

/**
 * Shown on the first launch only: it marks the guide as seen and goes on to the home page.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreUtils.putBoolean(JFHZUtils.FIRST_TIME_KEY, false);
                StartActivityHelper.startToHome(GuideActivity.this);
                finish();
            }
        });
    }
}
