/*
 * Sends the app's network calls as Volley requests through RequestManager, each a GsonRequest that
 * turns the JSON reply into a typed class and reports back through a RequestCallBack. Personal
 * data from login and user-info calls is handed to DataServer.setMyPersonalData together with the
 * caller's callback. The other calls give callers the parsed reply, or a String derived from it.
 * Failures reach the callback as the Volley error message. Separately, the class checks for a new
 * app version through the PgyUpdateManager library and checks network connectivity.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnera.helpeachother.AppData;
import com.ralnera.helpeachother.constvalue.NetConstValue;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.data.request.PersonalRequest;
import com.ralnera.helpeachother.model.data.request.PhoneCodeRequest;
import com.ralnera.helpeachother.model.data.request.PlanCountRequest;
import com.ralnera.helpeachother.model.data.request.SignRequest;
import com.ralnera.helpeachother.model.net.GsonRequest;
import com.ralnera.helpeachother.model.net.RequestManager;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.util.utilcode.utils.NetworkUtils;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import java.util.HashMap;
import java.util.Map;

public class RequestHelper {
    /**
     * Every request here except pickUpInformation is added to RequestManager under this tag. It is
     * also the tag for log lines.
     */
    static final String TAG = "LogInHelper";

    /**
     * Builds a one-entry parameter map from the stored account and sends it. Mode 0 with a
     * non-empty userId gives {"userId": userId}. Mode 1 with a non-empty wechat_id gives
     * {"wechat_id": wechat_id}. For example, mode 1 with an empty wechat_id reports an error and
     * sends no request.
     */
    public static void pickUpInformation(final RequestCallBack callBack) {
        String id;
        String key;

        if (DataServer.sInformation.mode == 0 && !TextUtils.isEmpty(DataServer.sInformation.userId)) {
            id = DataServer.sInformation.userId;
            key = "userId";
        } else if (DataServer.sInformation.mode == 1 && !TextUtils.isEmpty(DataServer.sInformation.wechat_id)) {
            id = DataServer.sInformation.wechat_id;
            key = "wechat_id";
        } else {
            // Reached for any mode other than 0 or 1, or when the id for the chosen mode is empty.
            LogUtils.a("GsonRequest", "账户异常,请重新登录");
            if (callBack != null) {
                callBack.error("账户异常,请重新登录");
            }
            return;
        }
        // The key names the kind of account, so the server can tell a phone-account id from a
        // WeChat id.
        HashMap<String, String> params = new HashMap<>();
        params.put(key, id);

        pickUpInformation(params, callBack);
    }

    /**
     * 获取个人信息
     *
     * @param params
     * @param callBack
     */
    private static void pickUpInformation(HashMap<String, String> params, final RequestCallBack callBack) {
        // The request below is added under this same tag. Cancelling first targets any earlier
        // user-info request still pending under that tag.
        RequestManager.cancelRequestsByTag("pickUpInformation");
        RequestManager.addRequest(
                new GsonRequest<PersonalRequest>(
                        NetConstValue.USER_INFO_URI,
                        PersonalRequest.class,
                        null,
                        new Response.Listener<PersonalRequest>() {
                            @Override
                            public void onResponse(PersonalRequest response) {
                                LogUtils.a(TAG, "pickUpInformation finish");
                                // The callback is not called here. It goes to DataServer along
                                // with the data, so the caller hears of success from
                                // setMyPersonalData.
                                DataServer.getInstance().setMyPersonalData(response.getData(), callBack);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callBack != null) {
                            // Unlike the other requests, a failure here reaches the caller through
                            // callback() with the error message, not through error().
                            callBack.callback(error.getMessage().toString());
                        }

                        LogUtils.a(TAG, "pickUpInformation error = " + error.toString());
                    }
                }, params
                )
                , "pickUpInformation");
    }

    /**
     * 获取手机验证码
     *
     * @param tel
     */
    public static void getCode(String tel, final RequestCallBack callBack) {
        // The server expects the phone number under the key "tel".
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);

        RequestManager.addRequest(
                new GsonRequest<PhoneCodeRequest>(
                        NetConstValue.CODE_URI,
                        PhoneCodeRequest.class,
                        null,
                        new Response.Listener<PhoneCodeRequest>() {
                            @Override
                            public void onResponse(PhoneCodeRequest response) {

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callBack != null) {
                            callBack.error(error.getMessage().toString());
                        }
                    }
                }, params
                )
                , TAG);

    }


    /**
     * 登录/注册
     *
     * @param params
     * @param callBack
     */
    public static void JoinFormPhone(HashMap<String, String> params, final RequestCallBack callBack) {
        // Sends the caller's parameters to JOIN_URI. The returned personal data goes to
        // DataServer, which notifies the callback, as in pickUpInformation.
        RequestManager.addRequest(
                new GsonRequest<PersonalRequest>(
                        NetConstValue.JOIN_URI,
                        PersonalRequest.class,
                        null,
                        new Response.Listener<PersonalRequest>() {
                            @Override
                            public void onResponse(PersonalRequest response) {
                                DataServer.getInstance().setMyPersonalData(response.getData(), callBack);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callBack != null) {
                            callBack.error(error.getMessage().toString());
                        }
                    }
                }, params
                )
                , TAG);
    }

    /**
     * 微信登录/注册
     *
     * @param params
     * @param callBack
     */
    public static void WxJoin(HashMap<String, String> params, final RequestCallBack callBack) {
        // Uses the same URI and the same handling as JoinFormPhone. Only the parameters the caller
        // supplies differ.
        RequestManager.addRequest(
                new GsonRequest<PersonalRequest>(
                        NetConstValue.JOIN_URI,
                        PersonalRequest.class,
                        null,
                        new Response.Listener<PersonalRequest>() {
                            @Override
                            public void onResponse(PersonalRequest response) {
                                DataServer.getInstance().setMyPersonalData(response.getData(), callBack);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callBack != null) {
                            callBack.error(error.getMessage().toString());
                        }
                    }
                }, params
                )
                , TAG);
    }

    /**
     * 获取签名
     *
     * @param params
     * @param callBack
     */
    public static void signOrder(Map<String, String> params, final RequestCallBack<String> callBack) {
        // The reply's data is turned into a String with toString() and passed to a String-typed
        // callback. Nothing is parsed further here.
        RequestManager.addRequest(
                new GsonRequest<SignRequest>(
                        NetConstValue.SIGNORDER_URI,
                        SignRequest.class,
                        null,
                        new Response.Listener<SignRequest>() {
                            @Override
                            public void onResponse(SignRequest response) {
                                if (callBack != null) {
                                    // toString() is called only when a callback exists, so the
                                    // data is not read when there is no one to receive it.
                                    String orderInfo = response.getData().toString();
                                    callBack.callback(orderInfo);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callBack != null) {
                            callBack.error(error.getMessage().toString());
                        }
                    }
                }, params
                )
                , TAG);
    }

    /**
     * 检查支付结果
     *
     * @param params
     * @param callback
     */
    public static void verify(HashMap<String, String> params, final RequestCallBack callback) {

        // Posts the caller's parameters to VERIFY_URI. The whole SignRequest object goes to the
        // callback, so the caller reads the result fields itself.
        RequestManager.addRequest(
                new GsonRequest<SignRequest>(
                        NetConstValue.VERIFY_URI,
                        SignRequest.class,
                        null,
                        new Response.Listener<SignRequest>() {
                            @Override
                            public void onResponse(SignRequest response) {
                                if (callback != null) {
                                    callback.callback(response);
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.error(error.getMessage().toString());
                        }
                    }
                }, params
                )
                , TAG);

    }

    /**
     * 蒲公英更新版本
     * @param context
     * @param callBack
     */
    public static void getNewVersion(final AppCompatActivity context, final RequestCallBack callBack) {
        // Registers a listener with the PgyUpdateManager library. When an update exists, a dialog
        // is shown and the callback is not called. When none exists, callback(null) is the only
        // signal.
        PgyUpdateManager.register(context, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                // The update result string is parsed into an AppBean. The dialog's button needs
                // that AppBean for its download URL.
                final AppBean appBean = getAppBeanFromString(result);
                new AlertDialog.Builder(context)
                        .setTitle("更新")
                        .setMessage("有新版本,请更新")
                        .setNegativeButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    // The button is the dialog's only action, and it starts
                                    // downloading from the URL taken from the update result.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startDownloadTask(
                                                context,
                                                appBean.getDownloadURL());
                                    }
                                }).show();
            }

            @Override
            public void onNoUpdateAvailable() {
                if (callBack != null) {
                    // A null payload means no newer version was found.
                    callBack.callback(null);
                }
            }
        });
    }

    /**
     * 获取计划的订购数
     *
     * @param plan_id
     * @param callback
     */
    public static void getPlanCount(String plan_id, final RequestCallBack callback) {
        // The server expects the plan id under the key "plan_id". The parsed PlanCountRequest goes
        // to the callback whole.
        Map<String, String> params = new HashMap<>();
        params.put("plan_id", plan_id);

        RequestManager.addRequest(
                new GsonRequest<PlanCountRequest>(
                        NetConstValue.PLAN_COUNT_URL,
                        PlanCountRequest.class,
                        null,
                        new Response.Listener<PlanCountRequest>() {
                            @Override
                            public void onResponse(PlanCountRequest response) {
                                if (callback != null) {
                                    callback.callback(response);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.error(error.getMessage().toString());
                        }
                    }
                }, params
                )
                , TAG);

    }

    /**
     * 判断，第一时间判断网络
     *
     * @return
     */
    public static boolean getNetWork() {
        // Uses the application context, so it can be called without an activity. When there is no
        // connection it shows a toast and returns false. Callers can check it before sending a
        // request.
        Context context = AppData.getInstance().getApplicationContext();
        if (!NetworkUtils.isConnected(context)) {
            ToastHelper.error(context, "网络不给力，请检查网络设置");
            return false;
        }
        return true;
    }
}
