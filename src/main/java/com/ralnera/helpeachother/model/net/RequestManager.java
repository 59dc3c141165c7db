package com.ralnera.helpeachother.model.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralnera.helpeachother.AppData;

/**
 * The app's one Volley queue, made on first use; requests carry a tag so they can be cancelled together.
 */
public class RequestManager {

    private static RequestQueue sRequestQueue;

    private static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(AppData.getInstance());
        }
        return sRequestQueue;
    }

    public static void addRequest(Request<?> request, Object tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    public static void cancelRequestsByTag(Object tag) {
        getRequestQueue().cancelAll(tag);
    }
}
