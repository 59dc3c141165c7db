/*
 * Groups app-level helpers: reading the installed version name, keeping a share folder under
 * external storage, deleting a cached image in that folder, and comparing the running version with
 * a version string saved in shared preferences. The folder path is built once from the external
 * storage root.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ralnera.helpeachother.util.utilcode.utils.AppUtils;

import java.io.File;

public class JFHZUtils {

    static final String TAG = "AppUtils";
    public final static String RESDIR = "/.HelpEachOther";
    /**
     * Computed when the class loads, so it keeps the storage root as it was at that moment.
     */
    public final static String PesonalsaveDir = Environment.getExternalStorageDirectory()+RESDIR+"/share";
    public static final String NEW_VERSION_KEY = "new_version_key";
    public static final String NEW_VERSION_ISFORCE_KEY = "new_version_isforce_key";
    public static final String PERSONAL_LOADIMAGE= "personalLoadImage.jpg";
    public static final String PERSONAL_LOADIMAGE_KEY = "personal_loadImage_key";
    public static final String PERSONAL_SHARE_ADDRESS = "personal_shared_address";
    public static final String PERSONAL_LOGIN_KEY = "personal_login_key";
    public static final String FIRST_TIME_KEY = "first_time_key";


    public static String getAppVersionCode(Context context) {
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo(context);
        return appInfo.getVersionName();
    }

    public static void delLoadImage(){
        // The folder is created first, but the delete below runs only when the file exists, and a
        // failed delete is only logged.
        mkPesonalsaveDir();
        File temp = new File(PesonalsaveDir, PERSONAL_LOADIMAGE);
        if (temp.exists())
            if (!temp.delete())
                LogUtils.a(TAG, "delete " + temp + " fail~");
    }

    public static void mkPesonalsaveDir(){
        try {
            File filedir = new File(PesonalsaveDir);
            if (filedir != null && filedir.exists() == false) {
                filedir.mkdirs();
                // The second argument false makes the folder writable by all users, not just the
                // owner.
                filedir.setWritable(true, false);
            }
        } catch (Exception ex) {
            LogUtils.a(TAG, "createTmpDir fail");
        }
    }

    public static boolean isNewVersion(Context context) {
        String newVersionCode = SharedPreUtils.getString(NEW_VERSION_KEY);
        // An empty or missing saved value counts as a match and returns true; otherwise the result
        // is true only when it equals getAppVersionCode, which is the version name, e.g. saved
        // "1.2" with installed "1.2" gives true, "1.3" gives false.
        if (TextUtils.isEmpty(newVersionCode)) return true;
        else return String.valueOf(getAppVersionCode(context)).equals(newVersionCode) ? true : false;
    }

}
