package com.ralnera.helpeachother.baseclass;

import android.view.MenuItem;

import com.ralnera.helpeachother.myinterface.MyCodePattern;

/**
 * Screens that follow MyCodePattern: initialization() runs the init steps in order, and freeRes()
 * runs when the screen is destroyed.
 */
public abstract class MyBaseActivity extends BaseActivity implements MyCodePattern {

    @Override
    public void initialization() {
        initialization(this);
    }

    /**
     * The init steps in order: the action bar first, then the views that the later steps and listeners use.
     */
    static void initialization(MyCodePattern pattern) {
        pattern.initActionBar();
        pattern.initViewId();
        pattern.initSwipeRefreshViewId();
        pattern.initEmptyViewId();
        pattern.initLoadingViewId();
        pattern.initNetworkFailViewId();
        pattern.initSetListener();
        pattern.initSetNetworkFailListener();
    }

    @Override
    public void initNetworkFailViewId() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        freeRes();
        super.onDestroy();
    }
}
