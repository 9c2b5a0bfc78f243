package com.qualeno.leatherysettleddiwwk.gymallntity;

public class AppSettings {

    private static String appName;
    private static String appVersion;
    private static String appPlatform;
    private static String appChannel;
    private static String appBuild;

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        AppSettings.appName = appName;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(String appVersion) {
        AppSettings.appVersion = appVersion;
    }

    public static String getAppPlatform() {
        return appPlatform;
    }

    public static void setAppPlatform(String appPlatform) {
        AppSettings.appPlatform = appPlatform;
    }

    public static String getAppChannel() {
        return appChannel;
    }

    public static void setAppChannel(String appChannel) {
        AppSettings.appChannel = appChannel;
    }

    public static String getAppBuild() {
        return appBuild;
    }

    public static void setAppBuild(String appBuild) {
        AppSettings.appBuild = appBuild;
    }
}
