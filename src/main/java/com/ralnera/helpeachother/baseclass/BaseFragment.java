package com.ralnera.helpeachother.baseclass;

import android.support.v4.app.Fragment;

import com.ralnera.helpeachother.myinterface.MyCodePattern;

/**
 * Fragments that follow MyCodePattern: initialization() runs the init steps in order, and
 * freeRes() runs when the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment implements MyCodePattern {

    @Override
    public void initialization() {
        MyBaseActivity.initialization(this);
    }

    @Override
    public void initNetworkFailViewId() {
    }

    @Override
    public void onDestroy() {
        freeRes();
        super.onDestroy();
    }
}
