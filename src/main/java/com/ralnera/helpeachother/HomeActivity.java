/*
 * Hosts two fragments in one container and switches between them with two tab views. onCreate adds
 * both fragments up front and hides the personal one, so a tab tap only changes visibility.
 * onClick marks the tapped tab as selected and shows its fragment.
 */
package com.ralnera.helpeachother;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralnera.helpeachother.baseclass.BaseActivity;

/**
 * Hosts the home page and the personal centre, one shown at a time by the two tabs.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private Fragment mHomeFragment;
    private Fragment mPersonalFragment;
    private View mHomeTab;
    private View mPersonalTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mHomeFragment = HomeFragment.newInstance(null);
        mPersonalFragment = PersonalFragment.newInstance(null);
        // Both fragments are added once and then hidden or shown, never replaced, so each keeps
        // its views and state across tab switches.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.home_container, mHomeFragment)
                .add(R.id.home_container, mPersonalFragment)
                .hide(mPersonalFragment)
                .commit();

        mHomeTab = findViewById(R.id.home_tab_home);
        mPersonalTab = findViewById(R.id.home_tab_personal);
        mHomeTab.setOnClickListener(this);
        mPersonalTab.setOnClickListener(this);
        mHomeTab.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Only the two tabs use this listener, so any view other than the home tab counts as the
        // personal tab.
        boolean home = v.getId() == R.id.home_tab_home;
        mHomeTab.setSelected(home);
        mPersonalTab.setSelected(!home);
        getSupportFragmentManager().beginTransaction()
                .show(home ? mHomeFragment : mPersonalFragment)
                .hide(home ? mPersonalFragment : mHomeFragment)
                .commit();
    }
}
