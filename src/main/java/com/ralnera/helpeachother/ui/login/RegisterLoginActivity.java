/*
 * Login screen driven by RegisterLoginPresenter. The activity wires up views and listeners, and
 * the presenter calls back through the OperationRegisterLoginView methods to enable buttons, show
 * the other-login row and report the join result. onCreate binds the views, creates the presenter,
 * then runs initialization(), whose ordered steps set up the toolbar before the listeners. Text
 * watchers report each field's readiness to the presenter. The code, join and WeChat buttons act
 * only when RequestHelper reports a network. A successful join notifies login observers and closes
 * the screen.
 */
package com.ralnera.helpeachother.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.sharesdk.framework.Platform;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.baseclass.MyBaseActivity;
import com.ralnera.helpeachother.model.data.WxUserInfo;
import com.ralnera.helpeachother.model.personal.RegisterLoginPresenter;
import com.ralnera.helpeachother.myinterface.OperationRegisterLoginView;
import com.ralnera.helpeachother.myinterface.ShareAuthorize;
import com.ralnera.helpeachother.observer.LoginStatusObserver;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.StatusBarUtils;

/**
 * 注册登录页面：手机号加验证码登录，或微信登录
 */
public class RegisterLoginActivity extends MyBaseActivity implements OperationRegisterLoginView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.login_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.login_edit_phone)
    EditText mLoginEditPhone;
    @BindView(R.id.login_edit_code)
    EditText mLoginEditCode;
    @BindView(R.id.login_getcode)
    Button mLoginGetcode;
    @BindView(R.id.login_join_btn)
    Button mLoginJoinBtn;
    @BindView(R.id.login_join_wx)
    Button mLoginJoinWx;
    @BindView(R.id.login_join_zfb)
    Button mLoginJoinZfb;
    @BindView(R.id.register_other_login_layout)
    LinearLayout mRegisterOtherLoginLayout;
    @BindView(R.id.register_login_phone)
    TextView mRegisterLoginPhone;

    /**
     * Kept so that the anonymous listeners and the presenter can use this activity as a Context.
     */
    private Context mContext;
    private RegisterLoginPresenter mRegisterLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);
        // Binding must come after setContentView and before initialization(), because the init
        // steps read these fields.
        ButterKnife.bind(this);
        mContext = this;
        // The presenter must exist before initialization(), because the listeners set up there
        // call it.
        mRegisterLoginPresenter = new RegisterLoginPresenter(mContext, this);
        initialization();
    }

    @Override
    public void initActionBar() {
        // The toolbar is configured only if the layout has one; the status bar call below runs in
        // either case.
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.app_name);
            mToolbarTitle.setText(R.string.register_login_title);
            setSupportActionBar(mToolbar);
            // The toolbar's own title is hidden so that only mToolbarTitle shows. The up arrow is
            // handled by MyBaseActivity, which finishes the screen.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        StatusBarUtils.initSystemBar(this, mToolbar, false);
    }

    /**
     * ButterKnife already provides the views, so this step and the other empty init steps have
     * nothing to do.
     */
    @Override
    public void initViewId() {
    }

    @Override
    public void initSwipeRefreshViewId() {
    }

    @Override
    public void initEmptyViewId() {
    }

    @Override
    public void initLoadingViewId() {
    }

    @Override
    public void initSetNetworkFailListener() {
    }

    @Override
    public void initSetListener() {
        // 手机号和验证码都填写后才能登录
        mLoginEditPhone.addTextChangedListener(new ReadyWatcher(RegisterLoginPresenter.PHONE_READY));
        // Each field reports under its own key, so the presenter can tell which field changed.
        mLoginEditCode.addTextChangedListener(new ReadyWatcher(RegisterLoginPresenter.CODE_READY));

        mLoginGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, this method does nothing with the tap.
                if (RequestHelper.getNetWork()) {
                    // The activity does no validation of its own; the raw phone text and the
                    // button are passed to the presenter.
                    mRegisterLoginPresenter.getCode(mLoginEditPhone.getText().toString(), mLoginGetcode);
                }
            }
        });

        mLoginJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RequestHelper.getNetWork()) {
                    // Join receives the raw text of both fields. Whether this button is enabled is
                    // set by the presenter through joinSetEnabled.
                    mRegisterLoginPresenter.Join(mLoginEditPhone.getText().toString(), mLoginEditCode.getText().toString());
                }
            }
        });

        mLoginJoinWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RequestHelper.getNetWork()) {
                    // A new OtherJoin is built on each tap with a null share platform, because
                    // only its login part is used.
                    new OtherJoin(mContext, new ShareAuthorize() {
                        @Override
                        public void authorizeFinish(Platform platform) {
                            // Copies the authorized profile out of the platform's database;
                            // platName records which platform granted it.
                            WxUserInfo wxUserInfo = new WxUserInfo();
                            wxUserInfo.setUserIcon(platform.getDb().getUserIcon());
                            wxUserInfo.setUserId(platform.getDb().getUserId());
                            wxUserInfo.setUserName(platform.getDb().getUserName());
                            wxUserInfo.setPlatName(platform.getName());
                            mRegisterLoginPresenter.setWxUser(wxUserInfo, null);
                        }
                    }, null).weixinLogoin();
                }
            }
        });
    }

    /**
     * This screen has no content states to switch between.
     */
    @Override
    public void switchContent(int show) {
    }

    /**
     * The activity itself releases nothing when it is destroyed.
     */
    @Override
    public void freeRes() {
    }

    /** 登录成功：通知个人中心并关闭页面；失败则留在本页 **/
    @Override
    public void joinStatus(boolean isAdd) {
        // Observers are notified before finish(), so registered pages hear about the login while
        // this screen closes. A failed join leaves the screen open.
        if (isAdd) {
            LoginStatusObserver.noticeLoginObserver();
            finish();
        }
    }

    @Override
    public void otherLoginLayoutShow(boolean isRegister) {
        // GONE rather than INVISIBLE, so the hidden row takes no layout space.
        mRegisterOtherLoginLayout.setVisibility(isRegister ? View.VISIBLE : View.GONE);
    }

    @Override
    public void joinWxSetEnabled(boolean isEnabled) {
        // This and the two setters below are the presenter's way of turning individual buttons on
        // or off.
        mLoginJoinWx.setEnabled(isEnabled);
    }

    @Override
    public void joinZfbSetEnabled(boolean isEnabled) {
        mLoginJoinZfb.setEnabled(isEnabled);
    }

    @Override
    public void joinSetEnabled(boolean isEnabled) {
        mLoginJoinBtn.setEnabled(isEnabled);
    }

    /** 输入框非空即就绪 **/
    private class ReadyWatcher implements TextWatcher {
        /**
         * The presenter's ready key for the field this watcher belongs to.
         */
        private final String mKey;

        ReadyWatcher(String key) {
            mKey = key;
        }

        /**
         * Only afterTextChanged matters; the other two callbacks are required by TextWatcher.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This runs after every edit, so readiness always follows the current text: typing one
            // digit sends true, and deleting the last character sends false.
            mRegisterLoginPresenter.changeReadyMap(mKey, !TextUtils.isEmpty(s));
        }
    }
}
