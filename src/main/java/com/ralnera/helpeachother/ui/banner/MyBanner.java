/*
 * Feeds the Banner one drawable id per plan and starts it playing when the object is constructed.
 */
package com.ralnera.helpeachother.ui.banner;

import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部轮播条：轮流显示各计划的头图
 */
public class MyBanner {
    /** 轮播间隔 **/
    private static final int DELAY_TIME = 3000;

    private Banner mBanner;

    public MyBanner(Banner banner) {
        mBanner = banner;
        List<Integer> images = new ArrayList<>();
        // The images appear in the same order as DataServer's goods list.
        for (Goods goods : DataServer.getInstance().getGoodsList()) {
            images.add(goods.getPlan_header());
        }
        // At 3000 ms per image, each plan header stays on screen for three seconds.
        mBanner.setImages(images).setDelayTime(DELAY_TIME).start();
    }
}
