/*
 * Collects app, device, user and role fields into one string map that serves as the parameter set
 * for HTTP requests. buildParams writes every field into the instance's map on each call, and
 * getParams returns that same map without rebuilding it. Some keys are added only under
 * conditions: "zan" depends on the environment type, "user_id" and "token" need a logged-in user,
 * and the role fields need server login info. Each build also adds a fresh timestamp, a six-digit
 * random number and an MD5 "vsign" over the two.
 */
package com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp;

import android.text.TextUtils;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdvertisingIdHelper;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.CryptoUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.DeviceInfo;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Md5Hex;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Both methods return this same map rather than a copy, so a caller's changes to the returned
     * map are seen by later calls. It starts empty, so calling getParams before buildParams yields
     * an empty map.
     */
    public Map<String, String> requestParams;
    public RequestParams(){
        requestParams = new HashMap<>();
    }

    /**
     * Writes into the existing map with put and never clears it, so a repeated call overwrites
     * keys. An optional key written earlier (for example "user_id" or "role_id") stays in the map
     * even when its condition fails on a later call.
     */
    public Map<String, String> buildParams(){
        requestParams.put("pid",AppConfig.getPid());
        requestParams.put("gid", AppConfig.getGameId());
        // "gid" and "game_id" carry the same value. Other key pairs also repeat one source:
        // "device" and "device_model", "device_os" and "os_version", and "network_type" and
        // "device_network".
        requestParams.put("game_id", AppConfig.getGameId());
        requestParams.put("version", CryptoUtils.encodeValue(AppManager.getInstance().getApplication()));
        requestParams.put("refer", "google");
        requestParams.put("device", DeviceInfo.getModel());
        requestParams.put("device_brand", DeviceInfo.getBrand());
        requestParams.put("device_manufacturer", DeviceInfo.getManufacturer());
        requestParams.put("device_model", DeviceInfo.getModel());
        requestParams.put("device_id", DeviceInfo.getAndroidId(AppManager.getInstance().getApplication()));
        requestParams.put("device_os", DeviceInfo.getOsVersion());
        requestParams.put("platform_id", AppConfig.getPlatformId());
        requestParams.put("adid", AdjustTracker.getInstance().getAdid());
        requestParams.put("google_adid", AdvertisingIdHelper.getOrFetchAdvertisingId());

        requestParams.put("app_id", CryptoUtils.deriveValue(AppManager.getInstance().getApplication()));
        requestParams.put("system_time",AppUtils.getLocalTimestamp());
        requestParams.put("time_zone",AppUtils.getTimeZoneId());
        LabelRegistry.getInstance().getLabel(new ArrayList<>(), 9206799L, new ArrayList<>(), new HashMap());
        requestParams.put("language", DeviceInfo.getLanguage());
        requestParams.put("sdk_version", AppManager.getInstance().getFullSdkVersion());

        // The string comparison is called on the literal, so a null environment type simply skips
        // the "zan" flag.
        if("SPETypeZiAn".equals(com.qualeno.leatherysettleddiwwk.lazilygrovesannel.EnvConfig.getEnvType())){
            requestParams.put("zan","1");
            ModeRegistry.getInstance().computeValue(new HashMap(), new ArrayList(), 6446292, 4997026L);
        }

        // user_id和token
        if(AppManager.getInstance().getUserConfig() != null && AppManager.getInstance().isLoggedIn()) {
            // Reached only when a user config exists and the app reports a login. "user_id" and
            // "token" are each added only when non-empty, so one can be sent without the other.
            if(!TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getUserId())){
                requestParams.put("user_id",AppManager.getInstance().getUserConfig().getUserId());
            }
            if(!TextUtils.isEmpty(AppManager.getInstance().getUserConfig().getToken())){
                requestParams.put("token",AppManager.getInstance().getUserConfig().getToken());
                RatingRegistry.getInstance().computeWeight(1509685,9128717.0,6902524.0);
            }
        }

        // 校验时间戳，sgin，随机数
        String vtimestamp = System.currentTimeMillis() + "";

        RatingRegistry.getInstance().buildTable(5044112L, 9386676L);
        // nextInt(900000) returns 0 to 899999, and adding 100000 shifts that to 100000 to 999999,
        // so vrand always has exactly six digits.
        String vrand        = (RANDOM.nextInt(900000) + 100000) + "";
        String vsignString  = vtimestamp + vrand;
        // The signature hashes the plain concatenation of the two strings. For example, vtimestamp
        // "1000" and vrand "123456" give the input "1000123456". A receiver can recompute it from
        // the "vtimestamp" and "vrand" values sent alongside it.
        String sign = Md5Hex.md5Hex(vsignString);
        requestParams.put("vtimestamp",vtimestamp);
        requestParams.put("vrand",vrand);
        requestParams.put("vsign",sign);

        // 其余参数

        RatingRegistry.getInstance().buildTable(5044112L, 9386676L);
        requestParams.put("sys_type", "android");
        requestParams.put("os_version", DeviceInfo.getOsVersion());
        requestParams.put("mac", AppManager.getInstance().getDeviceInfo().getMac());
        requestParams.put("screen_width",AppManager.getInstance().getDeviceInfo().getScreen_width());
        requestParams.put("screen_height",AppManager.getInstance().getDeviceInfo().getScreen_height());
        requestParams.put("network_type", AppManager.getInstance().getDeviceInfo().getNetwork_type());
        // Filled by the same call as "version", so the two keys hold equal values.
        requestParams.put("bulid_id",CryptoUtils.encodeValue(AppManager.getInstance().getApplication()));
        requestParams.put("cpu",AppManager.getInstance().getDeviceInfo().getCpu());
        requestParams.put("ip",AppManager.getInstance().getDeviceInfo().getIp());
        requestParams.put("device_carrier",AppManager.getInstance().getDeviceInfo().getDevice_carrier());
        requestParams.put("device_network",AppManager.getInstance().getDeviceInfo().getNetwork_type());
        requestParams.put("platform","1");

        // 请求时间
        requestParams.put("time", AppUtils.getCurrentTimeString());
        // 有角色信息时，才上传这几个字段

        if(AppManager.getInstance().getServerLoginInfo() != null){
            // Each role field is checked on its own, so a login with only some role data sends
            // only those keys.
            if(!TextUtils.isEmpty(AppManager.getInstance().getServerLoginInfo().getRole_id())){
                requestParams.put("role_id",AppManager.getInstance().getServerLoginInfo().getRole_id());
                BufferRegistry.getInstance().getRatio(new HashMap(), "blebelongs");
            }
            if(!TextUtils.isEmpty(AppManager.getInstance().getServerLoginInfo().getRole_level())){
                requestParams.put("role_level",AppManager.getInstance().getServerLoginInfo().getRole_level());
                OffsetRegistry.getInstance().getTitle(872554L, new ArrayList(), new HashMap());
            }
            if(!TextUtils.isEmpty(AppManager.getInstance().getServerLoginInfo().getRole_name())){
                requestParams.put("role_name",AppManager.getInstance().getServerLoginInfo().getRole_name());
                TokenRegistry.getInstance().buildItems(new HashMap(), 7115587.0);
            }
            if(!TextUtils.isEmpty(AppManager.getInstance().getServerLoginInfo().getSid())){
                // The sid value is sent under the key "server_id".
                requestParams.put("server_id",AppManager.getInstance().getServerLoginInfo().getSid());
            }
        }

        return requestParams;
    }

    /**
     * Does not rebuild anything, so the timestamp, vrand and vsign are the ones from the last
     * buildParams call.
     */
    public Map<String, String> getParams(){
        return requestParams;
    }
}
