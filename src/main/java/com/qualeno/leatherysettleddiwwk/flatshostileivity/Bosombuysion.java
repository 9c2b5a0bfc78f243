/*
 * Sets up the app process when the Application is created. It keeps the application context in a
 * static field and copies manifest meta-data and optional string resources into the static holders
 * AppConfig, EnvConfig and AppSettings, logging each value. It then starts the device, network,
 * tracking and login helpers. These helper calls run only after every config value has been
 * stored. The whole sequence sits in one try block, so a failure at any step skips all later steps
 * and only prints a stack trace.
 */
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
    /**
     * Holds the application context for static access. It is null until onCreate has run, so a
     * call to getContext before then returns null.
     */
    private static Context instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Stored first, so any code later in this method that calls getContext already gets a
            // non-null value.
            instance = getApplicationContext();

            AppManager.getInstance().setApplication(this);
            Log.e(TAG,"ngkzg_onCreate: getApplicationContext-- > "+getApplicationContext() );

            // Each setter gets the manifest meta-data value stored under the given key, so each
            // key string here must match its manifest entry exactly.
            AppConfig.setAdjustEnvironment(MetaDataReader.getStringMetaData(this, "ADJUST_CONFIG_CODE"));
            AppConfig.setAdjustAppToken(MetaDataReader.getStringMetaData(this, "ADJUST_APPTOKEN"));
            AppConfig.setAdjustInstallToken(MetaDataReader.getStringMetaData(this, "ADJUSTPLAYINSTALLTOKEN"));
            AppConfig.setPlatformId(MetaDataReader.getStringMetaData(this, "PLATFORM_ID"));
            AppConfig.setGameId(MetaDataReader.getStringMetaData(this, "GID"));
            AppConfig.setPid(MetaDataReader.getStringMetaData(this, "PID"));
            AppConfig.setSdkVersion(MetaDataReader.getStringMetaData(this, "PLATFORMSDK_VERSION"));
            AppConfig.setPackageBuildVersion(MetaDataReader.getStringMetaData(this, "PACKAGE_BUILD_VERSION"));
            AppConfig.setGoogleClientId(MetaDataReader.getStringMetaData(this, "GOOGLE_CLIENT_ID"));
            AppConfig.setNaverClientId(MetaDataReader.getStringMetaData(this, "NAVER_CLIENT_ID"));
            AppConfig.setNaverClientSecret(MetaDataReader.getStringMetaData(this, "NAVER_CLIENT_SECRET"));
            AppConfig.setNaverClientName(MetaDataReader.getStringMetaData(this, "NAVER_CLIENT_NAME"));
            AppConfig.setNaverLoungeId(MetaDataReader.getStringMetaData(this, "NAVER_GAME_LOUNGEID"));

            // The environment type goes to EnvConfig, not AppConfig, so code that needs it must
            // read it through EnvConfig.getEnvType.
            com.qualeno.leatherysettleddiwwk.lazilygrovesannel.EnvConfig.setEnvType(MetaDataReader.getStringMetaData(this, "SPEType"));
            AppConfig.setAppLanguage(MetaDataReader.getStringMetaData(this, "CHANGE_APPLANGUAGE"));
            // Each value is read back through its getter, so the log shows what the holders
            // actually contain, not just what was passed in.
            Logger.logVerbose("ngkzg_adjustcode "+AppConfig.getAdjustEnvironment());
            Logger.logVerbose("ngkzg_adjustt "+AppConfig.getAdjustAppToken());
            Logger.logVerbose("ngkzg_pfid "+AppConfig.getPlatformId());
            Logger.logVerbose("ngkzg_gid "+AppConfig.getGameId());
            Logger.logVerbose("ngkzg_pid "+AppConfig.getPid());
            Logger.logVerbose("ngkzg_GOOGLE_CLIENT_ID "+AppConfig.getGoogleClientId());
            Logger.logVerbose("ngkzg_lvgldSPETypeKey "+com.qualeno.leatherysettleddiwwk.lazilygrovesannel.EnvConfig.getEnvType());
            Logger.logVerbose("sdkversion "+AppConfig.getSdkVersion());
            Logger.logVerbose("ngkzg_NAVER_CLIENT_ID "+AppConfig.getNaverClientId());
            // the secret itself is never written to the log
            Logger.logVerbose("ngkzg_NAVER_CLIENT_SECRET "+(AppConfig.getNaverClientSecret() != null ? "***" : null));
            Logger.logVerbose("ngkzg_NAVER_CLIENT_NAME "+AppConfig.getNaverClientName());
            Logger.logVerbose("ngkzg_NAVER_GAME_LOUNGEID "+AppConfig.getNaverLoungeId());
            // =========================
// 只负责判断“有没有资源 id”，不负责取值
// =========================
            int configZianDnId = AppUtils.getResourceId(
                    this, "string", "config_zian_dn"
            );
            // These strings are looked up by name at run time, so a build that lacks one of them
            // gets id 0 instead of a compile error.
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

            // An id of 0 marks a missing resource. getString(0) would throw
            // Resources.NotFoundException, so a missing string becomes "" instead. For example, if
            // ad_switch_config is not defined, AppSettings.setAdSwitch receives "".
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
            AppSettings.setZianDomain(configZianDn);
            AppSettings.setFormalDomain(configFormalDn);
            AppSettings.setAdSwitch(adSwitchConfig);
            AppSettings.setKrnaSwitch(krnaSwitchConfig);
            AppSettings.setApplSwitch(applSwitchConfig);

            Logger.logVerbose("ngkzg_config_zian_dn " + AppSettings.getZianDomain());
            Logger.logVerbose("ngkzg_config_formal_dn " + AppSettings.getFormalDomain());
            Logger.logVerbose("ngkzg_ad_switch_config " + AppSettings.getAdSwitch());
            Logger.logVerbose("ngkzg_krna_switch_config " + AppSettings.getKrnaSwitch());
            Logger.logVerbose("ngkzg_appL_switch_config " + AppSettings.getApplSwitch());



            // These helpers start only after every AppConfig and AppSettings value above is set,
            // so anything they read from those holders is already filled. Moving them earlier
            // would expose them to values not yet assigned.
            AppManager.getInstance().collectDeviceInfo(this);
            RequestClient.getInstance().buildUrls();


            AdvertisingIdHelper.getOrFetchAdvertisingId();
            AdjustTracker.getInstance().init(this);
            AnalyticsReporter.getInstance().initFirebase(this);

            AppManager.getInstance().checkFirstFastLogin();

            // A new value from RandomStringUtil.randomString(32) is set as the page tag each time
            // the Application is created, so each process start gets its own tag.
            AppManager.getInstance().setPageTag(RandomStringUtil.randomString(32));

        } catch (Throwable t) {
            // Catching Throwable also catches Errors such as OutOfMemoryError. Everything after
            // the failing step is skipped, and the app runs on with whatever config was set before
            // it.
            t.printStackTrace();
        }
    }



}
