/*
 * Runs plugin setup in one fixed order: the ad plugin lookup, the Krkr lookup, Krkr init with the
 * given activity, then the ad plugin lookup once more.
 */
package com.qualeno.leatherysettleddiwwk.tactexperimentlugin;

import android.app.Activity;

import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

public class PluginInitializer {
    private final String logTag = getClass().toString();
    private static PluginInitializer instance;

    public static PluginInitializer getInstance() {
        if (instance == null) {
            instance = new PluginInitializer();
        }

        return instance;
    }

    public void initPlugin(Activity activity) {
        Logger.logError("ngkzginitPlugin");
        AdPluginProxy.getInstance().initPlugin();
        KrkrPluginProxy.getInstance().initPlugin();
        // Krkr init must come after its lookup, or isAvailable rejects the call.
        KrkrPluginProxy.getInstance().init(activity);
        AdPluginProxy.getInstance().initPlugin();
    }
}
