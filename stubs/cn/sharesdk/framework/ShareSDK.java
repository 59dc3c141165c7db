// Stand-in for ShareSDK's ShareSDK entry class (not served): hands out the platforms, one instance each.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();

    /** Nothing to set up: the stand-in keeps no keys and opens no connection. */
    public static void initSDK(Context context) {
    }

    /** The platform of that name (only Wechat.NAME is known), or null. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
            sPlatforms.put(name, platform);
        }
        return platform;
    }
}
