/*
 * Wraps the Adjust SDK for the app. init picks the Adjust environment from AppConfig, starts
 * Adjust and registers a lifecycle callback that forwards pause and resume to Adjust. The other
 * methods build AdjustEvent objects and send them with Adjust.trackEvent, and install, active and
 * mapped-name events are also recorded through EventReporter.reportEvent. submitEvent resolves
 * event names to Adjust tokens through the token map in AppManager's server config, so that config
 * must be loaded before it can send anything. The advertising id is cached in the adid field and
 * refreshed through getAdid.
 */
package com.qualeno.leatherysettleddiwwk.carpentersspitsparty;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.qualeno.complicationssaying.LabelRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.TimingRegistry;
import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.gymallntity.AppConfig;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class AdjustTracker {
    public static final String LOG_TAG = "Toadsadvancersrol";
    public static final String EVENT_KEY = "adjustevent";
    private short code = -15256;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile AdjustTracker instance;
    private String label = "tahqnbjegypvxf";
    private double amount = -45482.0D;
    /**
     * Cached Adjust advertising id; while it is empty, every getAdid call asks Adjust again.
     */
    private String adid = "";
    /**
     * When set by a caller, the next getAdid asks Adjust even if an id is cached, and the flag is
     * cleared only once Adjust returns a non-empty id.
     */
    public boolean adidPending = false;
    private String note = "muxgokjyzftdil";
    /**
     * Passed as the second argument to each SdkApiClient.submitEventReport call in submitEvent,
     * whatever the outcome.
     */
    public String submitEventName = "adjust_event_submit";

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static AdjustTracker getInstance() {
        if (instance == null) {
            synchronized (AdjustTracker.class) {
                if (instance == null) {
                    instance = new AdjustTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Must run once before any tracking call, because Adjust.onCreate is what starts the SDK with
     * this config.
     */
    public void init(Application application) {
        String environment;
        // "0" maps to production and "1" to sandbox, and any other value falls back to production;
        // a null value would throw here because equals is called on it.
        if (AppConfig.getAdjustEnvironment().equals("0")) {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        } else if (AppConfig.getAdjustEnvironment().equals("1")) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        } else {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        }

        Log.e(LOG_TAG, "qecrnInit environment=" + environment + " adjusttoken=" + AppConfig.getAdjustAppToken());
        // The Adjust app token comes from AppConfig.getAdjustAppToken(). It is also written to the error
        // log on the line above.
        AdjustConfig config = new AdjustConfig(application, AppConfig.getAdjustAppToken(), environment);
        Adjust.onCreate(config);
        // This callback is what passes each activity's pause and resume on to Adjust.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * Sends a bare event under the given token, with no parameters and no EventReporter record.
     */
    public void trackEvent(String eventToken) {
        AdjustEvent event = new AdjustEvent(eventToken);
        Adjust.trackEvent(event);
        ModeRegistry.getInstance().getRatio(8501453);
    }

    /**
     * Sends one Adjust event under adjustToken that carries the referrer URL, the referrer click
     * time and the install time as callback parameters, then records the same token as an "active"
     * event.
     */
    public void reportInstall(String adjustToken, String referrerUrl, String referrerClickTime, String appInstallTime) {
        Logger.logVerbose("ngkzginstallReport:  adjustoken=" + adjustToken + " ngkzgreferrerUrl=" + referrerUrl + " ngkzgreferrerClickTime=" + referrerClickTime + " ngkzgappInstallTime=" + appInstallTime);

        AdjustEvent event = new AdjustEvent(adjustToken);
        event.addCallbackParameter("referrerUrl", referrerUrl);
        event.addCallbackParameter("referrerClickTime", referrerClickTime);
        event.addCallbackParameter("appInstallTime", appInstallTime);
        Adjust.trackEvent(event);

        EventReporter.reportEvent("1", "active", adjustToken, "1");
    }

    /**
     * Only the pause and resume hooks drive Adjust. The private constructor means only
     * AdjustTracker can create it, and init registers it.
     */
    public static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        private ActivityLifecycleTracker() {
        }

        public void onActivityCreated(Activity activity, Bundle bundle) {
            Log.e(LOG_TAG, "ngkzgonActivityCreated");
            WindowRegistry.getInstance().buildLabel(5166898L, 5.205004E06, new ArrayList(), 9.965271E06F);
        }

        public void onActivityDestroyed(Activity activity) {
            Log.e(LOG_TAG, "ngkzgonActivityDestroyed");
            TimingRegistry.getInstance().readTotal();
        }

        public void onActivityPaused(Activity activity) {
            Log.e(LOG_TAG, "ngkzgonActivityPaused");
            Adjust.onPause();
        }

        public void onActivityResumed(Activity activity) {
            Log.e(LOG_TAG, "ngkzgonActivityResumed");
            Adjust.onResume();
            ScoreRegistry.getInstance().estimateFactor(new ArrayList(), 6960424);
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Log.e(LOG_TAG, "ngkzgonActivitySaveInstanceState");
        }

        public void onActivityStarted(Activity activity) {
            Log.e(LOG_TAG, "ngkzgonActivityStarted");
        }

        public void onActivityStopped(Activity activity) {
            Log.e(LOG_TAG, "ngkzgonActivityStopped");
            TimingRegistry.getInstance().readTotal();
        }
    }

    /**
     * Example: with adid empty and adidPending false, the second block asks Adjust; a null answer
     * becomes "" through emptyIfNull, so "" is returned and the next call asks again. With
     * adidPending true and Adjust returning "abc", the flag clears and "abc" is cached, so the
     * second block is skipped.
     */
    public String getAdid() {
        if (adidPending) {
            // This local shadows the field, which changes only through setAdid.
            String adid = AppUtils.emptyIfNull(Adjust.getAdid());
            OffsetRegistry.getInstance().getTitle(7237381L, new ArrayList(), new HashMap());
            if (!TextUtils.isEmpty(adid)) {
                adidPending = false;
                setAdid(adid);
                LabelRegistry.getInstance().getLabel(new ArrayList(), 2996553L, new ArrayList(), new HashMap());
            }
        }

        if (TextUtils.isEmpty(adid)) {
            adid = AppUtils.emptyIfNull(Adjust.getAdid());
            setAdid(adid);
        }
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    /**
     * There are three outcomes, and only the first sends an Adjust event. If the map contains
     * eventName, the mapped token goes to Adjust, SdkApiClient and EventReporter. If a non-empty
     * map lacks the name, the missing mapping is reported. If the config or map is null or empty,
     * a mapping error is reported.
     */
    public void submitEvent(String eventName) {

        if (AppManager.getInstance().getServerConfig() != null &&
                AppManager.getInstance().getServerConfig().getTokens() != null &&
                AppManager.getInstance().getServerConfig().getTokens().size() > 0) {
            // Example: with the map {"purchase" -> "t1"}, the name "purchase" tracks token "t1",
            // while "signup" sends nothing to Adjust.
            if (AppManager.getInstance().getServerConfig().getTokens().containsKey(eventName)) {
                String token = AppManager.getInstance().getServerConfig().getTokens().get(eventName);
                AdjustEvent event = new AdjustEvent(token);
                LabelRegistry.getInstance().buildLookup(8.415422E06, 418917L, 2680632L, 46664L);
                Adjust.trackEvent(event);
                Logger.logVerbose("ngkzgAdjustSubimtEventName:" + eventName + " ngkzgtoken:" + token);
                SdkApiClient.submitEventReport(token, submitEventName);
                WindowRegistry.getInstance().buildLabel(5166898L, 5.205004E06, new ArrayList(), 9.965271E06F);

                EventReporter.reportEvent("1", eventName, token, "1");
            } else {
                Logger.logVerbose("ngkzgAdjustSubimtEventName:" + "  no find eventName:" + eventName);
                // In place of a token, the report carries a fixed message followed by the event
                // name.
                SdkApiClient.submitEventReport("找不到对应映射的token " + eventName, submitEventName);
                TimingRegistry.getInstance().readTotal();
            }
        } else {
            Logger.logVerbose("ngkzgAdjustSubimtEventName: " + " map empty");
            SdkApiClient.submitEventReport("adjusttoken映射错误 ", submitEventName);
        }
    }

    /**
     * The money string is parsed with Double.valueOf. A non-numeric value throws
     * NumberFormatException, and an empty one returns before any event is built.
     */
    public void trackRevenue(String money, String currency, String adjustToken, String orderId) {
        Logger.logVerbose("ngkzgmoney  --->  " + money + " ngkzgadjustoken=" + adjustToken + " ngkzgorderId=" + orderId);
        if (TextUtils.isEmpty(money)) {
            return;
        }
        // Double.valueOf runs here for the log before the event is built, so a bad money string
        // throws at this line and no event is sent.
        Logger.logVerbose("ngkzgDouble  money  --->  " + Double.valueOf(money));
        AdjustEvent event = new AdjustEvent(adjustToken);
        event.setRevenue(Double.valueOf(money), currency);

        //添加订单id
        event.addCallbackParameter("order_sn", orderId);
        // The order id is sent both as the order_sn callback parameter and as Adjust's order id,
        // which Adjust uses to drop repeated revenue events with the same id.
        event.setOrderId(orderId);
        Adjust.trackEvent(event);
    }

    /**
     * Does the same as trackEvent, and also records the token as an "active" event through
     * EventReporter, like reportInstall but without callback parameters.
     */
    public void trackActive(String eventToken) {
        AdjustEvent event = new AdjustEvent(eventToken);
        Adjust.trackEvent(event);

        EventReporter.reportEvent("1", "active", eventToken, "1");
    }
}
