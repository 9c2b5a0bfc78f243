package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Values read from the app's string resources at start (Bosombuysion), named by their resource.
 */
public class AppSettings {

    // config_zian_dn: the backend address in the ZiAn environment
    private static String zianDomain;
    // config_formal_dn: the backend address in production
    private static String formalDomain;
    // ad_switch_config: "1" turns the ad plug-in on
    private static String adSwitch;
    // krna_switch_config: "1" turns the Krkr (Naver) plug-in on
    private static String krnaSwitch;
    // appl_switch_config
    private static String applSwitch;

    /**
     * Static like AppConfig. Each value is null until start-up sets it and is kept as the raw
     * resource string.
     */
    public static String getZianDomain() {
        return zianDomain;
    }

    /**
     * Stored as given, with no scheme or trailing slash added or removed.
     */
    public static void setZianDomain(String zianDomain) {
        AppSettings.zianDomain = zianDomain;
    }

    public static String getFormalDomain() {
        return formalDomain;
    }

    public static void setFormalDomain(String formalDomain) {
        AppSettings.formalDomain = formalDomain;
    }

    public static String getAdSwitch() {
        return adSwitch;
    }

    public static void setAdSwitch(String adSwitch) {
        AppSettings.adSwitch = adSwitch;
    }

    public static String getKrnaSwitch() {
        return krnaSwitch;
    }

    public static void setKrnaSwitch(String krnaSwitch) {
        AppSettings.krnaSwitch = krnaSwitch;
    }

    public static String getApplSwitch() {
        return applSwitch;
    }

    public static void setApplSwitch(String applSwitch) {
        AppSettings.applSwitch = applSwitch;
    }
}
