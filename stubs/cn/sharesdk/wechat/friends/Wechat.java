// Stand-in for ShareSDK's WeChat platform (sign-in service, not served): the account comes from the system properties sharesdk.wechat.id, .name and .icon.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected PlatformDb requestAccount() {
        String id = System.getProperty("sharesdk.wechat.id");
        if (id == null || id.trim().isEmpty()) {
            throw new IllegalStateException("no WeChat account is set (system property sharesdk.wechat.id)");
        }
        return new PlatformDb(id.trim(), System.getProperty("sharesdk.wechat.name", ""),
                System.getProperty("sharesdk.wechat.icon", ""));
    }
}
