/*
 * Wraps ShareSDK for WeChat login and for sharing. weixinLogoin sets up the SDK, attaches a
 * listener and starts authorization. Only success reaches the ShareAuthorize callback; errors and
 * cancellations are only logged. cancleAuth removes the stored WeChat account, and OneKeyShare
 * opens ShareUtil's share UI.
 */
package com.ralnera.helpeachother.ui.login;

import android.content.Context;

import com.ralnera.helpeachother.myinterface.ShareAuthorize;
import com.ralnera.helpeachother.share.ShareUtil;
import com.ralnera.helpeachother.util.LogUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 第三方登录与分享：微信授权登录（成功后交给 ShareAuthorize），一键分享交给 ShareUtil。
 */
public class OtherJoin {
    private static final String TAG = "OtherJoin";

    private Context mContext;
    private ShareAuthorize mShareAuthorize;
    // 分享的平台，null 表示由用户选择
    private String mPlatformToShare;

    public OtherJoin(Context context, ShareAuthorize shareAuthorize, String platformToShare) {
        mContext = context;
        mShareAuthorize = shareAuthorize;
        mPlatformToShare = platformToShare;
    }

    /**
     * 微信授权登录，成功时以授权的 Platform（getDb() 中有用户 id、昵称、头像）回调 ShareAuthorize；失败只记录日志。
     */
    public void weixinLogoin() {
        // The SDK is initialized before getPlatform on every call, as cancleAuth also does.
        ShareSDK.initSDK(mContext);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // With a null ShareAuthorize, a successful authorization is silently dropped.
                if (mShareAuthorize != null) {
                    mShareAuthorize.authorizeFinish(platform);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.e(TAG, "微信授权失败 " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.a(TAG, "微信授权取消");
            }
        });
        // authorize() only starts the flow; the listener above runs later, when WeChat replies.
        wechat.authorize();
    }

    /**
     * 取消微信授权，忘记已授权的账号
     */
    public static void cancleAuth(Context context) {
        ShareSDK.initSDK(context);
        ShareSDK.getPlatform(Wechat.NAME).removeAccount();
    }

    /**
     * 一键分享
     */
    public void OneKeyShare() {
        // A new ShareUtil is built on each call, using the platform given to the constructor.
        new ShareUtil(mContext).showShare(mPlatformToShare, false);
    }
}
