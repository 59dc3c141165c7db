/*
 * Shows the apply screen, whose only interactive view is a phone text that calls customer service
 * with a fixed number when tapped. The toolbar is set up the same way as on the other personal
 * screens, and the remaining base-class hooks are empty.
 */
package com.ralnera.helpeachother.ui.personal;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.util.CustomerServiceUtils;
import com.ralnera.helpeachother.util.StatusBarUtils;

public class ApplyActivity extends MyBaseActivity {

    private TextView mApplyPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        initialization();
    }

    @Override
    public void initViewId() {
        mApplyPhone = (TextView) findViewById(R.id.apply_phone);
    }

    @Override
    public void initActionBar() {
        // Only the custom toolbar_title text is visible, because the built-in title display is
        // turned off below. initSystemBar still runs if this lookup returns null.
        Toolbar toolBar = (Toolbar) findViewById(R.id.apply_toolbar);
        if (toolBar != null) {
            toolBar.setTitle(R.string.app_name);
            ((TextView) toolBar.findViewById(R.id.toolbar_title)).setText(R.string.apply_title);
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.initSystemBar(this, toolBar, false);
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
        // Relies on initViewId having already found apply_phone; otherwise this call dereferences
        // null.
        mApplyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceUtils.callCustomerService(ApplyActivity.this, "400-123-4567");
            }
        });
    }

    @Override
    public void switchContent(int choice) {

    }

    @Override
    public void freeRes() {

    }
}
