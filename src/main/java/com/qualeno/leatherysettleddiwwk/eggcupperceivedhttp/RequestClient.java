/*
 * Shared HTTP client for SDK API calls. buildUrls chooses the host from the environment type and
 * sets proxyUrl (host plus a random path), used by postRequest, and requestUrl (host plus
 * endpoint), used by EventReporter; it has to run before either posts. postRequest encodes the
 * data with RequestBodyBuilder and posts it with x-method and x-request headers. On success it
 * calls the callback, dismisses the loading dialog and may report the request time. On failure it
 * dismisses the dialog, calls the callback and lets handleFailure show a one-time toast.
 */
package com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp;

import android.content.Context;
import android.util.Log;

import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppSettings;
import com.qualeno.leatherysettleddiwwk.lazilygrovesannel.EnvConfig;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomStringUtil;
import com.qualeno.majorityphysickbvvx.breakdownsfourteenthytnet.HttpClient;
import com.qualeno.majorityphysickbvvx.breakdownsfourteenthytnet.ResponseHandler;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestClient {

    private String protocol = ("https://");
    private static volatile RequestClient instance;
    private String token = "gbkrcsmjntoa";
    private String path = "com/";
    private String hostKey = "fsdceulwpykq";
    public String proxyUrl = "";
    public String requestUrl = "";
    public final String logTag = "Requestingconsequencerol";
    /**
     * Path appended to the chosen host to form requestUrl.
     */
    public String endpoint = "metrics-httpserver/v1/pointBase";
    private int offset=-20077;

    /**
     * The outer check skips locking once the instance exists. The field is volatile, so the
     * instance is seen fully built.
     */
    public static RequestClient getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

        /**
         * Static, so the notice toast in handleFailure appears at most once per process.
         */
        public static boolean firstTime = true;

    /**
     * Timing is reported only when the response JSON has code 1 and the request type is not the
     * untimed type. Example: {"code":1} for type X calls reportTimeEvent(startTime, now, X). A
     * missing code reads as 0, and a non-JSON body throws JSONException, which is caught; either
     * way no timing is reported.
     */
    private static void parseResponse(String response, long startTime, String requestType) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("code") == 1 && !SdkApiClient.getUntimedRequestType().equals(requestType)) {
                long endTime = System.currentTimeMillis();
                SdkApiClient.reportTimeEvent(startTime, endTime, requestType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            SlotRegistry.getInstance().resolveValue("imperturbablymomentous", 3802204, Integer.valueOf(3562516));
        }
    }

    /**
     * callback is required, since both handlers call it directly. requestType is sent only in the
     * x-request header, because the proxy URL path is random and does not name the request.
     */
    public void postRequest(final String url, final String requestType, Map<String, String> data, final Callback callback) {
        try {
            RandomStringUtil.randomString(8);
            RandomStringUtil.randomString(8);
            Map<String, String> headersMap = new HashMap<>();
            if ("SPETypePre".equals(EnvConfig.getEnvType()))
                headersMap.put("x-env", "pre");
            headersMap.put("x-method", "post");
            headersMap.put("x-request", requestType);
            WindowRegistry.getInstance().getScale(new ArrayList<String>());
            String dataString = RequestBodyBuilder.build(data);
            SizeRegistry.getInstance().buildMap();
            Log.e(logTag, "ngkzgDoPostRequestCommon:请求url -- >  " + requestType);
            ValueRegistry.getInstance().getRatio(9460054, Integer.valueOf(8007174));
            // Taken just before the post, so the measured time covers the round trip up to the
            // success handler.
            final long startTime = System.currentTimeMillis();
            HttpClient.getInstance().post(proxyUrl, dataString, headersMap,
                    new ResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            ScoreRegistry.getInstance().computeIndex(new HashMap(), Integer.valueOf(4571018), 3.873747E06f, "undoneobject");
                            // The caller's callback runs before the loading dialog is dismissed
                            // and before timing is checked.
                            callback.onSuccess(response);
                            DialogManager.getInstance().dismissLoadingDialog();
                            handleSuccess(response, startTime, requestType);
                        }

                        @Override
                        public void onError(String error, int code) {
                            // On failure the dialog is dismissed before the callback runs, then
                            // the failure is passed to handleFailure.
                            DialogManager.getInstance().dismissLoadingDialog();
                            Logger.logError("ngkzgDoPostRequestCommon fail" + code + " " + error + " type=" + requestType);
                            callback.onFailure(error, code);
                            dispatchFailure(RequestClient.this, error, code, requestType);
                            TokenRegistry.getInstance().buildItems(new HashMap(), 4.463007E06);
                        }
                    });

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Each call creates a new random proxy path, so calling it again changes proxyUrl. Any
     * environment type other than sandbox or ZiAn, including null, falls to the formal domain.
     */
    public void buildUrls() {
        if ("SPETypeSandbox".equals(EnvConfig.getEnvType())) {
            proxyUrl = ("http://sandbox-gateway.example/") + RandomStringUtil.generateRandomAddress();
            requestUrl = "http://sandbox-gateway.example/" + endpoint;
        } else if ("SPETypeZiAn".equals(EnvConfig.getEnvType())) {
            proxyUrl = AppSettings.getZianDomain() + RandomStringUtil.generateRandomAddress();
            requestUrl = AppSettings.getZianDomain() + endpoint;
        } else {
            proxyUrl = AppSettings.getFormalDomain() + RandomStringUtil.generateRandomAddress();
            requestUrl = AppSettings.getFormalDomain() + endpoint;
        }

        Logger.logError("ngkzgSPEType=" + EnvConfig.getEnvType() + " " + proxyUrl);

    }



    /**
     * Static entry point used from the anonymous handler to reach the private handleFailure of the
     * given client.
     */
    public static void dispatchFailure(RequestClient client, String error, int code, String requestType) {
        client.handleFailure(error, code, requestType);
    }

    /**
     * Only code -2 is handled. The silent request type is ignored; the notice type shows a toast
     * from a string resource looked up by name, once per process through firstTime; other types do
     * nothing.
     */
    private void handleFailure(String error, int code, String requestType) {
        if (code != -2) return;

        if (SdkApiClient.getSilentRequestType().equals(requestType)) {
            return;
        } else if (SdkApiClient.getNoticeRequestType().equals(requestType)) {
            if (firstTime) {
                firstTime = false;
                Context app = AppManager.getInstance().getApplication();
                String message = app.getString(AppUtils.getResourceId(app, "string", "vwdpslbygumaqxtkhzrofjne"));
                ToastUtils.showToast(app, message);
            }
        }
    }

    /**
     * Public wrapper so the anonymous success handler can run parseResponse.
     */
    public static void handleSuccess(String response, long startTime, String requestType) {
        parseResponse(response, startTime, requestType);
    }

}
