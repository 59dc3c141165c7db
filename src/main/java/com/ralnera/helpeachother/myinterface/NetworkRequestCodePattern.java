/*
 * Entry points for loading page data and banner data.
 */
package com.ralnera.helpeachother.myinterface;

public interface NetworkRequestCodePattern {

    void loadData();
    void loadBannerData();
}
