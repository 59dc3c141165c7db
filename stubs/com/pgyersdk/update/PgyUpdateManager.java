// Stand-in for the Pgyer SDK's PgyUpdateManager (update service, not served): the published version comes from the system properties pgyer.version and pgyer.url.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PgyUpdateManager {

    /**
     * Compares the app's versionName with the published one (system property pgyer.version, download link
     * pgyer.url) and tells the listener: onUpdateAvailable(JSON of the published version) when it is newer,
     * else onNoUpdateAvailable(). Nothing published counts as no update.
     */
    public static void register(Activity activity, UpdateManagerListener listener) {
        String published = System.getProperty("pgyer.version");
        String installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installed = null;
        }
        if (published == null || published.trim().isEmpty() || compareVersions(published.trim(), installed) <= 0) {
            listener.onNoUpdateAvailable();
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("versionName", published.trim());
            json.put("downloadURL", System.getProperty("pgyer.url", ""));
            listener.onUpdateAvailable(json.toString());
        } catch (JSONException e) {
            listener.onNoUpdateAvailable();
        }
    }

    /** Compares dotted versions part by part, numbers as numbers ("1.10" > "1.9"); a missing version is lowest. */
    static int compareVersions(String a, String b) {
        if (b == null) {
            return 1;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y));
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
