/*
 * Home screen fragment showing a list with a banner header inside a pull-to-refresh layout.
 * onCreateView inflates the layout and runs the base-class setup. It then asks DataServer for the
 * plan count and redraws the list when that request returns, whether it succeeds or fails.
 * initViewId builds the adapter, the header and the item clicks; a tapped row opens plan details
 * for its Goods type when the network check passes. Requests tagged with TAG are cancelled when
 * the view is destroyed.
 */
package com.ralnera.helpeachother;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralnera.helpeachother.baseclass.BaseFragment;
import com.ralnera.helpeachother.model.adapter.HomeFragmentAdapter;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.model.net.RequestManager;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.ui.banner.MyBanner;
import com.ralnera.helpeachother.ui.widget.EasyDividerItemDecoration;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StartActivityHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;
import com.youth.banner.Banner;

import java.util.Map;

/**
 * All work (business logic) of the main interface
 */
public class HomeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    static final String TAG = "HomeFragment";
    /** 上下文对象 **/
    private Context mContext;
    /** Root view **/
    private View mRootView;

    private Toolbar mToolBar;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /** RecyclerView **/
    private RecyclerView mRecyclerView;
    /** 适配器 **/
    private BaseQuickAdapter mQuickAdapter;
    /** 顶部轮播条 */
    private MyBanner mBanner;

    public HomeFragment() {

    }

    /**
     * Only the value under "key" is copied, and only if it is an Integer, Uri or Boolean. Any
     * other type gives an empty Bundle, and a null map leaves the fragment with no arguments at
     * all.
     */
    public static Fragment newInstance(Map<String, Object> map) {
        HomeFragment fragment = new HomeFragment();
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

        // The root view and context are set before initialization() so that any init hook it runs
        // can look up views in mRootView.
        mRootView = inflater.inflate(R.layout.fragment_home_layout,container,false);
        mContext = getActivity();

        initialization();

        // Both callback paths only call notifyDataSetChanged, so the list redraws from whatever
        // data the adapter already holds; mQuickAdapter must already exist when either fires.
        DataServer.getInstance().getPlanCount(new RequestCallBack() {
            @Override
            public void callback(Object object) {
                mQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String Error) {
                mQuickAdapter.notifyDataSetChanged();
            }
        });

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Requests registered under TAG are cancelled before super.onDestroyView, so none of them
        // outlives the view whose adapter the callbacks refresh.
        RequestManager.cancelRequestsByTag(TAG);
        super.onDestroyView();
    }

    @Override
    public void initNetworkFailViewId() {
        super.initNetworkFailViewId();
    }

    @Override
    public void initViewId() {

        LogUtils.a(TAG,"initViewId");

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.home_rv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.home_swipeLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //必须先添加适配器
        initAdapter();

        // The header comes after initAdapter because it is attached to mQuickAdapter. It also
        // comes after mRecyclerView is found, because the inflater uses that view's parent for
        // layout params. setAdapter follows once the header is in place.
        addHeadView();

        mRecyclerView.setAdapter(mQuickAdapter);

        mRecyclerView.addItemDecoration(new EasyDividerItemDecoration(getActivity(),1,R.drawable.sekected_rv_line));

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored unless the network check passes; the item at the position is
                // cast to Goods, and its type selects which plan details to open.
                if(RequestHelper.getNetWork()) {
                    Goods goods = (Goods) adapter.getItem(position);
                    StartActivityHelper.startToPlanDetails(mContext, goods.getType());
                }
            }
        });
    }

    @Override
    public void initSwipeRefreshViewId() {
    }

    @Override
    public void initActionBar() {

        LogUtils.a(TAG,"initActionBar");

        mToolBar = (Toolbar) mRootView.findViewById(R.id.home_toolbar);
        if (mToolBar != null){
        }

        // mToolBar is passed to StatusBarUtils even when the lookup returned null.
        StatusBarUtils.initSystemBar(getActivity(), mToolBar, false);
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
    public void switchContent(int position) {

    }

    @Override
    public void freeRes() {

    }

    private void initAdapter() {

        LogUtils.a(TAG,"initAdapter");

        mQuickAdapter = new HomeFragmentAdapter();

        //加载动画
        mQuickAdapter.openLoadAnimation();

        mQuickAdapter.removeAllFooterView();
    }

    private void addHeadView() {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // adapter places the view as the list header. The Banner inside it is wrapped by MyBanner
        // and kept in mBanner.
        View headView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.banner_layout, (ViewGroup) mRecyclerView.getParent(),false);
        mQuickAdapter.addHeaderView(headView);

        Banner banner = (Banner) headView.findViewById(R.id.home_banner);
        mBanner = new MyBanner(banner);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads nothing; it only hides the spinner after 1000 ms. The Handler is created
        // in this callback on the UI thread, so the Runnable runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
