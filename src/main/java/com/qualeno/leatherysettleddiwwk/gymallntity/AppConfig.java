package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * App-wide values read from the manifest meta-data at start (Bosombuysion). Each field keeps the
 * meta-data key it is set from.
 */
public class AppConfig {

    // ADJUST_CONFIG_CODE: "0" production, "1" sandbox
    private static String cachePath;
    // ADJUST_APPTOKEN
    private static String userName;
    // ADJUSTPLAYINSTALLTOKEN
    private static String userEmail;
    // PLATFORM_ID
    private static String deviceId;
    // GID
    private static String apiBaseUrl;
    // PID
    private static String authToken;
    // PLATFORMSDK_VERSION
    private static String region;
    // PACKAGE_BUILD_VERSION
    private static String theme;
    // GOOGLE_CLIENT_ID
    private static String locale;
    // NAVER_CLIENT_ID
    private static String platform;
    // NAVER_CLIENT_SECRET
    private static String buildNumber;
    // NAVER_CLIENT_NAME
    private static String versionName;
    // NAVER_GAME_LOUNGEID
    private static String packageName;
    // CHANGE_APPLANGUAGE
    private static String launchMode;

    public static String getCachePath() {
        return cachePath;
    }

    public static void setCachePath(String cachePath) {
        AppConfig.cachePath = cachePath;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        AppConfig.userName = userName;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    public static void setUserEmail(String userEmail) {
        AppConfig.userEmail = userEmail;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        AppConfig.deviceId = deviceId;
    }

    public static String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public static void setApiBaseUrl(String apiBaseUrl) {
        AppConfig.apiBaseUrl = apiBaseUrl;
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static void setAuthToken(String authToken) {
        AppConfig.authToken = authToken;
    }

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String region) {
        AppConfig.region = region;
    }

    public static String getTheme() {
        return theme;
    }

    public static void setTheme(String theme) {
        AppConfig.theme = theme;
    }

    public static String getLocale() {
        return locale;
    }

    public static void setLocale(String locale) {
        AppConfig.locale = locale;
    }

    public static String getPlatform() {
        return platform;
    }

    public static void setPlatform(String platform) {
        AppConfig.platform = platform;
    }

    public static String getBuildNumber() {
        return buildNumber;
    }

    public static void setBuildNumber(String buildNumber) {
        AppConfig.buildNumber = buildNumber;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionName(String versionName) {
        AppConfig.versionName = versionName;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static void setPackageName(String packageName) {
        AppConfig.packageName = packageName;
    }

    public static void setLaunchMode(String launchMode) {
        AppConfig.launchMode = launchMode;
    }
}
