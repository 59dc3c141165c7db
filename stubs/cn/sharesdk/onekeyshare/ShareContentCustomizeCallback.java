// Stand-in for ShareSDK's ShareContentCustomizeCallback (not served): may change the content just before it is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    /** @param platform null here: the system chooser, not a platform, picks where the content goes */
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
