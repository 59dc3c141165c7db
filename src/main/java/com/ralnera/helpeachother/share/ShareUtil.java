/*
 * Builds and opens a ShareSDK one-key share dialog with fixed title, text, image, links and
 * comment, using the Context given to the constructor. Each showShare call initialises the SDK
 * before it configures a new OnekeyShare. Share results go to the public ActionListener, which
 * only prints errors.
 */
package com.ralnera.helpeachother.share;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import java.util.HashMap;

public class ShareUtil {

    /**
     * Set once by the constructor and used both to initialise the SDK and to show the dialog.
     */
    Context mContext ;

    /**
     * Public, so callers can replace it; showShare hands the dialog whichever listener is set at
     * call time, and success or cancel are ignored.
     */
    public PlatformActionListener ActionListener = new PlatformActionListener() {
        public void onError(Platform platform, int action, Throwable throwable) {
            throwable.printStackTrace();
        }
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> hashMap) {
        }
        public void onCancel(Platform platform, int action) {
        }
    };

    /**
     * 显示分享界面
     */
    public void showShare(String platformToShare, boolean showContentEdit) {

        // ssdk的初始化
        ShareSDK.initSDK(mContext);

        // Every call builds a fresh instance, so no settings carry over between dialogs, and each
        // dialog gets the same fixed content.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("我是测试的Title");
        // text是分享文本
        oks.setText("我测试的Text");
        // 分享网络图片
        oks.setImageUrl("https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=3956038193,2397454070&fm=58&s=0614EE22C7E05D030C5498D40000C0B3");
        // 分享链接
        oks.setUrl("http://www.mob.com ");

        oks.setTitleUrl("http://www.mob.com");
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("我测试的Site");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.mob.com");

        // 分享结果的回调
        oks.setCallback(ActionListener);

        // 设置分享内容自定义回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // Leaves the parameters untouched, so every platform receives the content set above
            // unchanged.
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(mContext, "我是自定义的图片",
                        Toast.LENGTH_SHORT).show();
            }
        };

        // 启动分享GUI
        oks.show(mContext);
    }


    public ShareUtil(Context context) {
        this.mContext = context;
    }
}
