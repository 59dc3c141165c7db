package com.ralnera.helpeachother.myinterface;

import cn.sharesdk.framework.Platform;

/**
 * 授权回调接口
 */
public interface ShareAuthorize  {
    /**
     * 授权成功
     * @param mPlatform Platform
     */
    void authorizeFinish(Platform mPlatform);
}
