/*
 * Holds configuration strings read from the app's manifest meta-data as static fields, so a single
 * set of values is shared by the whole process. Each value has a static setter that fills it, and
 * all but the app language have a static getter that reads it back. Nothing here loads, parses or
 * checks the values: a getter returns null until its setter has run, and a later setter call
 * simply replaces the earlier value.
 */
package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * App-wide values read from the manifest meta-data at start (Bosombuysion). Each field keeps the
 * meta-data key it is set from.
 */
public class AppConfig {

    // ADJUST_CONFIG_CODE: "0" production, "1" sandbox
    private static String adjustEnvironment;
    // ADJUST_APPTOKEN
    private static String adjustAppToken;
    // ADJUSTPLAYINSTALLTOKEN
    private static String adjustInstallToken;
    // PLATFORM_ID
    private static String platformId;
    // GID
    private static String gameId;
    // PID
    private static String pid;
    // PLATFORMSDK_VERSION
    private static String sdkVersion;
    // PACKAGE_BUILD_VERSION
    private static String packageBuildVersion;
    // GOOGLE_CLIENT_ID
    private static String googleClientId;
    // NAVER_CLIENT_ID
    private static String naverClientId;
    // NAVER_CLIENT_SECRET
    private static String naverClientSecret;
    // NAVER_CLIENT_NAME
    private static String naverClientName;
    // NAVER_GAME_LOUNGEID
    private static String naverLoungeId;
    // CHANGE_APPLANGUAGE
    private static String appLanguage;

    /**
     * Returns the raw string as it was set, not a parsed mode, so comparing it with "0" or "1" is
     * left to the caller.
     */
    public static String getAdjustEnvironment() {
        return adjustEnvironment;
    }

    /**
     * Accepts any string, including null or a value other than "0" and "1", without any check.
     */
    public static void setAdjustEnvironment(String adjustEnvironment) {
        AppConfig.adjustEnvironment = adjustEnvironment;
    }

    public static String getAdjustAppToken() {
        return adjustAppToken;
    }

    /**
     * The token is kept exactly as given; an empty string or null is stored just the same.
     */
    public static void setAdjustAppToken(String adjustAppToken) {
        AppConfig.adjustAppToken = adjustAppToken;
    }

    public static String getAdjustInstallToken() {
        return adjustInstallToken;
    }

    public static void setAdjustInstallToken(String adjustInstallToken) {
        AppConfig.adjustInstallToken = adjustInstallToken;
    }

    public static String getPlatformId() {
        return platformId;
    }

    public static void setPlatformId(String platformId) {
        AppConfig.platformId = platformId;
    }

    public static String getGameId() {
        return gameId;
    }

    public static void setGameId(String gameId) {
        AppConfig.gameId = gameId;
    }

    public static String getPid() {
        return pid;
    }

    public static void setPid(String pid) {
        AppConfig.pid = pid;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static void setSdkVersion(String sdkVersion) {
        AppConfig.sdkVersion = sdkVersion;
    }

    public static String getPackageBuildVersion() {
        return packageBuildVersion;
    }

    public static void setPackageBuildVersion(String packageBuildVersion) {
        AppConfig.packageBuildVersion = packageBuildVersion;
    }

    public static String getGoogleClientId() {
        return googleClientId;
    }

    public static void setGoogleClientId(String googleClientId) {
        AppConfig.googleClientId = googleClientId;
    }

    public static String getNaverClientId() {
        return naverClientId;
    }

    public static void setNaverClientId(String naverClientId) {
        AppConfig.naverClientId = naverClientId;
    }

    /**
     * Returns the client secret in the plain form it was stored in.
     */
    public static String getNaverClientSecret() {
        return naverClientSecret;
    }

    public static void setNaverClientSecret(String naverClientSecret) {
        AppConfig.naverClientSecret = naverClientSecret;
    }

    public static String getNaverClientName() {
        return naverClientName;
    }

    public static void setNaverClientName(String naverClientName) {
        AppConfig.naverClientName = naverClientName;
    }

    public static String getNaverLoungeId() {
        return naverLoungeId;
    }

    public static void setNaverLoungeId(String naverLoungeId) {
        AppConfig.naverLoungeId = naverLoungeId;
    }

    /**
     * Replaces any earlier language value with the one given.
     */
    public static void setAppLanguage(String appLanguage) {
        AppConfig.appLanguage = appLanguage;
    }
}
