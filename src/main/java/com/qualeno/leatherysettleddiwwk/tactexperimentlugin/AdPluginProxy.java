/*
 * Keeps one lazily created proxy that reaches the ad plugin only through reflection. initPlugin
 * stores the plugin's class and the object returned by its static getInstance. Each forwarding
 * method logs, passes through isAvailable, looks up the named method with exact parameter types on
 * every call, and invokes it on the stored object. Calls made before initPlugin, or after it
 * failed, return once isAvailable has logged the reason.
 */
package com.qualeno.leatherysettleddiwwk.tactexperimentlugin;

import android.app.Activity;
import android.util.Log;

import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppSettings;

import java.lang.reflect.Method;

import org.json.JSONArray;

/**
 * Reflection proxy for the ad plugin class. The plugin is looked up only when the ad switch
 * setting is "1". If the class is absent, every call becomes a logged no-op.
 */
public class AdPluginProxy {
    private final String logTag = getClass().toString();
    private static AdPluginProxy instance;
    /**
     * Both are set by initPlugin in sequence; a failure between the two steps can leave the class
     * set and the instance null, which isAvailable also rejects.
     */
    public Object pluginInstance;
    public Class pluginClass;

    /**
     * Created on first call and reused afterwards.
     */
    public static AdPluginProxy getInstance() {
        if (instance == null) {
            instance = new AdPluginProxy();
        }

        return instance;
    }

    /**
     * With the switch off, nothing is looked up and earlier values are kept. invoke gets null as
     * its target because getInstance is static, and any throwable is logged and stops the setup at
     * that step.
     */
    public void initPlugin() {
        try {
            if ("1".equals(AppSettings.getAdSwitch())) {
                pluginClass = Class.forName("com.qualeno.hawdmoab.NbAdMCenter");
                Method method = pluginClass.getDeclaredMethod("getInstance");
                SizeRegistry.getInstance().record(Integer.valueOf(4466808), 1.598424E06F, 9556507L);
                pluginInstance = method.invoke(null);
                ScoreRegistry.getInstance().add(Integer.valueOf(515143));
            }
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgsingletonClass initPlugin e" + e.toString());
            SlotRegistry.getInstance().reset();
        }
    }

    /**
     * Forwards the activity to the plugin's onResume(Activity); onPause below does the same for
     * pause.
     */
    public void onResume(Activity activity) {
        Log.d(logTag, "ngkzgonResume");
        LabelRegistry.getInstance().update(1.091304E06F, 8.944038E06F, 3.602047E06);

        if (!isAvailable()) {
            return;
        }

        try {
            Method method = pluginClass.getDeclaredMethod("onResume", Activity.class);
            method.invoke(pluginInstance, activity);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgonResume e" + e.toString());
        }
    }

    public void onPause(Activity activity) {
        Log.d(logTag, "ngkzgonPause");

        if (!isAvailable()) {
            return;
        }

        try {
            Method method = pluginClass.getDeclaredMethod("onPause", Activity.class);
            method.invoke(pluginInstance, activity);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgonPause e" + e.toString());
        }
    }

    /**
     * Passes the user id through exactly as given.
     */
    public void setUserId(String userId) {
        Log.d(logTag, "ngkzgsetUserId userId=" + userId);

        if (!isAvailable()) {
            return;
        }

        try {
            Method method = pluginClass.getDeclaredMethod("setUserId", String.class);
            method.invoke(pluginInstance, userId);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgshowAd e" + e.toString());
        }
    }

    /**
     * The lookup uses the primitive boolean.class, so the plugin must declare a boolean parameter,
     * not Boolean; invoke unboxes the argument for the call.
     */
    public void setCtUserInfo(boolean consent) {
        Log.d(logTag, "ngkzgsetCtUserInfo consent=" + consent);

        if (!isAvailable()) {
            return;
        }

        try {
            Method method = pluginClass.getDeclaredMethod("setCtUserInfo", boolean.class);
            method.invoke(pluginInstance, consent);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgsetCtUserInfo e" + e.toString());
        }
    }

    /**
     * This is checked before every forwarded call. The ad switch is read again on each
     * call, so changing it later disables the calls even after a successful initPlugin.
     */
    public boolean isAvailable() {
        // The checks run in this order, so the log names the first condition that fails.
        if (!"1".equals(AppSettings.getAdSwitch())) {
            Log.e(logTag, "ngkzgAdSwitchConfig not 1");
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
     * getDeclaredMethod sees only methods declared on the plugin class itself, so showAd must be
     * declared there with these four parameter types.
     */
    public void showAd(Activity activity, String productid, String unitId, String orderId) {
        Log.d(logTag, "ngkzgshowAd productid=" + productid + " ngkzgunitId=" + unitId + " ngkzgorderId=" + orderId);

        if (!isAvailable()) {
            return;
        }

        try {
            Method method = pluginClass.getDeclaredMethod("showAd", Activity.class, String.class, String.class, String.class);
            method.invoke(pluginInstance, activity, productid, unitId, orderId);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzgshowAd e" + e.toString());
        }
    }

    /**
     * 初始化
     */
    public void init(Activity activity, JSONArray jsonArray) {
        // Hands the activity and the JSONArray unchanged to the plugin's init, which happens only
        // after initPlugin has found the plugin.
        Log.e(logTag, "ngkzginit:" + logTag);

        if (!isAvailable()) {
            return;
        }

        try {
            Method method = pluginClass.getDeclaredMethod("init", Activity.class, JSONArray.class);
            method.invoke(pluginInstance, activity, jsonArray);
        } catch (Throwable e) {
            Log.e(logTag, "ngkzginit init e" + e.toString());
        }
    }
}
