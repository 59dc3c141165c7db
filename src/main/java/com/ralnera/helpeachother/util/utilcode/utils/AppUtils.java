/*
 * Looks up the running app's own PackageInfo and wraps its version name in an AppInfo.
 */
package com.ralnera.helpeachother.util.utilcode.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own package information.
 */
public class AppUtils {

    public static AppInfo getAppInfo(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package is not found, so callers must check before calling
            // getVersionName.
            return null;
        }
    }

    /**
     * Holds only the version name.
     */
    public static class AppInfo {
        private String versionName;

        public AppInfo(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
