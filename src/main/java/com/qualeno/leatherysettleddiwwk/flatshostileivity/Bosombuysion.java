package com.qualeno.leatherysettleddiwwk.flatshostileivity;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdvertisingIdHelper;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AnalyticsReporter;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.RequestClient;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppSettings;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.RandomStringUtil;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.MetaDataReader;

public class Bosombuysion extends Application {

    private static final String TAG = "Bosombuysion";
    private static Context instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            instance = getApplicationContext();

            AppManager.getInstance().setApplication(this);
            Log.e(TAG,"ngkzg_onCreate: getApplicationContext-- > "+getApplicationContext() );

            AppConfig.setCachePath(MetaDataReader.getStringMetaData(this, "ADJUST_CONFIG_CODE"));
            AppConfig.setUserName(MetaDataReader.getStringMetaData(this, "ADJUST_APPTOKEN"));
            AppConfig.setUserEmail(MetaDataReader.getStringMetaData(this, "ADJUSTPLAYINSTALLTOKEN"));
            AppConfig.setDeviceId(MetaDataReader.getStringMetaData(this, "PLATFORM_ID"));
            AppConfig.setApiBaseUrl(MetaDataReader.getStringMetaData(this, "GID"));
            AppConfig.setAuthToken(MetaDataReader.getStringMetaData(this, "PID"));
            AppConfig.setRegion(MetaDataReader.getStringMetaData(this, "PLATFORMSDK_VERSION"));
            AppConfig.setTheme(MetaDataReader.getStringMetaData(this, "PACKAGE_BUILD_VERSION"));
            AppConfig.setLocale(MetaDataReader.getStringMetaData(this, "GOOGLE_CLIENT_ID"));
            AppConfig.setPlatform(MetaDataReader.getStringMetaData(this, "NAVER_CLIENT_ID"));
            AppConfig.setBuildNumber(MetaDataReader.getStringMetaData(this, "NAVER_CLIENT_SECRET"));
            AppConfig.setVersionName(MetaDataReader.getStringMetaData(this, "NAVER_CLIENT_NAME"));
            AppConfig.setPackageName(MetaDataReader.getStringMetaData(this, "NAVER_GAME_LOUNGEID"));

            com.qualeno.leatherysettleddiwwk.lazilygrovesannel.AppConfig.setEnvType(MetaDataReader.getStringMetaData(this, "SPEType"));
            AppConfig.setLaunchMode(MetaDataReader.getStringMetaData(this, "CHANGE_APPLANGUAGE"));
            Logger.logVerbose("ngkzg_adjustcode "+AppConfig.getCachePath());
            Logger.logVerbose("ngkzg_adjustt "+AppConfig.getUserName());
            Logger.logVerbose("ngkzg_pfid "+AppConfig.getDeviceId());
            Logger.logVerbose("ngkzg_gid "+AppConfig.getApiBaseUrl());
            Logger.logVerbose("ngkzg_pid "+AppConfig.getAuthToken());
            Logger.logVerbose("ngkzg_GOOGLE_CLIENT_ID "+AppConfig.getLocale());
            Logger.logVerbose("ngkzg_lvgldSPETypeKey "+com.qualeno.leatherysettleddiwwk.lazilygrovesannel.AppConfig.getEnvType());
            Logger.logVerbose("sdkversion "+AppConfig.getRegion());
            Logger.logVerbose("ngkzg_NAVER_CLIENT_ID "+AppConfig.getPlatform());
            // the secret itself is never written to the log
            Logger.logVerbose("ngkzg_NAVER_CLIENT_SECRET "+(AppConfig.getBuildNumber() != null ? "***" : null));
            Logger.logVerbose("ngkzg_NAVER_CLIENT_NAME "+AppConfig.getVersionName());
            Logger.logVerbose("ngkzg_NAVER_GAME_LOUNGEID "+AppConfig.getPackageName());
            // =========================
// 只负责判断“有没有资源 id”，不负责取值
// =========================
            int configZianDnId = AppUtils.getResourceId(
                    this, "string", "config_zian_dn"
            );
            int configFormalDnId = AppUtils.getResourceId(
                    this, "string", "config_formal_dn"
            );

            int adSwitchConfigId = AppUtils.getResourceId(
                    this, "string", "ad_switch_config"
            );

            int krnaSwitchConfigId = AppUtils.getResourceId(
                    this, "string", "krna_switch_config"
            );

            int applSwitchConfigId = AppUtils.getResourceId(
                    this, "string", "appl_switch_config"
            );

// =========================
// 真正取值，只在 id != 0 时才执行
// =========================
            String configZianDn =
                    configZianDnId != 0 ? getString(configZianDnId) : "";

            String configFormalDn =
                    configFormalDnId != 0 ? getString(configFormalDnId) : "";

            String adSwitchConfig =
                    adSwitchConfigId != 0 ? getString(adSwitchConfigId) : "";

            String krnaSwitchConfig =
                    krnaSwitchConfigId != 0 ? getString(krnaSwitchConfigId) : "";

            String applSwitchConfig =
                    applSwitchConfigId != 0 ? getString(applSwitchConfigId) : "";

// =========================
// 赋值给业务模块
// =========================
            AppSettings.setAppName(configZianDn);
            AppSettings.setAppVersion(configFormalDn);
            AppSettings.setAppPlatform(adSwitchConfig);
            AppSettings.setAppChannel(krnaSwitchConfig);
            AppSettings.setAppBuild(applSwitchConfig);

            Logger.logVerbose("ngkzg_config_zian_dn " + AppSettings.getAppName());
            Logger.logVerbose("ngkzg_config_formal_dn " + AppSettings.getAppVersion());
            Logger.logVerbose("ngkzg_ad_switch_config " + AppSettings.getAppPlatform());
            Logger.logVerbose("ngkzg_krna_switch_config " + AppSettings.getAppChannel());
            Logger.logVerbose("ngkzg_appL_switch_config " + AppSettings.getAppBuild());



            AppManager.getInstance().collectDeviceInfo(this);
            RequestClient.getInstance().buildUrls();


            AdvertisingIdHelper.getOrFetchAdvertisingId();
            AdjustTracker.getInstance().init(this);
            AnalyticsReporter.getInstance().initFirebase(this);

            AppManager.getInstance().checkFirstFastLogin();

            AppManager.getInstance().setPageTag(RandomStringUtil.randomString(32));

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



}
