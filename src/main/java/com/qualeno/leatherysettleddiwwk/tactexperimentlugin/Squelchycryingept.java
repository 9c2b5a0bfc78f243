/*
 * Does the same forwarding as AnalyticsBridge under other method names: ad results to SdkBridge,
 * events to AdjustTracker or AnalyticsReporter, and rewarded-ad callbacks to SdkApiClient.
 */
package com.qualeno.leatherysettleddiwwk.tactexperimentlugin;

import android.util.Log;

import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AdjustTracker;
import com.qualeno.leatherysettleddiwwk.carpentersspitsparty.AnalyticsReporter;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.faneffectualtform.SdkBridge;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;

import java.util.HashMap;

public class Squelchycryingept {
    private final String TAG = getClass().toString();
    private static Squelchycryingept mInstance;

    /**
     * Created on first call and reused afterwards; mInstance is the only shared state.
     */
    public static Squelchycryingept getInstance() {
        if (mInstance == null) {
            mInstance = new Squelchycryingept();
        }

        return mInstance;
    }

    /**
     * flag and configStr reach notifyAdResult unchanged.
     */
    public void playersactiveShow(int flag, String configStr) {
        Log.e(TAG, "ngkzgplayersactiveShow");
        SdkBridge.getInstance().notifyAdResult(flag, configStr);
    }

    public void adjustSubmit(String eventName) {
        Log.e(TAG, "ngkzgadjustSubmit");
        AdjustTracker.getInstance().submitEvent(eventName);
        NameRegistry.getInstance().record(new HashMap(), 3.523134E06F, Integer.valueOf(4031071), "voweddefine");
    }

    /**
     * Passes AppManager's current activity together with the event name to submitMappedEvent.
     */
    public void fireBaseSubmit(String eventName) {
        Log.e(TAG, "ngkzgfireBaseSubmit");
        AnalyticsReporter.getInstance()
                .submitMappedEvent(AppManager.getInstance().getActivity(), eventName);
    }

    /**
     * The four strings reach startAd in the same order as received.
     */
    public void startAD(String onError, String onLoad, String onReward, String onUsereward) {
        Log.e(TAG, "ngkzgstartAD");
        SdkApiClient.startAd(onError, onLoad, onReward, onUsereward);
    }

    public void submitError(boolean flag) {
        Log.e(TAG, "submitError");
    }
}
