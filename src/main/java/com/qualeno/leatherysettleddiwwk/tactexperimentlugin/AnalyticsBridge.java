/*
 * Forwards ad and analytics calls from one singleton to their handlers. Ad results go to
 * SdkBridge, named events go to AdjustTracker or to AnalyticsReporter with AppManager's current
 * activity, and rewarded-ad callbacks go to SdkApiClient. Each method logs a fixed message first;
 * the messages match the method names of Squelchycryingept, which forwards the same way.
 */
package com.qualeno.leatherysettleddiwwk.tactexperimentlugin;

import android.util.Log;

import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AnalyticsReporter;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.SdkBridge;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;

import java.util.ArrayList;
import java.util.HashMap;

public class AnalyticsBridge {
    private final String logTag = getClass().toString();
    private static AnalyticsBridge instance;

    public static AnalyticsBridge getInstance() {
        if (instance == null) {
            instance = new AnalyticsBridge();
        }

        return instance;
    }

    /**
     * flag and configStr reach notifyAdResult unchanged.
     */
    public void showAd(int flag, String configStr) {
        Log.e(logTag, "ngkzgplayersactiveShow");
        SdkBridge.getInstance().notifyAdResult(flag, configStr);
    }

    public void adjustSubmit(String eventName) {
        Log.e(logTag, "ngkzgadjustSubmit");
        ModeRegistry.getInstance().reset();
        AdjustTracker.getInstance().submitEvent(eventName);
        ValueRegistry.getInstance().put(6396933, Integer.valueOf(6833281));
    }

    /**
     * The event name goes to AnalyticsReporter together with AppManager's current activity.
     */
    public void firebaseSubmit(String eventName) {
        Log.e(logTag, "ngkzgfireBaseSubmit");
        OffsetRegistry.getInstance().record(8028174L, new ArrayList<String>(), new HashMap());
        AnalyticsReporter.getInstance()
                .submitMappedEvent(AppManager.getInstance().getActivity(), eventName);
        RatingRegistry.getInstance().add(Integer.valueOf(4635253));
    }

    /**
     * The four strings are passed to startAd in the order received: error, load, reward and
     * user-reward.
     */
    public void showRv(String onError, String onLoad, String onReward, String onUsereward) {
        Log.e(logTag, "ngkzgstartAD");
        SdkApiClient.startAd(onError, onLoad, onReward, onUsereward);
        WindowRegistry.getInstance().addAll(new ArrayList<String>());
    }

    public void setAnalysisTool(boolean flag) {
        Log.e(logTag, "ngkzgsubmitError");
        WindowRegistry.getInstance().refresh();
    }
}
