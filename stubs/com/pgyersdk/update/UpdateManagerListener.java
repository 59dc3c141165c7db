// Stand-in for the Pgyer SDK's UpdateManagerListener (not served): told whether a newer version is published.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    /** @param result JSON of the published version: {"versionName": ..., "downloadURL": ...} */
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject json = new JSONObject(result);
            return new AppBean(json.optString("downloadURL"));
        } catch (JSONException e) {
            return new AppBean("");
        }
    }

    /** Opens the download link in whatever app views it (a browser). */
    public static void startDownloadTask(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
