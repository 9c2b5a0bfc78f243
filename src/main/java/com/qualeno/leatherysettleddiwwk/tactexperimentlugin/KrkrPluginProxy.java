/*
 * Reaches the Krkr plugin through reflection from a lazily created singleton, the same way
 * AdPluginProxy does for ads. initPlugin stores the plugin class and its static getInstance
 * result. init, login, startHome and logout each pass isAvailable, build the exact parameter type
 * array, look up the declared method by name and invoke it. init supplies the activity plus four
 * configuration strings from AppConfig, so it must follow initPlugin to have any effect.
 */
package com.qualeno.leatherysettleddiwwk.tactexperimentlugin;

import android.app.Activity;
import android.util.Log;

import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppSettings;

import java.lang.reflect.Method;

/**
 * Reflection proxy for the Krkr plugin, enabled only when the krna switch setting is "1". Like
 * AdPluginProxy, it quietly does nothing when the plugin is unavailable.
 */
public class KrkrPluginProxy {
    private final String logTag = getClass().toString();
    private static KrkrPluginProxy instance;
    public Object pluginInstance;
    public Class pluginClass;

    public static KrkrPluginProxy getInstance() {
        if (instance == null) {
            instance = new KrkrPluginProxy();
        }

        return instance;
    }

    /**
     * Only a switch value of exactly "1" triggers the lookup; any other value, null included,
     * leaves the fields as they were, and failures are only logged.
     */
    public void initPlugin() {
        try {
            if ("1".equals(AppSettings.getKrnaSwitch())) {
                pluginClass = Class.forName("com.qualeno.harwnaver.KrkrNaverControl");
                Method method = pluginClass.getDeclaredMethod("getInstance");
                pluginInstance = method.invoke(null);
            }
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgsingletonClass initPlugin e" + e.toString());
        }
    }

    /**
     * 初始化
     */
    public void init(Activity activity) {
        // The four strings are read from AppConfig at call time and passed in the order activity,
        // client id, client secret, client name, lounge id. The type array must list the same five
        // types in that order to match the plugin's declared init.
        Log.e(logTag, "ngkzginit:" + logTag);

        if (!isAvailable()) {
            return;
        }

        try {
            String clientId = AppConfig.getNaverClientId();
            String clientSecret = AppConfig.getNaverClientSecret();
            String clientName = AppConfig.getNaverClientName();
            String loungeId = AppConfig.getNaverLoungeId();

            Class[] paraTypes = new Class[5];
            paraTypes[0] = Activity.class;
            paraTypes[1] = String.class;
            paraTypes[2] = String.class;
            paraTypes[3] = String.class;
            paraTypes[4] = String.class;

            Object[] invokeArgs = new Object[5];
            invokeArgs[0] = activity;
            invokeArgs[1] = clientId;
            invokeArgs[2] = clientSecret;
            invokeArgs[3] = clientName;
            invokeArgs[4] = loungeId;

            Method method = pluginClass.getDeclaredMethod("init", paraTypes);
            method.invoke(pluginInstance, invokeArgs);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzginit e" + e.toString());
        }
    }

    /**
     * Same three checks as AdPluginProxy.isAvailable but against the krna switch, which is read
     * again on every call.
     */
    public boolean isAvailable() {
        if (!"1".equals(AppSettings.getKrnaSwitch())) {
            Log.e(logTag, "ngkzgkrnaSwitchConfig not 1");
            return false;
        }

        if (pluginClass == null) {
            Log.e(logTag, "ngkzgsingletonClass null");
            return false;
        }

        if (pluginInstance == null) {
            Log.e(logTag, "ngkzgsingletonInstence null");
            return false;
        }

        return true;
    }

    /**
     * The lookup uses int.class, so the plugin's login must take a primitive int; invoke boxes
     * value and unboxes it for the call.
     */
    public void login(int value) {
        Log.d(logTag, "ngkzglogin");

        if (!isAvailable()) {
            return;
        }

        try {
            Class[] paraTypes = new Class[1];
            paraTypes[0] = int.class;

            Method method = pluginClass.getDeclaredMethod("login", paraTypes);
            method.invoke(pluginInstance, value);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzglogin e" + e.toString());
        }
    }

    public void startHome() {
        Log.d(logTag, "ngkzgstartHome");

        if (!isAvailable()) {
            return;
        }

        try {
            // Empty type and argument arrays select and call the no-argument startHome.
            Class[] paraTypes = new Class[0];
            Object[] invokeArgs = new Object[0];

            Method method = pluginClass.getDeclaredMethod("startHome", paraTypes);
            method.invoke(pluginInstance, invokeArgs);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgstartHome e" + e.toString());
        }
    }

    public void logout() {
        Log.d(logTag, "ngkzglogout");

        if (!isAvailable()) {
            return;
        }

        try {
            // Same no-argument lookup as startHome, applied to logout.
            Class[] paraTypes = new Class[0];
            Object[] invokeArgs = new Object[0];

            Method method = pluginClass.getDeclaredMethod("logout", paraTypes);
            method.invoke(pluginInstance, invokeArgs);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzglogout e" + e.toString());
        }
    }
}
