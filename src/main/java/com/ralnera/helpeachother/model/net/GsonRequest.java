/*
 * A Volley request that always POSTs form parameters and parses the JSON reply into a BaseRequest
 * subtype. parseNetworkResponse runs on Volley's worker thread and turns a server-reported failure
 * into an error. deliverResponse then passes the parsed object to the listener on the main thread.
 * parseNetworkError makes sure every transport error reaching the ErrorListener has a message.
 */
package com.ralnera.helpeachother.model.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralnera.helpeachother.model.data.request.BaseRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * POSTs the form params and reads the JSON reply into clazz with Gson. A reply whose success flag is "NO"
 * reaches the ErrorListener as a VolleyError carrying the server's message.
 */
public class GsonRequest<T extends BaseRequest<?>> extends Request<T> {

    /**
     * One Gson instance is shared by every request.
     */
    private static final Gson sGson = new Gson();
    private final Class<T> mClazz;
    private final Map<String, String> mHeaders;
    private final Map<String, String> mParams;
    private final Response.Listener<T> mListener;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        mClazz = clazz;
        mHeaders = headers;
        mListener = listener;
        mParams = params;
        // 每次都要请求服务器，POST 的回复不缓存
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers fall back to Volley's defaults.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        return mParams;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and defaults to UTF-8 when the header
            // gives none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = sGson.fromJson(json, mClazz);
            // Only the exact string "NO" counts as failure. Any other value, null included, is
            // delivered as success, and the server's message becomes the error text.
            if ("NO".equals(result.getSuccess())) {
                return Response.error(new VolleyError(result.getMessage()));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * The callers toast error.getMessage().toString(), so a network error without a message gets one.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // An error that already has a message is kept. Otherwise it is wrapped with a fixed
        // user-facing text, and the original error becomes the cause.
        return volleyError.getMessage() != null ? volleyError : new VolleyError("网络不给力，请检查网络设置", volleyError);
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
