/*
 * Builds analytics and attribution events and posts them to the URL held in
 * RequestClient.requestUrl. reportEvent and reportEventWithAction split caller values into tag
 * params (event type, optional action id) and field params (platform, token, value), and sendEvent
 * passes both to postEvent. postEvent adds a test flag and app token per platform, picks the
 * target table, and merges the common tags from buildTagParams with the device and user fields
 * from buildDeviceParams. It then Base64-encodes the JSON into a form body. Only "active" events
 * are gated, by AppManager.activeReportState, which moves from 1 to 2 on the first send.
 */
package com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdvertisingIdHelper;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.breakdownsfourteenthytnet.HttpClient;
import com.qualeno.majorityphysickbvvx.breakdownsfourteenthytnet.ResponseHandler;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.CryptoUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.DeviceInfo;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventReporter {
    private static final String logTag = "Scrapedmuzzlemit";
    private int offset=41563;
    /**
     * Accept their arguments and do nothing.
     */
    public static void noopTrack(Map<String, String> params) {}
    public static void noopReport(String eventType, String eventName, String label,String presetToken, String s) {}
    /**
     * Forwards to postEvent unchanged; both maps must be non-null or nothing is sent.
     */
    public static void sendEvent(Map<String, String> tagParams, Map<String, String> fieldParams) {

        postEvent(tagParams,fieldParams);
    }

    /***
     * @param attributionPlatform 上报平台
     * @param eventType 事件类型
     * @param eventToken 事件token
     * @param eventValue 事件值
     * **/
    public static void reportEventWithAction(String attributionPlatform, String eventType, String eventToken,
                                        String eventValue, int actionId) {

        // An "active" event goes out only while activeReportState is 1 and an adid is known. Setting
        // activeReportState to 2 afterwards makes it a one-time report.
        if ("active".equals(eventType)) {

            if (AppManager.getInstance().activeReportState != 1 || TextUtils.isEmpty(AdjustTracker.getInstance().getAdid())) {
                Logger.logError("active report active_type:" + AppManager.getInstance().activeReportState
                        + " adid：" + AdjustTracker.getInstance().getAdid());
                return;
            }

            AppManager.getInstance().activeReportState = 2;
            Logger.logError("active report success " + AdjustTracker.getInstance().getAdid());
        }
        //公用的参数
        Map<String, String> tagParams = new HashMap<>();
        tagParams.put("event_type", eventType);
        // The action id is turned into text by concatenation, e.g. 7 becomes "7".
        tagParams.put("action_id", ""+actionId);

        //平台上报的参数
        Map<String, String> fieldParams = new HashMap<>();
        fieldParams.put("attribution_platform", attributionPlatform);
        fieldParams.put("event_token", eventToken);
        fieldParams.put("event_value", eventValue);
        //请求接口
        EventReporter.sendEvent(tagParams,fieldParams);

    }

    /***
     * @param attributionPlatform 上报平台
     * @param eventType 事件类型
     * @param eventToken 事件token
     * @param eventValue 事件值
     * **/
    public static void reportEvent(String attributionPlatform, String eventType, String eventToken,
                                        String eventValue) {

        // Same one-time gate for "active" events as reportEventWithAction, but this variant adds
        // no action_id tag.
        if ("active".equals(eventType)) {

            if (AppManager.getInstance().activeReportState != 1 || TextUtils.isEmpty(AdjustTracker.getInstance().getAdid())) {
                Logger.logError("ngkzgactive report active_type:" + AppManager.getInstance().activeReportState
                        + " ngkzgadid：" + AdjustTracker.getInstance().getAdid());
                TokenRegistry.getInstance().getLabel(Integer.valueOf(3741668));
                return;
            }

            AppManager.getInstance().activeReportState = 2;
            TokenRegistry.getInstance().getLimit(8.044711E06, new ArrayList<String>());
            Logger.logError("ngkzgactive report success " + AdjustTracker.getInstance().getAdid());
        }
        //公用的参数
        Map<String, String> tagParams = new HashMap<>();
        tagParams.put("event_type", eventType);

        //平台上报的参数
        Map<String, String> fieldParams = new HashMap<>();
        fieldParams.put("attribution_platform", attributionPlatform);
        fieldParams.put("event_token", eventToken);
        fieldParams.put("event_value", eventValue);
        //请求接口
        EventReporter.sendEvent(tagParams,fieldParams);

    }

    /**
     * Collects app, device, ad-id, user and role data into one map, then merges the caller's
     * fields last. Any Throwable is logged and null is returned, which makes postEvent drop the
     * event.
     */
    private static JSONObject buildDeviceParams(Map<String, String> fieldParams) {
        JSONObject fieldObj = null;
        try {
            Map<String, Object> fieldMap = new HashMap<>();

            fieldMap.put("pid", AppConfig.getPid());
            fieldMap.put("gid", AppConfig.getGameId());
            fieldMap.put("platform_id", AppConfig.getPlatformId());
            // department_id is filled from the same getter as platform_id, so both keys always
            // carry the same value.
            fieldMap.put("department_id", AppConfig.getPlatformId());

            fieldMap.put("refer", "google");
            fieldMap.put("version", CryptoUtils.getVersionName(AppManager.getInstance().getApplication()));
            fieldMap.put("device_os", DeviceInfo.getOsVersion());//设备os版本
            fieldMap.put("device", DeviceInfo.getModel());//设备型号
            fieldMap.put("device_brand", DeviceInfo.getBrand());//品牌
            fieldMap.put("device_manufacturer", DeviceInfo.getManufacturer());//制造商
            fieldMap.put("device_model", DeviceInfo.getModel());//型号

            fieldMap.put("adid", AdjustTracker.getInstance().getAdid());
            fieldMap.put("google_adid", AdvertisingIdHelper.getOrFetchAdvertisingId());
            fieldMap.put("language", DeviceInfo.getLanguage());
            fieldMap.put("update_skip", AppConfig.getSdkVersion());
            // user_id is added only if a user config exists and isLoggedIn is true.
            if (AppManager.getInstance().getUserConfig() != null) {
                if (AppManager.getInstance().isLoggedIn())//允许获取就获取用户信息
                    fieldMap.put("user_id", AppManager.getInstance().getUserConfig().getUserId());
            }
            // Role fields are sent only once server login info exists; before that the keys are
            // absent.
            if (AppManager.getInstance().getServerLoginInfo() != null) {
                fieldMap.put("role_id", AppManager.getInstance().getServerLoginInfo().getRole_id());
                fieldMap.put("role_name", AppManager.getInstance().getServerLoginInfo().getRole_name());
            }
            fieldMap.put("os_version", DeviceInfo.getOsVersion());
            fieldMap.put("mac", AppManager.getInstance().getDeviceInfo().getMac());
            fieldMap.put("screen_width", AppManager.getInstance().getDeviceInfo().getScreen_width());
            fieldMap.put("screen_height", AppManager.getInstance().getDeviceInfo().getScreen_height());
            fieldMap.put("network_type", AppManager.getInstance().getDeviceInfo().getNetwork_type());
            fieldMap.put("bulid_id", "" + CryptoUtils.getVersionCode(AppManager.getInstance().getApplication()));//编译打包版本
            fieldMap.put("cpu", AppManager.getInstance().getDeviceInfo().getCpu());//Cpu存量
            fieldMap.put("ram", AppManager.getInstance().getDeviceInfo().getRam());//RAM内存容量
            fieldMap.put("ip", AppManager.getInstance().getDeviceInfo().getIp());//ip
            fieldMap.put("device_carrier", AppManager.getInstance().getDeviceInfo().getDevice_carrier());
            fieldMap.put("device_network", AppManager.getInstance().getDeviceInfo().getNetwork_type());

            // platform is fixed to "1" here; time is taken when the event is built, not when it is
            // posted.
            fieldMap.put("platform", "1");
            fieldMap.put("time", AppUtils.getCurrentTimeString());//时间

            // Merged last, so caller keys override the defaults above, and keys added by postEvent
            // such as is_test and app_token end up in the field object.
            fieldMap.putAll(fieldParams);
            fieldObj = new JSONObject(fieldMap);

        } catch (Throwable e) {
            Logger.logError("ngkzggetField" + e.getMessage());
        }
        return fieldObj;
    }

    /**
     * Returns the common tag object: package name, game id, SDK version, adid as device id and
     * page tag, plus each caller tag, with caller keys overriding defaults. The object is created
     * before the try, so the result is never null; an exception leaves it partly filled.
     */
    private static JSONObject buildTagParams(Map<String, String> tagParams) {

        JSONObject tagJSONObject = new JSONObject();
        try {
            tagJSONObject.put("app_id", CryptoUtils.getPackageName(AppManager.getInstance().getApplication()));//AppId包名
            tagJSONObject.put("game_id", AppConfig.getGameId());//AppId
            tagJSONObject.put("sdk_version", AppConfig.getSdkVersion());//SDK版本
            tagJSONObject.put("device_id", AdjustTracker.getInstance().getAdid());//唯一设备Id
            tagJSONObject.put("sessicn_id", AppManager.getInstance().getPageTag());//SessionId
            // A null or empty map adds nothing beyond the fixed keys.
            if (tagParams != null && tagParams.size() > 0) {
                for (Map.Entry<String, String> entry : tagParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    tagJSONObject.put(key, value);
                    Logger.logError("ngkzggetTag key:" + key + " value" + value);
                }
            }

        } catch (Throwable e) {
            Logger.logError("ngkzggetTag" + e.getMessage());
        }
        return tagJSONObject;

    }


    /**
     * Adds platform-specific keys to the caller's fieldParams map, modifying it in place, then
     * builds and posts the event. The request is fire-and-forget: results are only logged.
     */
    public static void postEvent(Map<String, String> tagParams, Map<String, String> fieldParams){

        if(null == tagParams || null == fieldParams){
            return;
        }

        if(fieldParams.containsKey("attribution_platform")){//有平台的渠道数据
            String attributionPlatform = fieldParams.get("attribution_platform");
            // Platform "1": is_test mirrors the Adjust environment ("0" gives "0", "1" gives "1",
            // any other value adds no is_test), and app_token comes from config. Platform "2":
            // is_test "0" and an empty token. Other platforms get neither key.
            if("1".equals(attributionPlatform)){
                if(AppConfig.getAdjustEnvironment().equals("0")){//正式环境
                    fieldParams.put("is_test", "0");//测试标记 1：测试 0：正式
                }else if(AppConfig.getAdjustEnvironment().equals("1")){
                    fieldParams.put("is_test", "1");
                }
                fieldParams.put("app_token", AppConfig.getAdjustAppToken());//标记
            }else if("2".equals(attributionPlatform)){
                fieldParams.put("is_test", "0");//测试标记 1：测试 0：正式
                fieldParams.put("app_token", "");//标记
            }
        }

        JSONObject jsonParams = new JSONObject();
        try {

            // The table defaults to sdk_info. Fields carrying attribution_platform go to
            // sdk_attribution; other non-empty fields get an empty app_token.
            jsonParams.put("table", "sdk_info");
            if(fieldParams.size()>0) {
                if(fieldParams.containsKey("attribution_platform")){//有平台的渠道数据
                    jsonParams.put("table", "sdk_attribution");
                }else{
                    fieldParams.put("app_token", "");
                }
            }

            JSONObject tagObj = buildTagParams(tagParams);
            JSONObject fieldObj = buildDeviceParams(fieldParams);

            // Only fieldObj can be null here, when buildDeviceParams failed.
            if(tagObj == null || fieldObj == null) return;

            jsonParams.put("tag", tagObj);
            jsonParams.put("field", fieldObj);

            String jsonParamsStr = jsonParams.toString();
            // Base64.DEFAULT wraps lines and ends with a newline, so URL-encoding is needed to
            // escape the newlines as well as '+', '/' and '='.
            String base64Encoded = Base64.encodeToString(jsonParamsStr.getBytes(), Base64.DEFAULT);
            String body = "data=" + URLEncoder.encode(base64Encoded, "UTF-8");
            Map<String, String> headersMap = new HashMap<>();
            // The pre environment is marked with an x-env header; other environments send none.
            if("SPETypePre".equals(com.qualeno.leatherysettleddiwwk.lazilygrovesannel.EnvConfig.getEnvType()))
                headersMap.put("x-env","pre");
            headersMap.put("x-method", "post");
            headersMap.put("Content-Type", "application/x-www-form-urlencoded");
            headersMap.put("Grpc-Metadata-key", "post");
            // The timestamp is in whole seconds.
            headersMap.put("Grpc-Metadata-timestamp", String.valueOf(System.currentTimeMillis() / 1000L));

            // Posts to requestUrl, which RequestClient.buildUrls sets. Failures are logged and not
            // retried.
            HttpClient.getInstance().post(RequestClient.getInstance().requestUrl,
                    body, headersMap,
                    new ResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e(logTag, "ngkzgonResponseData:response --- > " + response);
                            BufferRegistry.getInstance().getStamp();
                        }

                        @Override
                        public void onError(String error, int code) {
                            Logger.logError("ngkzgfail" + code + " " + error+ " code=" +code);
                        }
                    });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
