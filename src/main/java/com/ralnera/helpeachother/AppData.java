/*
 * Application subclass that stores itself in a static field during onCreate, so getInstance()
 * returns null until then, and registers the crash manager with itself.
 */
package com.ralnera.helpeachother;

import android.app.Application;

import com.ralnera.helpeachother.util.LogUtils;
import com.pgyersdk.crash.PgyCrashManager;

public class AppData extends Application {

    private static final String TAG = "AppData";

    private static AppData sContext;

    public static AppData getInstance(){
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;

        //蒲公英
        PgyCrashManager.register(this);

        LogUtils.a(TAG,"onCreate");
    }
}
