/*
 * Shows a recommendation screen with a toolbar, a count line and a RecyclerView list. onCreate
 * binds the views and then hands control to the base class's initialization. Of the hook methods
 * it overrides, only initViewId and initActionBar do work; the others, and the lifecycle
 * overrides, just do nothing or call super.
 */
package com.ralnera.helpeachother.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.adapter.RecommendAdapter;
import com.ralnera.helpeachother.ui.widget.EasyDividerItemDecoration;
import com.ralnera.helpeachother.util.StatusBarUtils;

public class RecommendActivity extends MyBaseActivity {

    @BindView(R.id.recommend_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recommend_no)
    TextView mRecommendNo;
    @BindView(R.id.recommend_rv)
    RecyclerView mRecommendRv;

    private Context mContext;
    /**
     * Created in initAdapter, which initViewId calls just before handing it to the list.
     */
    private BaseQuickAdapter mQuickAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        // Binding must come before any code that reads the bound view fields.
        ButterKnife.bind(this);
        mContext = this;

        initialization();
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
        super.onDestroy();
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
    public void initViewId() {

        // The format argument is fixed at 0, so the count line always shows zero at this point.
        String titleTextUpdate = mContext.getString(R.string.recommend_people, 0);
        mRecommendNo.setText(titleTextUpdate);

        mRecommendRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before setAdapter, or the list would be given null.
        initAdapter();
        mRecommendRv.setAdapter(mQuickAdapter);


        // Adds dividers between rows, drawn with the sekected_rv_line drawable.
        mRecommendRv.addItemDecoration(new EasyDividerItemDecoration(this, 1, R.drawable.sekected_rv_line));

    }

    @Override
    public void initSetListener() {

    }

    @Override
    public void initActionBar() {

        // When mToolbar is null, action bar setup is skipped, but the status bar is still
        // initialized below with that null toolbar.
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.app_name);
            mToolbarTitle.setText(getResources().getString(R.string.recommend_title));

            setSupportActionBar(mToolbar);
            // The built-in title is hidden, so the app_name set above is not shown and only
            // mToolbarTitle's text appears.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        StatusBarUtils.initSystemBar(this,mToolbar,false);

    }

    @Override
    public void freeRes() {

    }

    @Override
    public void switchContent(int mState) {

    }

    private void initAdapter() {
        mQuickAdapter = new RecommendAdapter();
        // Turns on the adapter's item load animation and makes sure the list starts without footer
        // rows.
        mQuickAdapter.openLoadAnimation();
        mQuickAdapter.removeAllFooterView();
    }

}
